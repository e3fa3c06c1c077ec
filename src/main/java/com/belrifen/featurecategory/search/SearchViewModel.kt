/*
 * Runs a title search through the shared paging in PagedRecipesViewModel. That class owns the list
 * state, the page counter and favourite toggling, so this class only supplies the fetch for each
 * page number.
 */
package com.belrifen.featurecategory.search

import android.app.Application
import com.belrifen.moajanat.DispatcherProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import recipeslist.PagedRecipesViewModel
import search.ChangeRecipeFavorite
import search.SearchRecipesUseCase

/**
 * Recipes whose title holds the query, 20 a page.
 */
@HiltViewModel
class SearchViewModel @Inject constructor(
	application: Application,
	suspendDispatcher: DispatcherProvider,
	private val searchRecipesUseCase: SearchRecipesUseCase,
	changeRecipeFavoriteStatusUseCase: ChangeRecipeFavorite,
) : PagedRecipesViewModel(suspendDispatcher, changeRecipeFavoriteStatusUseCase) {

	/**
	 * When loadMore is false, the search starts over at page 0. When it is true, it asks for the
	 * page after the last one shown.
	 */
	fun searchRecipes(query: String, loadMore: Boolean) = loadPage(loadMore) { page ->
		searchRecipesUseCase.searchRecipes(SearchRecipesUseCase.Input(query, page))
	}
}
