/*
 * Gives Hilt the app's OkHttpClient, built with longer read and connect timeouts than OkHttp's
 * 10-second defaults.
 */
package com.belrifen.networking.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
class OkHttpClientModule {
    /**
     * This provider has no scope annotation, so every injection of OkHttpClient builds a new
     * client.
     */
    @Provides
    fun provideOkHttpClient(context: Context): OkHttpClient {
        return OkHttpClient.Builder()
            .apply {
                // Reads and connects may each wait up to 60 seconds before the call fails with a
                // timeout.
                readTimeout(60, TimeUnit.SECONDS)
                connectTimeout(60, TimeUnit.SECONDS)
            }
            .build()
    }
}
