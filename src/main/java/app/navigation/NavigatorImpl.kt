/*
 * Implements Navigator by turning each request into a route string on the wrapped NavController,
 * matching the routes AppNavHost registers. Ids become path segments, and update info goes through
 * saved state.
 */
package app.navigation

import androidx.navigation.NavController
import com.belrifen.core.util.forceupdate.model.UpdateInfo

class NavigatorImpl(
    private val navController: NavController
) : Navigator {

    override fun navigateToRecipesList(categoryId: String) {
        navController.navigate("RECIPES_LIST_SCREEN/$categoryId")
    }

    override fun navigateToRecipeDetails(recipeId: String) {
        navController.navigate("RECIPE_DETAILS_SCREEN/$recipeId")
    }

    /**
     * Clears the back stack up to and including the start destination so Back cannot return to
     * splash. launchSingleTop stops a second copy from stacking if this screen is already on top.
     */
    override fun navigateToForceUpdate(updateInfo: UpdateInfo) {
        navController.navigate("FORCE_UPDATE_SCREEN") {
            popUpTo(navController.graph.startDestinationId) {
                inclusive = true
            }
            launchSingleTop = true
        }
        // Stored on the force update screen's own entry: the splash entry is gone once popped.
        navController.currentBackStackEntry
            ?.savedStateHandle
            ?.set("updateInfo", updateInfo)
    }

    override fun navigateToSearch() {
        navController.navigate("SEARCH_SCREEN")
    }

    override fun navigateBack() {
        navController.popBackStack()
    }

    override fun navigateToFavourites() {
        navController.navigate("FAVOURITE_RECIPES_LIST_SCREEN")
    }

    /**
     * Uses the same clearing as force update, so home becomes the root of the stack.
     */
    override fun navigateToHome() {
        navController.navigate("HOME_SCREEN") {
            popUpTo(navController.graph.startDestinationId) {
                inclusive = true
            }
            launchSingleTop = true
        }
    }
}
