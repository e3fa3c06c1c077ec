/*
 * Declares no instance members, only a static method that hands the client and converter factory
 * to RetrofitModule and returns its Retrofit once Dagger's provides-method null check passes.
 */
package networking.factory;

import com.belrifen.networking.di.RetrofitModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public abstract class RetrofitProvider implements Factory {
  public static Retrofit provideRetrofit(RetrofitModule retrofitModule,
      OkHttpClient okHttpClient, Converter.Factory factory) {
    // Builds Retrofit from the given client and converter factory, passed through
    // Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(retrofitModule.provideRetrofit(okHttpClient, factory));
  }
}
