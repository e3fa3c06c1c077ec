/*
 * Empty Dagger module installed in the ViewModel component for the recipes list, with no bindings
 * and a private constructor.
 */
package com.belrifen.featurecategory.recipeslist;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@Module
@InstallIn(ViewModelComponent.class)
public abstract class RecipesListViewModel_HiltModules$BindsModule {
  private RecipesListViewModel_HiltModules$BindsModule() {
  }
}
