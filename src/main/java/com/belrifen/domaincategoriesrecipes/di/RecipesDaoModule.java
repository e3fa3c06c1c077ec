/*
 * Supplies the RecipeDao from the recipes Room database via CategoriesRecipesModule's companion. A
 * null result is rejected with an exception.
 */
package com.belrifen.domaincategoriesrecipes.di;

import com.belrifen.domaincategoriesrecipes.data.local.database.RecipesRoomDatabase;

import com.belrifen.domaincategoriesrecipes.data.local.dao.RecipeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RecipesDaoModule implements Factory {
    public static RecipeDao provideRecipesDao(RecipesRoomDatabase database) {
        return Preconditions.checkNotNullFromProvides(CategoriesRecipesModule.Companion.provideRecipesDao(database));
    }
}
