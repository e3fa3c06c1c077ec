/*
 * Holds the immutable state the list screens render, with new states made through copy. The
 * defaults describe an empty, idle, unloaded list.
 */
package recipeslist

import com.belrifen.domaincategoriesrecipes.domain.models.Recipe
import com.belrifen.domainsettings.presentation.ScreenState

/**
 * A list of recipes (a category's, the favourites or search results) as a screen shows it.
 */
data class RecipesListViewState(
    val isLoading: Boolean = false,
    val error: ScreenState = ScreenState.NoError,
    val isLoaded: Boolean = false,
    val recipes: List<RecipeItem> = emptyList(),
)

/**
 * One row of a recipes list: a recipe card or a native ad placeholder.
 */
sealed class RecipeItem {
    data class RecipeCard(val recipe: Recipe) : RecipeItem()
    /**
     * A singleton with no data, so every ad row is the same object and mergeAds can insert it as
     * often as it needs.
     */
    object Ad : RecipeItem()
}
