/*
 * Dagger module in the activity-retained component for the recipes list; its static provide method
 * always returns true, and the private constructor blocks instances.
 */
package com.belrifen.featurecategory.recipeslist;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

@Module
@InstallIn(ActivityRetainedComponent.class)
public final class RecipesListViewModel_HiltModules$KeyModule {
  private RecipesListViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    
    return true;}
}
