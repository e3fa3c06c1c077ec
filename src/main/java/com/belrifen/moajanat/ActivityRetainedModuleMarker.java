/*
 * Declares an empty Dagger module, exempt from Hilt's InstallIn check, contributing no bindings.
 */
package com.belrifen.moajanat;

import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module
@DisableInstallInCheck
interface ActivityRetainedModuleMarker {
}
