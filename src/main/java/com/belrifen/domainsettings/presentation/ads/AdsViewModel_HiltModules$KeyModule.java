/*
 * Dagger module in Hilt's activity-retained component whose provide method always returns true;
 * its private constructor prevents instances.
 */
package com.belrifen.domainsettings.presentation.ads;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

@Module
@InstallIn({ActivityRetainedComponent.class})
public final class AdsViewModel_HiltModules$KeyModule {
    private AdsViewModel_HiltModules$KeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
