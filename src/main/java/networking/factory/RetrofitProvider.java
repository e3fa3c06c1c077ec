package networking.factory;

import com.belrifen.networking.di.RetrofitModule;

import dagger.internal.e_2;
import dagger.internal.k_2;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public abstract class RetrofitProvider implements e_2 {
  public static Retrofit provideRetrofit(RetrofitModule retrofitModule,
      OkHttpClient okHttpClient, Converter.Factory factory) {
    // Builds Retrofit from the given client and converter factory, passed through k_2.c.
    return k_2.c(retrofitModule.provideRetrofit(okHttpClient, factory));
  }
}
