package com.belrifen.networking.di

import converter.JsonConverterFactory
import json.JsonBuilder
import json.JsonFormat
import json.buildJsonFormat
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class RetrofitModule {
    /**
     * Shared by the converter factory below, so request and response bodies use the same JSON
     * settings.
     */
    @Provides
    fun provideJson(): JsonFormat {
        return buildJsonFormat { configureJson() }
    }
    @Provides
    fun provideConverterFactory(json: JsonFormat) = JsonConverterFactory.create(json, "application/json".toMediaType())

    @Provides
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        converterFactory: Converter.Factory
    ): Retrofit {
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl("https://api.example")
            .addConverterFactory(converterFactory)
            .build()
    }

    /**
     * Unknown keys are skipped and invalid values for fields with defaults fall back to those
     * defaults. Null properties are left out when encoding, while default values are still
     * written.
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
