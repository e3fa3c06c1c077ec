/*
 * Empty Dagger module installed in Hilt's singleton component and linked through its
 * originating-element annotation to SettingsModule.
 */
package com.belrifen.domainsettings.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn({SingletonComponent.class})
@OriginatingElement(topLevelClass = SettingsModule.class)
public final class HiltWrapper_SettingsModule {
}
