package com.belrifen.domainsettings.di;

import com.belrifen.domaincategoriesrecipes.data.local.mapper.CategoryMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SettingsStatusUseCaseModule implements Factory {
    /**
     * Cast to CategoryMapper; a null provision fails fast with NullPointerException.
     */
    public static CategoryMapper provideSettingsStatusUseCase() {
        return (CategoryMapper) Preconditions.checkNotNullFromProvides(SettingsModule.Companion.provideAppInfoResponseMapper());
    }
}
