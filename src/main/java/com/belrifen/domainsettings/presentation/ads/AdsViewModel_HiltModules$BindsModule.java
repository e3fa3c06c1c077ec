/*
 * Empty abstract Dagger module installed in Hilt's ViewModel component; its private constructor
 * prevents it from being instantiated.
 */
package com.belrifen.domainsettings.presentation.ads;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@Module
@InstallIn({ViewModelComponent.class})
public abstract class AdsViewModel_HiltModules$BindsModule {
    private AdsViewModel_HiltModules$BindsModule() {
    }
}
