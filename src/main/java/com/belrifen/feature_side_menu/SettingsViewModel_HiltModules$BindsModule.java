/*
 * Empty Dagger module installed in the ViewModel component, with no bindings; its private
 * constructor blocks instances.
 */
package com.belrifen.feature_side_menu;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@Module
@InstallIn(ViewModelComponent.class)
public abstract class SettingsViewModel_HiltModules$BindsModule {
  private SettingsViewModel_HiltModules$BindsModule() {
  }
}
