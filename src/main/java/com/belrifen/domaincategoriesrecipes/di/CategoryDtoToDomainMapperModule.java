/*
 * Gives static access to the row-to-category mapper. Every call reaches the companion function
 * afresh and goes through Dagger's null check before returning.
 */
package com.belrifen.domaincategoriesrecipes.di;

import com.belrifen.domaincategoriesrecipes.data.local.mapper.Mapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CategoryDtoToDomainMapperModule implements Factory {
    /**
     * Returns the companion's Mapper; a null provision fails fast with
     * NullPointerException.
     */
    public static Mapper provideCategoryDtoToDomainMapper() {
        return Preconditions.checkNotNullFromProvides(CategoriesRecipesModule.Companion.provideCategoryDtoToDomainMapper());
    }
}
