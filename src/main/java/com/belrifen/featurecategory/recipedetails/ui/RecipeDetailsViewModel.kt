/*
 * Holds the recipe details screen state in one StateFlow and changes it through two public
 * actions: loading a recipe by id and toggling its favorite flag. Each action first emits a
 * loading state, then runs its use case on the io dispatcher and rebuilds the state from the
 * returned Outcome. Every update copies the current value, so fields it does not name carry over.
 * A failure in either action clears the recipe and maps the error through mapError.
 */
package com.belrifen.featurecategory.recipedetails.ui

import androidx.lifecycle.viewModelScope
import com.belrifen.domaincategoriesrecipes.domain.models.Recipe
import com.belrifen.domainsettings.presentation.BaseViewModel
import com.belrifen.domainsettings.presentation.ScreenState
import dagger.hilt.android.lifecycle.HiltViewModel
import com.belrifen.moajanat.DispatcherProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import core.ErrorOutputType
import core.Outcome
import search.ChangeRecipeFavorite
import search.GetRecipe
import app.recipe.ui.RecipeViewState
import javax.inject.Inject

@HiltViewModel
class RecipeDetailsViewModel @Inject constructor(
    private val suspendDispatcher: DispatcherProvider,
    private val getRecipeDetailsUseCase: GetRecipe,
    private val changeRecipeFavoriteStatusUseCase: ChangeRecipeFavorite
) : BaseViewModel() {

    private val _recipeViewState =
        MutableStateFlow<RecipeViewState>(RecipeViewState())
    val recipeViewState: StateFlow<RecipeViewState> = _recipeViewState.asStateFlow()

    /**
     * The update lambda ignores the previous value and sets newState outright; callers do the read
     * and copy themselves.
     */
    private fun emit(newState: RecipeViewState) {
        _recipeViewState.update { newState }
    }

    /**
     * Clears any earlier error but leaves recipe and isSuccess as they were.
     */
    private fun emitLoading() {
        emit(
            recipeViewState.value.copy(
                isLoading = true,
                errorState = ScreenState.NoError
            )
        )
    }

    /**
     * Both actions use this, so a failed favorite toggle also drops the loaded recipe and sets
     * isSuccess to false.
     */
    private fun handleFetchError(appError: ErrorOutputType) {
        emit(
            recipeViewState.value.copy(
                isLoading = false, isSuccess = false, recipe = null,
                errorState = mapError(appError)
            )
        )
    }

    private fun handleFetchSuccess(recipe: Recipe) {
        emit(
            recipeViewState.value.copy(
                isLoading = false, isSuccess = true, recipe = recipe,
                errorState = ScreenState.NoError
            )
        )
    }

    fun changeRecipeFavoriteStatus() {
        emitLoading()
        // With no loaded recipe, the id falls back to an empty string instead of null.
        val currentRecipeId = recipeViewState.value.recipe?.id.orEmpty()
        // Requested favorite state: the opposite of the current one, false when no recipe is loaded
        val isFav = recipeViewState.value.recipe?.isFav == false
        viewModelScope.launch(suspendDispatcher.io) {
            when (val result =
                changeRecipeFavoriteStatusUseCase.changeRecipeFav(
                    input = ChangeRecipeFavorite.Input(
                        currentRecipeId, isFav
                    )
                )) {
                is Outcome.Success -> {
                    // For example, a recipe with isFav false is sent with isFav true, and on
                    // success only that flag flips. If another recipe was loaded meanwhile, the id
                    // check leaves it unchanged, and a null recipe stays null.
                    val updatedRecipe =
                        recipeViewState.value.recipe?.run {
                            if (id == currentRecipeId) copy(isFav = isFav) else this
                        }
                    // isSuccess is not set here, so it keeps its earlier value.
                    emit(
                        _recipeViewState.value.copy(
                            isLoading = false, recipe = updatedRecipe,
                            errorState = ScreenState.NoError
                        )
                    )
                }
                is Outcome.Failure -> handleFetchError(result.error)
            }
        }
    }

    /**
     * Earlier calls are not cancelled, so whichever call completes last sets the final state.
     */
    fun getRecipeDetails(recipeId: String) {
        emitLoading()
        viewModelScope.launch(suspendDispatcher.io) {
            when (val result =
                getRecipeDetailsUseCase.getRecipe(input = GetRecipe.Input(recipeId))) {
                is Outcome.Success -> handleFetchSuccess(result.data)
                is Outcome.Failure -> handleFetchError(result.error)
            }
        }
    }

}
