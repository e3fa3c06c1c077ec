/*
 * Holds one paged recipes list as a StateFlow. Subclasses call loadPage with a fetch for a page
 * number, and the result, with ads mixed in by mergeAds, either replaces or extends recipes. The
 * page counter, the running load job and the ad settings are shared by every load, so
 * updateAppSettingsState must be called before a load for its pages to get ads. Favourite changes
 * are stored through the use case first and only then patched into the matching card.
 */
package recipeslist

import androidx.lifecycle.viewModelScope
import com.belrifen.domaincategoriesrecipes.domain.models.Recipe
import com.belrifen.domainsettings.presentation.AppSettingsViewState
import com.belrifen.domainsettings.presentation.BaseViewModel
import com.belrifen.domainsettings.presentation.ScreenState
import com.belrifen.moajanat.DispatcherProvider
import core.Outcome
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import search.ChangeRecipeFavorite

/**
 * A list loaded 20 recipes a page (a category's recipes, search results), with native ads mixed
 * into each page and a favourite toggle on each card.
 */
abstract class PagedRecipesViewModel(
	private val suspendDispatcher: DispatcherProvider,
	private val changeRecipeFavoriteStatusUseCase: ChangeRecipeFavorite,
) : BaseViewModel() {

	private val _recipesListViewState = MutableStateFlow(RecipesListViewState())
	val recipesListViewState = _recipesListViewState.asStateFlow()

	/**
	 * Read only when a page arrives. With no settings, or no ad config, pages get no ads.
	 */
	private var appSettingsState = AppSettingsViewState()

	/** The last page shown; a new list starts again at page 0. */
	var page = 0
		private set

	/**
	 * Only the most recent load is held. A load-more never cancels an earlier load.
	 */
	private var loadJob: Job? = null

	/**
	 * update with a fixed value replaces the whole state, so callers build it from the current
	 * value first.
	 */
	private fun emit(state: RecipesListViewState) = _recipesListViewState.update { state }

	fun updateAppSettingsState(state: AppSettingsViewState) {
		appSettingsState = state
	}

	/**
	 * Loads page 0 in place of the list, or the page after the last one shown and appends it. A
	 * new list cancels the load still running; an empty page leaves the page number as it is.
	 */
	protected fun loadPage(loadMore: Boolean, fetch: suspend (page: Int) -> Outcome<List<Recipe>>) {
		// For example, with page 2 shown, loadMore true asks for 3, while loadMore false always
		// asks for 0.
		val requestedPage = if (loadMore) page + 1 else 0
		if (!loadMore) loadJob?.cancel()
		// Clears any earlier error and marks loading before the fetch starts, so the screen's
		// load-more check can hold off while a page is in flight.
		emit(recipesListViewState.value.copy(isLoading = true, error = ScreenState.NoError))
		loadJob = viewModelScope.launch(suspendDispatcher.io) {
			when (val result = fetch(requestedPage)) {
				is Outcome.Success -> {
					// Falls back to 0 ads when the settings, their ad configs or the count are
					// missing.
					val numberOfAds = appSettingsState.appSettingsEntity?.adSenseConfigs?.numberOfNativeAds ?: 0
					val items = mergeAds(numberOfAds, result.data)
					// For example, if page 2 is shown and page 3 comes back empty, page stays 2
					// and the next load-more asks for 3 again.
					if (result.data.isNotEmpty()) page = requestedPage
					// A load-more appends to whatever list is current when this emit runs; a fresh
					// load replaces it, ads included.
					emit(
						recipesListViewState.value.copy(
							isLoading = false, error = ScreenState.NoError, isLoaded = true,
							recipes = if (loadMore) recipesListViewState.value.recipes + items else items,
						)
					)
				}
				is Outcome.Failure -> emit(
					recipesListViewState.value.copy(isLoading = false, error = mapError(result.error), isLoaded = false)
				)
			}
		}
	}

	/**
	 * isFav is the current status; the recipe's card shows the new one once it is stored.
	 */
	fun changeRecipeFavoriteStatus(recipeId: String, isFav: Boolean) {
		// Stores !isFav, the new status, on the io dispatcher.
		viewModelScope.launch(suspendDispatcher.io) {
			when (val result =
				changeRecipeFavoriteStatusUseCase.changeRecipeFav(ChangeRecipeFavorite.Input(recipeId, !isFav))) {
				is Outcome.Success -> emit(recipesListViewState.value.copy(recipes = recipesListViewState.value.recipes.map {
					// Only cards with this id are replaced, so ads and other cards keep their
					// places. A Failure leaves the cards untouched and sets only the error.
					if (it is RecipeItem.RecipeCard && it.recipe.id == recipeId) RecipeItem.RecipeCard(it.recipe.copy(isFav = !isFav)) else it
				}))
				is Outcome.Failure -> emit(recipesListViewState.value.copy(error = mapError(result.error)))
			}
		}
	}
}

/**
 * Spreads the ads evenly over a page from position 3 on: 20 recipes and 2 ads give a gap of
 * 20 / 3 = 6, so ads land at 3 and 9 of the growing list. Gaps above 20 fall back to 10, and ads
 * that would pass the end of the list are dropped.
 */
fun mergeAds(numberOfAds: Int, recipes: List<Recipe>): List<RecipeItem> {
	// The explicit type arguments make the list a MutableList<RecipeItem>, so Ad rows can be
	// inserted into it.
	val items = recipes.map<Recipe, RecipeItem> { RecipeItem.RecipeCard(it) }.toMutableList()
	// With numberOfAds 0 this is recipes.size / 1, and the loop below adds nothing.
	var indexInterval = recipes.size / (numberOfAds + 1)
	// For example, 50 recipes and 1 ad give 50 / 2 = 25, which becomes 10.
	if (indexInterval > 20) indexInterval = 10
	var adIndex = 0
	var position = 3
	// Each insert grows items by one, so later positions count the ads already placed. A page of 3
	// recipes or fewer gets no ads, since position 3 is never below its size.
	while (adIndex < numberOfAds && position < items.size) {
		items.add(position, RecipeItem.Ad)
		position += indexInterval
		adIndex++
	}
	return items
}
