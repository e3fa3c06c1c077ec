package com.belrifen.domaincategoriesrecipes.di;

import com.belrifen.domaincategoriesrecipes.data.local.mapper.CategoryMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RecipeListUseCaseModule implements Factory {
    /**
     * The declared type is CategoryMapper; the companion result is cast, then null-checked.
     */
    public static CategoryMapper provideRecipeListUseCase() {
        return (CategoryMapper) Preconditions.checkNotNullFromProvides(CategoriesRecipesModule.Companion.provideRecipeListUseCase());
    }
}
