/*
 * Gives static access to the recipe-to-row mapper. Nothing is stored here; each call runs the
 * companion provider and its null check.
 */
package com.belrifen.domaincategoriesrecipes.di;

import com.belrifen.domaincategoriesrecipes.data.local.mapper.Mapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RecipeDomainToDtoMapperModule implements Factory {
    /**
     * Null-checked; a null provision fails with NullPointerException.
     */
    public static Mapper provideRecipeDomainToDtoMapper() {
        return Preconditions.checkNotNullFromProvides(CategoriesRecipesModule.Companion.provideRecipeDomainToDtoMapper());
    }
}
