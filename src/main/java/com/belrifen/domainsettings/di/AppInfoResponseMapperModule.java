/*
 * Wraps the companion's app-info reply mapper in a static call. Nothing is cached, so every call
 * goes through the provider.
 */
package com.belrifen.domainsettings.di;

import com.belrifen.domaincategoriesrecipes.data.local.mapper.Mapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AppInfoResponseMapperModule implements Factory {
    /**
     * A null provision fails fast with NullPointerException.
     */
    public static Mapper provideAppInfoResponseMapper() {
        return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.provideAppInfoResponseMapper());
    }
}
