/*
 * Empty Dagger module interface annotated so Hilt skips its InstallIn check.
 */
package com.belrifen.moajanat;

import dagger.Module;
import dagger.hilt.migration.DisableInstallInCheck;

@Module
@DisableInstallInCheck
interface DisableInstallInCheckModule {}
