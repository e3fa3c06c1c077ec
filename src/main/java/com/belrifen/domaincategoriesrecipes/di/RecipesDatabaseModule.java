/*
 * Builds the RecipesRoomDatabase from an Android Context through CategoriesRecipesModule's
 * companion and rejects a null result.
 */
package com.belrifen.domaincategoriesrecipes.di;

import android.content.Context;

import com.belrifen.domaincategoriesrecipes.data.local.database.RecipesRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RecipesDatabaseModule implements Factory {
    public static RecipesRoomDatabase provideRecipesDatabase(Context context) {
        return Preconditions.checkNotNullFromProvides(CategoriesRecipesModule.Companion.provideRecipesDatabase(context));
    }
}
