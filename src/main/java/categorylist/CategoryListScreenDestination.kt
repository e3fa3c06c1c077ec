/*
 * Connects the category list screen to its view model, analytics and navigation. It collects the
 * view state and, on entry, reports the screen to AnalyticsTracker and calls increaseActionSize on
 * the ads view model. Each screen callback then becomes a Navigator call.
 */
package categorylist

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.analytics.AnalyticsTracker
import app.categories.ui.CategoryListScreen
import app.navigation.Navigator
import com.belrifen.domainsettings.presentation.ads.AdsViewModel
import com.belrifen.featurecategory.categorieslist.CategoryListViewModel

@Composable
fun CategoryListScreenDestination(navigationCoordinator: Navigator, adsViewModel: AdsViewModel) {
    val categoryListViewModel: CategoryListViewModel = hiltViewModel()
    val viewState by categoryListViewModel.categoryListViewState.collectAsState()
    // Throws ClassCastException if the composition's context is not an Activity.
    val activity = LocalContext.current as Activity

    // Keyed on Unit, so this runs once each time the destination enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        AnalyticsTracker.instance.trackScreen("pageType_categoriesListFragment", activity)
        adsViewModel.increaseActionSize()
    }

    CategoryListScreen(
        viewState = viewState,
        onCategoryClick = { categoryId, _ -> navigationCoordinator.navigateToRecipesList(categoryId) },
        onBackClick = { navigationCoordinator.navigateBack() },
        onShowFavoriteClick = { navigationCoordinator.navigateToFavourites() },
        onMenuClick = {},
        onSearchClick = { navigationCoordinator.navigateToSearch() },
    )
}
