package com.belrifen.domainsettings.di;

import com.belrifen.domaincategoriesrecipes.data.local.mapper.CategoryMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SettingsUpdateUseCaseModule implements Factory {
    /**
     * The companion result is null-checked, so a null is never handed to injection sites.
     */
    public static CategoryMapper provideSettingsUpdateUseCase() {
        return (CategoryMapper) Preconditions.checkNotNullFromProvides(SettingsModule.Companion.provideAppInfoEntityMapper());
    }
}
