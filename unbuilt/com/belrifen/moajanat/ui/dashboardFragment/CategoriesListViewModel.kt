/*
 * Loads dashboard categories and promotions on background coroutines and publishes each as a
 * ViewState stream that moves from Loading to Success or Error. Each load function puts its own
 * CoroutineExceptionHandler on a viewModelScope coroutine and runs the repository call in an IO
 * child. Thrown exceptions, and for promotions also failed CallResults, pass through ErrorParser.
 */
package com.belrifen.moajanat.ui.dashboardFragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.belrifen.core.base.baseFragment.BaseViewModel
import com.belrifen.domain.models.Category
import com.belrifen.domain.models.Promotion

import core.CallResult

import errors.ErrorParser

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import repositories.CategoriesRepository
import repositories.PromotionsRepository

import state.ViewState

class CategoriesListViewModel(
    private val repository: CategoriesRepository,
    private val promotionsRepository: PromotionsRepository,
    private val errorParser: ErrorParser
) : BaseViewModel() {

    /**
     * Written only from loadPromotions through postValue, which lets the IO thread set it.
     */
    private val mutablePromotions = MutableLiveData<ViewState<List<Promotion>>>()
    val promotions: MutableLiveData<ViewState<List<Promotion>>> = mutablePromotions

    private val mutableCategories = MutableLiveData<ViewState<List<Category>>>()
    val categories: MutableLiveData<ViewState<List<Category>>> = mutableCategories
    fun loadCategories() {
        val categoriesHandler = CoroutineExceptionHandler { _, throwable ->
            val error = errorParser.parse(throwable)
            mutableCategories.postValue(ViewState.Error(error))
        }
        // An exception in the IO child cancels this parent, which is a root coroutine of
        // viewModelScope, so this handler turns the failure into an Error state.
        viewModelScope.launch(categoriesHandler) {
            launch(Dispatchers.IO) {
                // postValue hands values to the main thread, so if Success follows quickly the
                // observer may see only Success and never Loading.
                mutableCategories.postValue(ViewState.Loading)
                val resultCategories = repository.getCategories()
                mutableCategories.postValue(ViewState.Success(resultCategories))
            }
        }
    }

    fun loadPromotions() {
        val promotionsHandler = CoroutineExceptionHandler { _, throwable ->
            val error = errorParser.parse(throwable)
            mutablePromotions.postValue(ViewState.Error(error))
        }
        viewModelScope.launch(promotionsHandler) {
            launch(Dispatchers.IO) {
                mutablePromotions.postValue(ViewState.Loading)
                val resultPromotions = promotionsRepository.getPromotions()
                // A failed CallResult goes through the same errorParser as a thrown exception, so
                // both paths end in ViewState.Error.
                when (resultPromotions) {
                    is CallResult.Success -> mutablePromotions.postValue(ViewState.Success(resultPromotions.data))
                    else -> {
                        val error = errorParser.parse((resultPromotions as CallResult.Failure).error)
                        mutablePromotions.postValue(ViewState.Error(error))
                    }
                }
            }
        }
    }
}
