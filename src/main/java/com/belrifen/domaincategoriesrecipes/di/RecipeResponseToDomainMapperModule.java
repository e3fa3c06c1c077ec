/*
 * Wraps the bundled-data-to-recipe mapper in a static call. Each call runs the companion provider
 * again and checks its result for null.
 */
package com.belrifen.domaincategoriesrecipes.di;

import com.belrifen.domaincategoriesrecipes.data.local.mapper.Mapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RecipeResponseToDomainMapperModule implements Factory {
    /**
     * A null companion result throws rather than being provided.
     */
    public static Mapper provideRecipeResponseToDomainMapper() {
        return Preconditions.checkNotNullFromProvides(CategoriesRecipesModule.Companion.provideRecipeResponseToDomainMapper());
    }
}
