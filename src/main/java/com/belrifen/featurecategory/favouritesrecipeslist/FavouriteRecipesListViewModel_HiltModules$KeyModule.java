/*
 * Dagger module in the activity-retained component for the favourite recipes list; its static
 * provide method returns the constant true on every call, and its private constructor keeps it
 * from being instantiated.
 */
package com.belrifen.featurecategory.favouritesrecipeslist;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

@Module
@InstallIn(ActivityRetainedComponent.class)
public final class FavouriteRecipesListViewModel_HiltModules$KeyModule {
  private FavouriteRecipesListViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    
    return true;}
}
