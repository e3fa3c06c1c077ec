/*
 * Gives static access to the settings module's app-info mapper. Each call runs the companion
 * provider and Dagger's null check.
 */
package com.belrifen.domainsettings.di;

import com.belrifen.domaincategoriesrecipes.data.local.mapper.Mapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AppInfoEntityMapperModule implements Factory {
    /**
     * The companion result is null-checked, so a null is never handed to injection sites.
     */
    public static Mapper provideAppInfoEntityMapper() {
        return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.provideAppInfoEntityMapper());
    }
}
