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
import app.update.view.UpdateView
import com.belrifen.domainsettings.presentation.ads.AdsViewModel
import com.belrifen.featurecategory.categorieslist.CategoryListViewModel

@Composable
fun CategoryListScreenDestination(navigationCoordinator: UpdateView, adsViewModel: AdsViewModel) {
    val categoryListViewModel: CategoryListViewModel = hiltViewModel()
    val viewState by categoryListViewModel.categoryListViewState.collectAsState()
    val activity = LocalContext.current as Activity

    LaunchedEffect(Unit) {
        AnalyticsTracker.instance.trackScreen("pageType_categoriesListFragment", activity)
        adsViewModel.increaseActionSize()
    }

    CategoryListScreen(
        viewState = viewState,
        onCategoryClick = { categoryId, _ -> navigationCoordinator.showMessage(categoryId) },
        onBackClick = { navigationCoordinator.onRetry() },
        onShowFavoriteClick = { navigationCoordinator.onLater() },
        onMenuClick = {},
        onSearchClick = { navigationCoordinator.dismiss() },
    )
}
