/*
 * Dimension scale in dp. defaultSize defaults to size8, so overriding size8 alone also changes it.
 */
package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class AppSizes(
    val size1: Dp = 1.dp,
    val size8: Dp = 8.dp,
    val size16: Dp = 16.dp,
    val size24: Dp = 24.dp,
    val size32: Dp = 32.dp,
    val size250: Dp = 250.dp,
    val defaultSize: Dp = size8,
)
