/*
 * Hilt module installed in the singleton component that supplies a Json instance, a Retrofit
 * converter factory built from it, and a Retrofit instance using the injected OkHttp client.
 * Values flow Json to Converter.Factory to Retrofit, so the Json settings decide how every request
 * and response body is serialized.
 */
package com.belrifen.networking.di

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class RetrofitModule {
    @Provides
    fun provideJson(): Json {
        return Json { configureJson() }
    }
    @Provides
    fun provideConverterFactory(json: Json) = json.asConverterFactory("application/json".toMediaType())

    @Provides
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        converterFactory: Converter.Factory
    ): Retrofit {
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(System.getProperty("moajanat.baseUrl", "https://api.example"))
            .addConverterFactory(converterFactory)
            .build()
    }

    /**
     * Unknown keys are skipped, and wrong-typed or null values for non-null properties with
     * defaults are coerced to those defaults; null properties are left out when encoding, while
     * default values are still written.
     */
    private fun JsonBuilder.configureJson() {
        ignoreUnknownKeys  = true
        isLenient          = true
        coerceInputValues  = true
        explicitNulls      = false
        encodeDefaults     = true
    }

    companion object
}
