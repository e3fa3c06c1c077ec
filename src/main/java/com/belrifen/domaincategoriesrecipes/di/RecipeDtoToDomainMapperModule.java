/*
 * Wraps the companion's row-to-recipe provider in a static call. No instance is cached, and each
 * call repeats the null check.
 */
package com.belrifen.domaincategoriesrecipes.di;

import com.belrifen.domaincategoriesrecipes.data.local.mapper.Mapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RecipeDtoToDomainMapperModule implements Factory {
    /**
     * The declared type is Mapper; the companion result is null-checked.
     */
    public static Mapper provideRecipeDtoToDomainMapper() {
        return Preconditions.checkNotNullFromProvides(CategoriesRecipesModule.Companion.provideRecipeDtoToDomainMapper());
    }
}
