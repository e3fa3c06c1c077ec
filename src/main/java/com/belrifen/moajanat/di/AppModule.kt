/*
 * Hilt module in the singleton component that supplies DispatcherProvider as
 * DefaultDispatcherProvider. The provider is unscoped, so each injection builds a new instance.
 */
package com.belrifen.moajanat.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.belrifen.moajanat.DefaultDispatcherProvider
import com.belrifen.moajanat.DispatcherProvider

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    fun provideDispatcherProvider(): DispatcherProvider {
        return DefaultDispatcherProvider()
    }
}
