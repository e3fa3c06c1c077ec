/*
 * Empty abstract Dagger module installed in Hilt's ViewModel component, with a private constructor
 * so it is never instantiated.
 */
package com.belrifen.featureIntro.ui.splash;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@Module
@InstallIn({ViewModelComponent.class})
public abstract class SplashScreenViewModel_HiltModules$BindsModule {
    private SplashScreenViewModel_HiltModules$BindsModule() {
    }
}
