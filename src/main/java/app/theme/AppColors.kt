/*
 * Holds the app palette as one immutable value. Each field defaults to a packed ARGB constant with
 * alpha in the highest byte. AppColors() yields the default palette, and copy() can swap
 * individual entries.
 */
package app.theme

import androidx.compose.ui.graphics.Color

data class AppColors(
    val primary500: Color = Color(0xFF2196F3),
    val secondary100: Color = Color(0xFFFFFFFF),
    val secondary200: Color = Color(0xFFF8F7F5),
    val red500: Color = Color(0xFFE63644),
    val black: Color = Color(0xFF000000),
    val white: Color = Color(0xffffffff),
    val green400: Color = Color(0xFFB5E941),
    val green500: Color = Color(0xFF9FC747),
    val green700: Color = Color(0xFF1D4B00),
    val gray200: Color = Color(0xFFCCCCCC),
    val gray400: Color = Color(0xFFA1A1A1),
    val gray600: Color = Color(0xFF797979),
    val blackTransparent: Color = Color(0x88202020)
)
