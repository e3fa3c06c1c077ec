/*
 * Fragment-scope subcomponent type that adds the default ViewModel factory entry point for
 * fragments.
 */
package com.belrifen.moajanat;

import dagger.Subcomponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentHiltComponent implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
  /**
   * Dagger creates fragment subcomponents through this builder; it also supplies views tied to a
   * fragment.
   */
  @Subcomponent.Builder
  interface Builder extends FragmentComponentBuilder {
  }
}
