/*
 * Dagger module in Hilt's activity-retained component whose static provide method always returns
 * true; its private constructor prevents instances.
 */
package com.belrifen.featureIntro.ui.splash;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

@Module
@InstallIn({ActivityRetainedComponent.class})
public final class SplashScreenViewModel_HiltModules$KeyModule {
    private SplashScreenViewModel_HiltModules$KeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
