/*
 * Loads all categories once when created and exposes the result as a CategoryListViewState flow.
 * getAllCategories first marks the state as loading, then calls the use case on the io dispatcher
 * and passes the Outcome to handleFetchSuccess or handleFetchError. Each of these copies the
 * current state and sets it through emit.
 */
package com.belrifen.featurecategory.categorieslist

import categorylist.CategoryListViewState
import androidx.lifecycle.viewModelScope
import com.belrifen.domaincategoriesrecipes.domain.models.Category
import com.belrifen.domainsettings.presentation.BaseViewModel
import com.belrifen.domainsettings.presentation.ScreenState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import search.GetAllCategories
import core.ErrorOutputType
import core.Outcome
import com.belrifen.moajanat.DispatcherProvider

@HiltViewModel
class CategoryListViewModel @Inject constructor(
	private val suspendDispatcher: DispatcherProvider,
	private val getAllCategoriesUseCase: GetAllCategories,
) : BaseViewModel() {

	private val _categoryListViewState = MutableStateFlow(CategoryListViewState())
	val categoryListViewState = _categoryListViewState.asStateFlow()

	/**
	 *  Loads categories on init
	 * */
	init {
		getAllCategories()
	}

	/**
	 * The update lambda ignores the old value, so the given state replaces whatever was there.
	 */
	private fun emit(state: CategoryListViewState) = _categoryListViewState.update { state }

	private fun emitLoading() {
		categoryListViewState.value.copy(isLoading = true, error = ScreenState.NoError)
			.also { emit(it) }
	}

	private fun getAllCategories() {
		// Runs before the coroutine is launched, so the loading state is set before any result can
		// arrive.
		emitLoading()
		viewModelScope.launch(suspendDispatcher.io) {
			when (val categoriesResult = getAllCategoriesUseCase.getAllCategories()) {
				is Outcome.Success -> handleFetchSuccess(categoriesResult.data)
				is Outcome.Failure -> handleFetchError(categoriesResult.error)
			}
		}
	}

	/**
	 * Sets isSuccess rather than isLoaded; copy keeps every other field of the earlier state.
	 */
	private fun handleFetchSuccess(categories: List<Category>) {
		categoryListViewState.value.copy(
			isLoading = false,
			error = ScreenState.NoError,
			isSuccess = true,
			categories = categories,
		).also { emit(it) }
	}

	/**
	 * Empties the categories, sets isLoaded to false and stores the ScreenState that mapError
	 * makes from the error.
	 */
	private fun handleFetchError(error: ErrorOutputType) {
		categoryListViewState.value.copy(
			isLoading = false,
			error = mapError(error),
			isLoaded = false,
			categories = emptyList()
		).also { emit(it) }
	}
}
