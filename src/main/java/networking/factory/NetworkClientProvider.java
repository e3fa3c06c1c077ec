package networking.factory;

import com.belrifen.networking.di.RetrofitModule;

import dagger.internal.e_2;
import dagger.internal.k_2;

import client.NetworkClient;

public abstract class NetworkClientProvider implements e_2 {
  public static NetworkClient provideNetworkClient(RetrofitModule retrofitModule) {
    // Returns the module's provideJson result, passed through k_2.c.
    return k_2.c(retrofitModule.provideJson());
  }
}
