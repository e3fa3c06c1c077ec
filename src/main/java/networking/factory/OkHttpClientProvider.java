package networking.factory;

import android.content.Context;

import com.belrifen.networking.di.BuildConfigModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public abstract class OkHttpClientProvider implements Factory {
  public static OkHttpClient provideOkHttpClient(BuildConfigModule buildConfigModule,
      Context context) {
    // Builds the client from the module with the given context and passes it through k_2.c.
    return Preconditions.checkNotNullFromProvides(buildConfigModule.provideOkHttpClient(context));
  }
}
