/*
 * Shows the stored favourite recipes. A Hilt view model loads them once when the screen enters,
 * its state drives the shared RecipesListScreen, and taps either open recipe details or toggle a
 * favourite through the same view model.
 */
package favourites

import android.app.Activity
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.analytics.AnalyticsTracker
import app.recipes.ui.RecipesListScreen
import app.navigation.Navigator
import com.belrifen.domainsettings.presentation.ads.AdsViewModel
import com.belrifen.featurecategory.favouritesrecipeslist.FavouriteRecipesListViewModel

@Composable
fun FavouriteScreenDestination(navigationCoordinator: Navigator, adsViewModel: AdsViewModel) {
    val favouriteViewModel: FavouriteRecipesListViewModel = hiltViewModel()
    val viewState by favouriteViewModel.recipesListViewState.collectAsState()
    // The cast assumes the composition is hosted in an Activity. Any other context throws
    // ClassCastException.
    val activity = LocalContext.current as Activity

    // Keyed on Unit, so screen tracking, the ad action count and the load run once per entry into
    // composition and not on recomposition.
    LaunchedEffect(Unit) {
        AnalyticsTracker.instance.trackScreen("pageType_favoriteFragment", activity)
        adsViewModel.increaseActionSize()
        favouriteViewModel.getFavouriteRecipesList()
    }

    // Nothing here watches the list's scroll position, so the whole list comes from the single
    // load above and no further pages are requested.
    RecipesListScreen(
        listState = rememberLazyListState(),
        viewState = viewState,
        onRecipeClick = { navigationCoordinator.navigateToRecipeDetails(it) },
        onFavoriteClick = { id, isFav -> favouriteViewModel.changeRecipeFavoriteStatus(id, isFav) },
    )
}
