/*
 * Submits a Suggestion through the repository and exposes the outcome as a Resource in live data.
 * Success posts the repository's SuggestionResult. A thrown exception is caught by the coroutine
 * exception handler and turned into an error through ErrorParser.
 */
package com.belrifen.settings.suggestions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belrifen.core.base.baseFragment.BaseViewModel
import com.belrifen.domain.models.Suggestion
import com.belrifen.domain.models.SuggestionResult
import d4.SuggestionRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import q3.Resource
import x3.ErrorParser

class SuggestionViewModel(
    private val repository: SuggestionRepository,
    private val errorParser: ErrorParser
) : BaseViewModel() {

    private val resultLiveData = MutableLiveData<Resource<SuggestionResult>>()
    val result: LiveData<Resource<SuggestionResult>> = resultLiveData

    // Sends the suggestion, reporting failures through the same live data.
    fun submitSuggestion(suggestion: Suggestion) {
        // Unlike the notification loader, errors go through errorParser.parse instead of using the
        // raw localized message.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            resultLiveData.postValue(Resource.error(errorParser.parse(throwable)))
        }) {
            resultLiveData.postValue(Resource.success(repository.addSuggestion(suggestion)))
        }
    }
}
