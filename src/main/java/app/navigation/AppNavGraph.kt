/*
 * Declares the app's navigation graph: a NavHost that starts at the splash route and maps each
 * string route to its screen composable. Screens that navigate share one Navigator, and several
 * also share the caller's AdsViewModel. The force update screen reads an UpdateInfo from its
 * entry's saved state, written by NavigatorImpl after navigating there.
 */
package app.navigation

import forceupdate.ForceUpdateScreenDestination
import splash.SplashScreenDestination
import categorylist.CategoryListScreenDestination
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.privacypolicy.PrivacyPolicyScreen
import donate.DonateScreen
import favourites.FavouriteScreenDestination
import com.belrifen.core.util.forceupdate.model.UpdateInfo
import com.belrifen.domainsettings.presentation.ads.AdsViewModel
import recipeslist.RecipesListScreenDestination
import search.navigation.SearchScreenDestination
import recipedetails.RecipeDetailsScreenDestination

@Composable
fun AppNavHost(
    navController: NavHostController,
    modifier: Modifier = Modifier,
    adsViewModel: AdsViewModel,
    navigationCoordinator: Navigator
) {
    // The start route must also be registered in buildNavGraph, and NavigatorImpl pops up to this
    // start destination when going to home or force update.
    NavHost(
        navController = navController,
        startDestination = "SPLASH_SCREEN",
        modifier = modifier
    ) {
        // Passes the NavHost builder scope in as navHost so the route registrations can live in a
        // separate, non-composable function.
        buildNavGraph(
            navigationCoordinator = navigationCoordinator,
            navHost = this,
            navController = navController,
            adsViewModel = adsViewModel

        )
    }
}

private fun buildNavGraph(
    navigationCoordinator: Navigator,
    navHost: NavGraphBuilder,
    navController: NavHostController,
    adsViewModel: AdsViewModel
) {
    navHost.composable("SPLASH_SCREEN") {
        SplashScreenDestination(navigationCoordinator = navigationCoordinator)
    }

    navHost.composable("FORCE_UPDATE_SCREEN") { backStackEntry ->
        // The update info is handed over in this entry's saved state
        val updateInfo = backStackEntry
            .savedStateHandle
            .get<UpdateInfo>("updateInfo")

        // If the key holds no UpdateInfo, this route composes nothing and the screen stays blank.
        updateInfo?.let {
            ForceUpdateScreenDestination(navigationCoordinator = navigationCoordinator, updateInfo = it)
        }
    }

    navHost.composable("HOME_SCREEN") {
        CategoryListScreenDestination(navigationCoordinator = navigationCoordinator, adsViewModel = adsViewModel)
    }

    navHost.composable("FAVOURITE_RECIPES_LIST_SCREEN") {
        FavouriteScreenDestination(navigationCoordinator = navigationCoordinator, adsViewModel = adsViewModel)
    }

    navHost.composable("SEARCH_SCREEN") {
        SearchScreenDestination(navigationCoordinator = navigationCoordinator, adsViewModel = adsViewModel)
    }

    // The path segment after the slash fills CATEGORY_ID. For example, RECIPES_LIST_SCREEN/12
    // gives categoryId "12", and a missing argument falls back to an empty string, so the
    // destination always gets a non-null id.
    navHost.composable(
        route = "RECIPES_LIST_SCREEN/{CATEGORY_ID}",
        arguments = listOf(
            navArgument("CATEGORY_ID") { type = NavType.StringType }
        )
    ) { backStackEntry ->
        val categoryId = backStackEntry.arguments?.getString("CATEGORY_ID") ?: ""
        RecipesListScreenDestination(
            navigationCoordinator = navigationCoordinator,
            categoryId = categoryId,
            adsViewModel = adsViewModel
        )
    }
    // Same pattern as the recipes list: RECIPE_DETAILS_SCREEN/abc yields recipeId "abc", or an
    // empty string if the argument is absent.
    navHost.composable(
        route = "RECIPE_DETAILS_SCREEN/{RECIPE_ID}",
        arguments = listOf(
            navArgument("RECIPE_ID") { type = NavType.StringType }
        )
    ) { backStackEntry ->
        val recipeId = backStackEntry.arguments?.getString("RECIPE_ID") ?: ""
        RecipeDetailsScreenDestination(
            navigationCoordinator = navigationCoordinator,
            recipeId = recipeId,
            adsViewModel = adsViewModel
        )
    }
    // The privacy policy and donate screens receive no Navigator, so they cannot start navigation
    // through it.
    navHost.composable("PRIVACY_POLICY_SCREEN") {
        PrivacyPolicyScreen()
    }
    navHost.composable("DONATE_SCREEN") {
        DonateScreen()
    }

}
