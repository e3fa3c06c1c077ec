/*
 * Exposes AppShapes through a composition local. Reads without a provider get a default
 * AppShapes().
 */
package app.theme

import androidx.compose.runtime.compositionLocalOf

object ShapeLocals {
    val localShapes = compositionLocalOf {
        defaultShapes()
    }

    private fun defaultShapes(): AppShapes {
        return AppShapes()
    }
}
