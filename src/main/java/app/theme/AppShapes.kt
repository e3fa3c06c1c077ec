/*
 * Shared corner shape that rounds every corner by 4 dp.
 */
package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

data class AppShapes(
    val cornerShape: RoundedCornerShape = RoundedCornerShape(4.dp)
)
