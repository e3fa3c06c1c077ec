/*
 * Lays out the given categories as a scrolling two-column grid of cards, each with the category's
 * image above its name. A tapped category goes out through onCategoryClick. Order and content are
 * drawn exactly as the caller passes them.
 */
package app.category.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.theme.AppFonts
import coil.compose.AsyncImage
import com.belrifen.domaincategoriesrecipes.domain.models.Category

/**
 * The categories in two columns, each with its icon from the assets and its name.
 */
@Composable
fun CategoryGridScreen(categories: List<Category>, onCategoryClick: (Category) -> Unit) {
    LazyVerticalGrid(columns = GridCells.Fixed(2), modifier = Modifier.fillMaxSize().padding(8.dp)) {
        // Items have no key, so each cell is identified by its index. Padding comes before
        // clickable, so the outer 6dp margin does not take taps.
        items(categories) { category ->
            Card(modifier = Modifier.padding(6.dp).clickable { onCategoryClick(category) }) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // Height follows width at 1.5:1; for example, a 180dp-wide cell gets a 120dp
                    // image, and Crop fills that box and trims the overflow.
                    AsyncImage(
                        model = "file:///android_asset/${category.icon}",
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth().aspectRatio(1.5f),
                        contentScale = ContentScale.Crop
                    )
                    Text(category.name, fontFamily = AppFonts.regularFontFamily, modifier = Modifier.padding(8.dp))
                }
            }
        }
    }
}
