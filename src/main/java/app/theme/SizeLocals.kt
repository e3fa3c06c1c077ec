/*
 * Exposes AppSizes through a composition local. Reads without a provider get a default AppSizes().
 */
package app.theme

import androidx.compose.runtime.compositionLocalOf

object SizeLocals {
    val localSizes = compositionLocalOf {
        defaultSizes()
    }

    private fun defaultSizes(): AppSizes {
        return AppSizes()
    }
}
