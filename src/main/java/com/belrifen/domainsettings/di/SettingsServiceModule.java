/*
 * Obtains the SettingsApi from a Retrofit instance through SettingsModule's companion. It throws
 * an exception when the result is null.
 */
package com.belrifen.domainsettings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import settings.SettingsApi;

public abstract class SettingsServiceModule implements Factory {
    public static SettingsApi provideSettingsService(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.provideSettingsApi(retrofit));
    }
}
