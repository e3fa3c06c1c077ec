/*
 * The three-argument constructor takes a drawable id directly, so callers need not pass null for
 * the vector icon.
 */
package app.drawer

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * One drawer entry: its route, its title and either a vector icon or a drawable one.
 */
class DrawerItem @JvmOverloads constructor(
    val route: String,
    val title: Int,
    val icon: ImageVector? = null,
    val iconRes: Int = 0,
) {
    constructor(route: String, title: Int, iconRes: Int) : this(route, title, null, iconRes)
}
