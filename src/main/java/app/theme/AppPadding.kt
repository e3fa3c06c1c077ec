/*
 * Padding scale in dp. defaultPadding defaults to padding8, so overriding padding8 alone also
 * changes it.
 */
package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class AppPadding(
    val padding4: Dp = 4.dp,
    val padding8: Dp = 8.dp,
    val padding12: Dp = 12.dp,
    val padding16: Dp = 16.dp,
    val padding24: Dp = 24.dp,
    val defaultPadding: Dp = padding8
)
