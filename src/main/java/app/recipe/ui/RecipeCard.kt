/*
 * Draws one recipe tile: the asset image fills the card, the name sits on a dark strip along the
 * bottom, and a heart in the top-right corner reports favourite taps apart from card taps. The
 * card keeps no state, so the heart changes only when the caller passes an updated recipe.
 */
package app.recipe.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.theme.AppFonts
import coil.compose.AsyncImage
import com.belrifen.domaincategoriesrecipes.domain.models.Recipe

/**
 * A recipe's image with its title and a favourite toggle; a tap elsewhere opens the recipe.
 */
@Composable
fun RecipeCard(recipe: Recipe, modifier: Modifier, onClick: () -> Unit, onFavoriteClick: () -> Unit) {
    // The caller's modifier sets the size. Because clickable comes after padding, the 4dp margin
    // is left out of the tap area.
    Card(modifier = modifier.padding(4.dp).clickable { onClick() }) {
        Box(Modifier.fillMaxSize()) {
            // The path is appended to the asset-folder URI, so img must be a path relative to the
            // assets root.
            AsyncImage(
                model = "file:///android_asset/${recipe.img}",
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            Text(
                text = recipe.name,
                color = Color.White,
                fontFamily = AppFonts.regularFontFamily,
                modifier = Modifier.align(Alignment.BottomStart).fillMaxWidth().background(Color.Black.copy(alpha = 0.5f)).padding(12.dp)
            )
            // The IconButton takes its own taps, so tapping the heart does not also open the
            // recipe.
            IconButton(onClick = onFavoriteClick, modifier = Modifier.align(Alignment.TopEnd)) {
                Icon(
                    imageVector = if (recipe.isFav) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                    contentDescription = if (recipe.isFav) "Unfavourite" else "Favourite",
                    tint = Color.Red
                )
            }
        }
    }
}
