package networking.factory;

import com.belrifen.networking.di.RetrofitModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.serialization.json.Json;

import retrofit2.Converter;

public abstract class RetrofitBuilderProvider implements Factory {
  public static Converter.Factory provideRetrofitBuilder(RetrofitModule retrofitModule,
      Json networkClient) {
    // Returns the module's converter factory built from networkClient, passed through k_2.c.
    return Preconditions.checkNotNullFromProvides(retrofitModule.provideConverterFactory(networkClient));
  }
}
