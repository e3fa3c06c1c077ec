package networking.factory;

import com.belrifen.networking.di.RetrofitModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.serialization.json.Json;

public abstract class NetworkClientProvider implements Factory {
  public static Json provideNetworkClient(RetrofitModule retrofitModule) {
    // Returns the module's provideJson result, passed through k_2.c.
    return Preconditions.checkNotNullFromProvides(retrofitModule.provideJson());
  }
}
