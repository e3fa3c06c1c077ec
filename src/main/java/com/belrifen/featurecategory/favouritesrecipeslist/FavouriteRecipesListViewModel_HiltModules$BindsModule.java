/*
 * Empty Dagger module installed in the ViewModel component for the favourite recipes list; it has
 * no bindings and a private constructor.
 */
package com.belrifen.featurecategory.favouritesrecipeslist;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@Module
@InstallIn(ViewModelComponent.class)
public abstract class FavouriteRecipesListViewModel_HiltModules$BindsModule {
  private FavouriteRecipesListViewModel_HiltModules$BindsModule() {
  }
}
