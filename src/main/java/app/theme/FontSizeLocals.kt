/*
 * Exposes FontSizes through a composition local. Reads without a provider get a default
 * FontSizes().
 */
package app.theme

import androidx.compose.runtime.compositionLocalOf

object FontSizeLocals {
    val localFontSizes = compositionLocalOf {
        defaultFontSizes()
    }

    private fun defaultFontSizes(): FontSizes {
        return FontSizes()
    }
}
