package com.belrifen.domaincategoriesrecipes.di;

import com.belrifen.domaincategoriesrecipes.data.local.mapper.CategoryMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RecipeDetailUseCaseModule implements Factory {
    /**
     * The companion result is cast to CategoryMapper, and null throws rather than being provided.
     */
    public static CategoryMapper provideRecipeDetailUseCase() {
        return (CategoryMapper) Preconditions.checkNotNullFromProvides(CategoriesRecipesModule.Companion.provideRecipeDetailUseCase());
    }
}
