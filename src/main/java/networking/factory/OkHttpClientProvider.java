package networking.factory;

import android.content.Context;

import com.belrifen.networking.di.BuildConfigModule;

import dagger.internal.e_2;
import dagger.internal.k_2;

import okhttp3.OkHttpClient;

public abstract class OkHttpClientProvider implements e_2 {
  public static OkHttpClient provideOkHttpClient(BuildConfigModule buildConfigModule,
      Context context) {
    // Builds the client from the module with the given context and passes it through k_2.c.
    return k_2.c(buildConfigModule.provideOkHttpClient(context));
  }
}
