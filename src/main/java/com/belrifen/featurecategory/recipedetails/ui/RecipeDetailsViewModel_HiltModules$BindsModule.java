/*
 * Empty Dagger module installed in the ViewModel component for the recipe details screen; no
 * bindings, private constructor only.
 */
package com.belrifen.featurecategory.recipedetails.ui;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@Module
@InstallIn(ViewModelComponent.class)
public abstract class RecipeDetailsViewModel_HiltModules$BindsModule {
  private RecipeDetailsViewModel_HiltModules$BindsModule() {
  }
}
