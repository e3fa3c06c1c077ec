/*
 * Gives static access to the companion's settings mapper provider. The instance is not stored
 * here, and each result is null-checked.
 */
package com.belrifen.domainsettings.di;

import com.belrifen.domaincategoriesrecipes.data.local.mapper.Mapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AppSettingsMapperModule implements Factory {
    /**
     * A null from the companion throws NullPointerException here.
     */
    public static Mapper provideAppSettingsMapper() {
        return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.provideAppSettingsMapper());
    }
}
