/*
 * Screens switch on this with when. Only UnknownError carries data: the throwable whose message is
 * shown.
 */
package com.belrifen.domainsettings.presentation

/**
 * What a screen shows above its content: nothing, or one kind of error.
 */
sealed class ScreenState {
    object NoError : ScreenState()
    object AuthorizationError : ScreenState()
    object NetworkError : ScreenState()
    data class UnknownError(val throwable: Throwable) : ScreenState()
}
