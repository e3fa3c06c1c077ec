/*
 * Shows the favourite recipes and lets the user flip a recipe's favourite flag. Nothing loads on
 * creation, so getFavouriteRecipesList must be called, and it wraps each fetched recipe in
 * RecipeItem.RecipeCard. Both public methods set loading first, then run their use case on the io
 * dispatcher and write results through emit, which replaces the whole state.
 */
package com.belrifen.featurecategory.favouritesrecipeslist

import androidx.lifecycle.viewModelScope
import com.belrifen.domainsettings.presentation.BaseViewModel
import com.belrifen.domainsettings.presentation.ScreenState
import dagger.hilt.android.lifecycle.HiltViewModel
import recipeslist.RecipeItem
import recipeslist.RecipesListViewState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import search.ChangeRecipeFavorite
import search.GetAllFavRecipes
import core.ErrorOutputType
import core.Outcome
import com.belrifen.moajanat.DispatcherProvider

@HiltViewModel
class FavouriteRecipesListViewModel @Inject constructor(
	private val suspendDispatcher: DispatcherProvider,
	private val getFavouriteRecipesListUseCase: GetAllFavRecipes,
	private val changeRecipeFavoriteStatusUseCase: ChangeRecipeFavorite,
) : BaseViewModel() {

	private val _recipesListViewState = MutableStateFlow(RecipesListViewState())
	val recipesListViewState = _recipesListViewState.asStateFlow()

	/**
	 * The update lambda ignores the previous value, so the given state replaces it outright.
	 */
	private fun emit(state: RecipesListViewState) = _recipesListViewState.update { state }

	private fun emitLoading() {
		recipesListViewState.value.copy(isLoading = true, error = ScreenState.NoError)
			.also { emit(it) }
	}

	private fun handleFetchSuccess(recipes: List<RecipeItem>) {
		recipesListViewState.value.copy(
			isLoading = false,
			error = ScreenState.NoError,
			isLoaded = true,
			recipes = recipes,
		).also { emit(it) }
	}

	/**
	 * Also reached when a toggle fails, so a failed toggle empties the shown list and sets
	 * isLoaded to false.
	 */
	private fun handleFetchError(error: ErrorOutputType) {
		recipesListViewState.value.copy(
			isLoading = false,
			error = mapError(error),
			isLoaded = false,
			recipes = emptyList()
		).also { emit(it) }
	}

	/**
	 * isFav is the recipe's current flag, and the use case gets its negation. On success only the
	 * RecipeCard with the matching id is rebuilt with the flipped flag, and other items stay as
	 * they were. Example: isFav true sends false, and the card then shows isFav false.
	 */
	fun changeRecipeFavoriteStatus(recipeId: String, isFav: Boolean) {
		emitLoading()
		viewModelScope.launch(suspendDispatcher.io) {
			when (val fetchResult =
				changeRecipeFavoriteStatusUseCase.changeRecipeFav(ChangeRecipeFavorite.Input(recipeId, !isFav))) {
				is Outcome.Success -> {
					recipesListViewState.value.recipes.map {
						if (it is RecipeItem.RecipeCard && it.recipe.id == recipeId) {
							RecipeItem.RecipeCard(it.recipe.copy(isFav = !isFav))
						} else {
							it
						}
					}.also {
						// isLoaded is left as it was, unlike in handleFetchSuccess.
						recipesListViewState.value.copy(
							isLoading = false,
							error = ScreenState.NoError, recipes = it
						).also { state -> emit(state) }
					}
				}
				is Outcome.Failure -> handleFetchError(fetchResult.error)
			}
		}

	}

	fun getFavouriteRecipesList() {
		emitLoading()
		viewModelScope.launch(suspendDispatcher.io) {
			when (val favouriteRecipesResult = getFavouriteRecipesListUseCase.getAllFavRecipes()) {
				is Outcome.Success -> handleFetchSuccess(favouriteRecipesResult.data.map { RecipeItem.RecipeCard(it) })
				is Outcome.Failure -> handleFetchError(favouriteRecipesResult.error)
			}
		}
	}
}
