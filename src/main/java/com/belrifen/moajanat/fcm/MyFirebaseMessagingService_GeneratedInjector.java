/*
 * Entry point installed in the service component that injects a MyFirebaseMessagingService;
 * Hilt_MyFirebaseMessagingService casts the service component to this type to call it.
 */
package com.belrifen.moajanat.fcm;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ServiceComponent.class)
@OriginatingElement(
    topLevelClass = MyFirebaseMessagingService.class
)
@GeneratedEntryPoint
public interface MyFirebaseMessagingService_GeneratedInjector {
  void injectMyFirebaseMessagingService(MyFirebaseMessagingService myFirebaseMessagingService);
}
