/*
 * Provides the AppColors composition local, whose factory builds a fresh default palette when no
 * provider supplies one. It also holds standalone colors that are read directly, outside that
 * local.
 */
package app.theme

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

object ColorTokens {
    val LocalColors = compositionLocalOf {
        defaultColors()
    }

    private fun defaultColors(): AppColors {
        return AppColors()
    }
    val grayLight = Color(0xFFB5D96D)
    val white = Color(0xffffffff)
    val slate = Color(0xFF121212)
    val red = Color(0xFF9FC747)
    val grayMedium = Color(0xFFB5D96D)
    val offWhite = Color(0xffffffff)

}
