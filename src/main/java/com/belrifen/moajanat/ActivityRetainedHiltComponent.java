/*
 * Declares the Dagger subcomponent type for the activity-retained scope. It combines Hilt's
 * activity-retained component with entry points that let Hilt's managers reach the activity
 * component builder and the retained lifecycle.
 */
package com.belrifen.moajanat;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityRetainedHiltComponent implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
  /**
   * Dagger creates this subcomponent through this builder, whose methods come from
   * ActivityRetainedComponentBuilder.
   */
  @Subcomponent.Builder
  interface Builder extends ActivityRetainedComponentBuilder {
  }
}
