/*
 * Base application that builds the app component lazily through ApplicationComponentManager,
 * giving it an ApplicationContextModule over this application, and injects MainApplication's
 * members once in onCreate before super.onCreate() runs.
 */
package com.belrifen.moajanat;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return ApplicationComponent.builder()
          .applicationContextModule(new ApplicationContextModule(BaseApplication.this)).build();
    }
  });

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void hiltInternalInject() {
    // The injected flag makes repeat calls no-ops; the cast assumes this object is a
    // MainApplication.
    if (!injected) {
      injected = true;
      ((MainApplication_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<MainApplication>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection runs first so members are set before super.onCreate() and anything it triggers.
    hiltInternalInject();
    super.onCreate();
  }

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }
}
