/*
 * Builds the drawer rows from DrawerScreens.getScreens(). The caller receives only a route string,
 * so any navigation or closing is left to it.
 */
package app.drawer

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The drawer's entries in DrawerScreens order; a pick hands its route on.
 */
@Composable
fun AppDrawer(onItemClick: (String) -> Unit) {
    // selected is fixed at false, so no row is highlighted. Each item needs a vector icon or a
    // real drawable id, because iconRes defaults to 0 when neither is given.
    DrawerScreens.getScreens().forEach { item ->
        NavigationDrawerItem(
            label = { Text(stringResource(item.title)) },
            icon = {
                if (item.icon != null) Icon(item.icon, contentDescription = null)
                else Icon(painterResource(item.iconRes), contentDescription = null)
            },
            selected = false,
            onClick = { onItemClick(item.route) },
            modifier = Modifier.padding(horizontal = 12.dp)
        )
    }
}
