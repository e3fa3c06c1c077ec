package networking.factory;

import com.belrifen.networking.di.RetrofitModule;

import dagger.internal.e_2;
import dagger.internal.k_2;

import client.NetworkClient;

import retrofit2.Converter;

public abstract class RetrofitBuilderProvider implements e_2 {
  public static Converter.Factory provideRetrofitBuilder(RetrofitModule retrofitModule,
      NetworkClient networkClient) {
    // Returns the module's converter factory built from networkClient, passed through k_2.c.
    return k_2.c(retrofitModule.provideConverterFactory(networkClient));
  }
}
