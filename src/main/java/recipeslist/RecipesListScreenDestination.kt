/*
 * Wires a category's recipes list to its view model. On entry, or when categoryId changes, it
 * tracks the screen, copies in the current ad settings and loads page 0. A snapshotFlow over the
 * visible items then requests each following page. Taps open details or toggle favourites.
 */
package recipeslist

import android.app.Activity
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.analytics.AnalyticsTracker
import app.recipes.ui.RecipesListScreen
import app.navigation.Navigator
import com.belrifen.domainsettings.presentation.ads.AdsViewModel
import com.belrifen.featurecategory.recipeslist.RecipesListViewModel

/**
 * A category's recipes; the next page loads when the last item comes into view.
 */
@Composable
fun RecipesListScreenDestination(navigationCoordinator: Navigator, categoryId: String, adsViewModel: AdsViewModel) {
    val recipesListViewModel: RecipesListViewModel = hiltViewModel()
    // The State object is kept apart from the delegated value so the collector below reads the
    // latest state when each index arrives, not a value captured when the effect started.
    val storeState = recipesListViewModel.recipesListViewState.collectAsState()
    val viewState by storeState
    val activity = LocalContext.current as Activity
    val listState = rememberLazyListState()

    LaunchedEffect(categoryId) {
        AnalyticsTracker.instance.trackScreen("pageType_recipesListFragment", activity)
        // Copied in before the load so the first page's ads use them. Settings that change later
        // are not passed on here.
        recipesListViewModel.updateAppSettingsState(adsViewModel.appSettingsState.value)
        adsViewModel.increaseActionSize()
        recipesListViewModel.getRecipesList(categoryId, false)
    }

    LaunchedEffect(listState) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }.collect { index ->
            if (index != null && index == storeState.value.recipes.lastIndex && !storeState.value.isLoading) {
                recipesListViewModel.getRecipesList(categoryId, true)
            }
        }
    }

    RecipesListScreen(
        listState = listState,
        viewState = viewState,
        onRecipeClick = { navigationCoordinator.navigateToRecipeDetails(it) },
        onFavoriteClick = { id, isFav -> recipesListViewModel.changeRecipeFavoriteStatus(id, isFav) },
    )
}
