/*
 * Feeds one category's recipes in pages: the inherited loadPage runs the paging, and each page
 * request goes to GetAllRecipes.
 */
package com.belrifen.featurecategory.recipeslist

import android.app.Application
import com.belrifen.moajanat.DispatcherProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import recipeslist.PagedRecipesViewModel
import search.ChangeRecipeFavorite
import search.GetAllRecipes

/**
 * The recipes of one category, 20 a page.
 */
@HiltViewModel
class RecipesListViewModel @Inject constructor(
	application: Application,
	suspendDispatcher: DispatcherProvider,
	private val getRecipesListUseCase: GetAllRecipes,
	changeRecipeFavoriteStatusUseCase: ChangeRecipeFavorite,
) : PagedRecipesViewModel(suspendDispatcher, changeRecipeFavoriteStatusUseCase) {

	/**
	 * The category id is not stored, so each call, including load-more calls, must pass it again;
	 * loadPage supplies the page number.
	 */
	fun getRecipesList(categoryId: String, loadMore: Boolean) = loadPage(loadMore) { page ->
		getRecipesListUseCase.getAllRecipes(GetAllRecipes.Input(categoryId, page))
	}
}
