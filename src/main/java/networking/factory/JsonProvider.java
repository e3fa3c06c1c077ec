/*
 * Supplies the kotlinx Json instance from RetrofitModule as a static call.
 * Preconditions.checkNotNullFromProvides throws NullPointerException if the module returns null.
 */
package networking.factory;

import com.belrifen.networking.di.RetrofitModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.serialization.json.Json;

public abstract class JsonProvider implements Factory {
  public static Json provideJson(RetrofitModule retrofitModule) {
    // Returns the module's provideJson result, passed through
    // Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(retrofitModule.provideJson());
  }
}
