/*
 * Text size scale in sp. defaultFontSize defaults to fontSize14, so overriding fontSize14 alone
 * also changes the default.
 */
package app.theme

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

data class FontSizes(
    val fontSize12: TextUnit = 12.sp,
    val fontSize14: TextUnit = 14.sp,
    val fontSize16: TextUnit = 16.sp,
    val fontSize20: TextUnit = 20.sp,
    val fontSize26: TextUnit = 26.sp,
    val defaultFontSize: TextUnit = fontSize14
)
