package com.belrifen.domaincategoriesrecipes.di;

import com.belrifen.domaincategoriesrecipes.data.local.mapper.CategoryMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CategoryListUseCaseModule implements Factory {
    /**
     * Returns the companion's CategoryMapper; a null provision fails fast with
     * NullPointerException.
     */
    public static CategoryMapper provideCategoryListUseCase() {
        return (CategoryMapper) Preconditions.checkNotNullFromProvides(CategoriesRecipesModule.Companion.provideCategoryListUseCase());
    }
}
