/*
 * Holds the state of one recipe screen: loading and success flags, the recipe once loaded, and an
 * error to show.
 */
package app.recipe.ui

import com.belrifen.domaincategoriesrecipes.domain.models.Recipe
import com.belrifen.domainsettings.presentation.ScreenState

data class RecipeViewState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val recipe: Recipe? = null,
    val errorState: ScreenState = ScreenState.NoError,
)
