package com.belrifen.domainsettings.di;

import com.belrifen.domaincategoriesrecipes.data.local.mapper.CategoryMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SettingsLoadUseCaseModule implements Factory {
    /**
     * Cast to CategoryMapper; a null from the companion throws NullPointerException here.
     */
    public static CategoryMapper provideSettingsLoadUseCase() {
        return (CategoryMapper) Preconditions.checkNotNullFromProvides(SettingsModule.Companion.provideAppSettingsMapper());
    }
}
