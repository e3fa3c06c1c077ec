package com.belrifen.domaincategoriesrecipes.di;

import com.belrifen.domaincategoriesrecipes.data.local.mapper.CategoryMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RecipeFavoriteUseCaseModule implements Factory {
    /**
     * Cast to CategoryMapper and null-checked; a null provision fails with NullPointerException.
     */
    public static CategoryMapper provideRecipeFavoriteUseCase() {
        return (CategoryMapper) Preconditions.checkNotNullFromProvides(CategoriesRecipesModule.Companion.provideRecipeFavoriteUseCase());
    }
}
