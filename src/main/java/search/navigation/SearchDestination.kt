/*
 * Hosts the search screen: it gets the search view model, collects its list view state and passes
 * the current query, list state and callbacks to SearchScreen. A one-time effect records a screen
 * view, copies the ads view model's app settings into the search view model and calls
 * increaseActionSize. A second effect turns the index of the last visible list item into a flow
 * and hands it to QueryIndexCollector, which calls searchRecipes with true at the end of the list.
 * Query edits store the keyword and call searchRecipes with false.
 */
package search.navigation

import android.app.Activity
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.analytics.AnalyticsTracker
import app.navigation.Navigator
import com.belrifen.domainsettings.presentation.ads.AdsViewModel
import com.belrifen.featurecategory.search.SearchViewModel
import com.belrifen.featurecategory.search.SearchScreen

@Composable
fun SearchScreenDestination(
		navigationCoordinator: Navigator,
		adsViewModel: AdsViewModel
)
{
	
	val searchViewModel: SearchViewModel = hiltViewModel()
	val storeState = searchViewModel.recipesListViewState.collectAsState()
	// Requires the composition's context to be an Activity, since the cast throws otherwise.
	val activity = LocalContext.current as Activity
	
	// Keyed on Unit, so it runs once when the destination enters composition, not on each
	// recomposition.
	LaunchedEffect(Unit) {
		AnalyticsTracker.instance.trackScreen("pageType_searchRecipesFragment", activity)
		searchViewModel.updateAppSettingsState(adsViewModel.appSettingsState.value)
		adsViewModel.increaseActionSize()
	}
	
	val queryString = remember { mutableStateOf("") }
	val listState = rememberLazyListState()
	// A new collector is built on each recomposition, but the effect keeps the first one; it still
	// sees current data because it reads through the State objects.
	val collector = QueryIndexCollector(storeState, searchViewModel, queryString)
	
	// snapshotFlow emits only when the index changes, so with 20 items, reaching index 19 triggers
	// one request rather than one per scroll frame.
	LaunchedEffect(listState) {
		snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
			.collect(collector)
	}
	
	val viewState = storeState.value
	
	SearchScreen(
			query = queryString.getQuery(),
			listState = listState,
			viewState = viewState,
			onRecipeClick = { id ->
				navigationCoordinator.navigateToRecipeDetails(id)
			},
			onFavoriteClick = { id, isFavorite ->
				searchViewModel.changeRecipeFavoriteStatus(id, isFavorite)
			},
			onBackClick = {
				navigationCoordinator.navigateBack()
			},
			onShowFavoriteClick = {
				navigationCoordinator.navigateToFavourites()
			},
			onMenuClick = {
			
			},
			enabled = true,
			onSearchQueryChanged = { keyword ->
				queryString.value = keyword
				searchViewModel.searchRecipes(queryString.getQuery(), false)
			}
	)
	
}

/**
 * Reading value inside composition subscribes the caller to later query changes.
 */
fun MutableState<String>.getQuery(): String = this.value
