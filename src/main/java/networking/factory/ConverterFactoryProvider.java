/*
 * Supplies Retrofit's converter factory by calling RetrofitModule with the given Json instance. A
 * null result from the module fails at once instead of being passed on.
 */
package networking.factory;

import com.belrifen.networking.di.RetrofitModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.serialization.json.Json;

import retrofit2.Converter;

/**
 * The class is abstract and has only a static method, so callers use provideConverterFactory
 * directly without an instance.
 */
public abstract class ConverterFactoryProvider implements Factory {
  public static Converter.Factory provideConverterFactory(RetrofitModule retrofitModule,
      Json json) {
    // Returns the module's converter factory built from json, passed through
    // Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(retrofitModule.provideConverterFactory(json));
  }
}
