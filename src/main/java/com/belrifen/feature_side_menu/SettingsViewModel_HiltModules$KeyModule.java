/*
 * Dagger module installed in the activity-retained component; its static provide method takes no
 * input and returns true on every call, and its private constructor blocks instances.
 */
package com.belrifen.feature_side_menu;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

@Module
@InstallIn(ActivityRetainedComponent.class)
public final class SettingsViewModel_HiltModules$KeyModule {
  private SettingsViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    
    return true;}
}
