package com.belrifen.domaincategoriesrecipes.di;

import com.belrifen.domaincategoriesrecipes.data.local.mapper.CategoryMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CategoryDetailUseCaseModule implements Factory {
    /**
     * A null value from the companion provider throws here rather than reaching injection sites.
     */
    public static CategoryMapper provideCategoryDetailUseCase() {
        return (CategoryMapper) Preconditions.checkNotNullFromProvides(CategoriesRecipesModule.Companion.provideCategoryDetailUseCase());
    }
}
