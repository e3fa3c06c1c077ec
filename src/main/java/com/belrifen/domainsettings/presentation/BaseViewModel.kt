package com.belrifen.domainsettings.presentation

import androidx.lifecycle.ViewModel
import core.ErrorOutputType

abstract class BaseViewModel: ViewModel() {
    /**
     * Maps an error coming from the domain layer to the matching [ScreenState].
     *
     * @param errorOutputType the error reported by the domain layer
     *
     * @return ScreenState
     */
    fun mapError(errorOutputType: ErrorOutputType): ScreenState {
        // The when has no else branch, so each new ErrorOutputType case must be mapped here before
        // this compiles.
        return when (errorOutputType) {
            ErrorOutputType.NoInternet -> ScreenState.NetworkError
            ErrorOutputType.Timeout -> ScreenState.NetworkError
            is ErrorOutputType.UnknownError -> ScreenState.UnknownError(errorOutputType.throwable)
        }
    }
}
