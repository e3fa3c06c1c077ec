package networking.factory;

import android.content.Context;

import com.belrifen.networking.di.OkHttpClientModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public abstract class OkHttpClientProvider implements Factory {
  public static OkHttpClient provideOkHttpClient(OkHttpClientModule okHttpClientModule,
      Context context) {
    // Builds the client from the module with the given context and passes it through
    // Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(okHttpClientModule.provideOkHttpClient(context));
  }
}
