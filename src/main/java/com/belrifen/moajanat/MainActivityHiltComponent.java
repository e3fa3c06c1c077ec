/*
 * Activity-scope subcomponent type that can inject MainActivity through
 * MainActivity_GeneratedInjector. It also supplies the activity's default and Hilt ViewModel
 * factory entry points and exposes the fragment and view component builders, so those child scopes
 * are created from it.
 */
package com.belrifen.moajanat;

import com.belrifen.moajanat.ui.MainActivity_GeneratedInjector;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class MainActivityHiltComponent implements MainActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
  /**
   * Dagger creates one activity subcomponent per activity through this builder.
   */
  @Subcomponent.Builder
  interface Builder extends ActivityComponentBuilder {
  }
}
