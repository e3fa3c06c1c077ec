/*
 * Draws the top app bar: a title in the app's regular font, a menu button that is always shown,
 * and search, favourites and back actions. Which actions appear depends on the screen string the
 * caller passes. The bar holds no navigation logic of its own, so every click goes straight to a
 * caller callback.
 */
package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import app.theme.AppFonts

/**
 * The opt-in is required because the Material3 TopAppBar is marked experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTopBar(
    screen: String?,
    onMenuClick: () -> Unit,
    onSearchClick: () -> Unit,
    onFavoriteClick: () -> Unit,
    onBackClick: () -> Unit,
    title: String,
) {
    TopAppBar(
        title = {
            Text(
                title,
                fontFamily = AppFonts.regularFontFamily,
            )
        },
        navigationIcon = {
            IconButton(
                onClick = onMenuClick
            ) {
                // The menu button is outside the screen checks, so it appears on every screen.
                Icon(Icons.Filled.Menu, contentDescription = "Menu")
            }
        },
        actions = {
            // Each action is hidden on the screen it leads to
            if (screen != "SEARCH_SCREEN") {
                // A null screen matches none of the three strings, so all three actions are shown.
                IconButton(
                    onClick = onSearchClick
                ) {
                    Icon(Icons.Filled.Search, contentDescription = "Search")
                }
            }
            if (screen != "FAVOURITE_RECIPES_LIST_SCREEN") {
                // For example, on "SEARCH_SCREEN" this button and Back are shown, while Search is
                // hidden.
                IconButton(
                    onClick = onFavoriteClick
                ) {
                    Icon(Icons.Filled.Favorite, contentDescription = "Favourites")
                }
            }
            if (screen != "HOME_SCREEN") {
                // Back is left out on "HOME_SCREEN" and shown on every other screen, including
                // null.
                IconButton(
                    onClick = onBackClick
                ) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = "Back")
                }
            }
        },
    )
}
