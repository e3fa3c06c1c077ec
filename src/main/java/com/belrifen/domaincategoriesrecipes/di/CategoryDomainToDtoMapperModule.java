/*
 * Gives static access to the category-to-row mapper. Each call runs the Kotlin module's companion
 * function, caches nothing, and passes the result through Dagger's null check.
 */
package com.belrifen.domaincategoriesrecipes.di;

import com.belrifen.domaincategoriesrecipes.data.local.mapper.Mapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CategoryDomainToDtoMapperModule implements Factory {
    /**
     * A null value from the companion provider throws here rather than reaching injection sites.
     */
    public static Mapper provideCategoryDomainToDtoMapper() {
        return Preconditions.checkNotNullFromProvides(CategoriesRecipesModule.Companion.provideCategoryDomainToDtoMapper());
    }
}
