/*
 * Supplies the CategoryDao for the recipes Room database by delegating to
 * CategoriesRecipesModule's companion. It throws if that call returns null.
 */
package com.belrifen.domaincategoriesrecipes.di;

import com.belrifen.domaincategoriesrecipes.data.local.database.RecipesRoomDatabase;

import com.belrifen.domaincategoriesrecipes.data.local.dao.CategoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CategoriesDaoModule implements Factory {
    public static CategoryDao provideCategoryDao(RecipesRoomDatabase database) {
        return Preconditions.checkNotNullFromProvides(CategoriesRecipesModule.Companion.provideCategoryDao(database));
    }
}
