/*
 * Dagger module installed in the activity-retained component for recipe details; static provide
 * returns true on every call with no inputs, and the private constructor prevents instances.
 */
package com.belrifen.featurecategory.recipedetails.ui;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

@Module
@InstallIn(ActivityRetainedComponent.class)
public final class RecipeDetailsViewModel_HiltModules$KeyModule {
  private RecipeDetailsViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    
    return true;}
}
