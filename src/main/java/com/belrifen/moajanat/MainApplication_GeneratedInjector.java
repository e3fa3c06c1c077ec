/*
 * Hilt entry point installed in the singleton component; calling inject with the MainApplication
 * instance asks that component to fill the application's injected members.
 */
package com.belrifen.moajanat;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface MainApplication_GeneratedInjector {
  void inject(MainApplication mainApplication);
}
