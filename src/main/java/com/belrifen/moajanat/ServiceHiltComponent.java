/*
 * Service-scope subcomponent type that, through its injector interface, can inject
 * MyFirebaseMessagingService.
 */
package com.belrifen.moajanat;

import com.belrifen.moajanat.fcm.MyFirebaseMessagingService_GeneratedInjector;

import dagger.Subcomponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ServiceHiltComponent implements MyFirebaseMessagingService_GeneratedInjector, ServiceComponent, GeneratedComponent {
  /**
   * Hilt's ServiceComponentManager builds the subcomponent through this builder.
   */
  @Subcomponent.Builder
  interface Builder extends ServiceComponentBuilder {
  }
}
