/*
 * Turns the app settings stream into a screen state and decides when a full-screen ad is due.
 * appSettingsState maps each Outcome from the use case into an AppSettingsViewState.
 * increaseActionSize reads that state's current value for the ad configuration, counts the action
 * and raises showFullScreenAds on every Nth action. Calling changeShowFullScreenAdsStatus lowers
 * the flag again.
 */
package com.belrifen.domainsettings.presentation.ads

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrifen.domainsettings.domain.usecase.settings.ObserveOrFetchAppSettingsUseCase
import com.belrifen.domainsettings.presentation.AppSettingsViewState
import com.belrifen.domainsettings.presentation.ScreenState
import core.ErrorOutputType
import core.Outcome
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class AdsViewModel @Inject constructor(
    private val observeOrFetchAppSettingsUseCase: ObserveOrFetchAppSettingsUseCase
) : ViewModel() {

    /**
     * Becomes true when an ad is due. A StateFlow skips equal values, so it must be set back to
     * false before another true can reach collectors.
     */
    private val _showFullScreenAds = MutableStateFlow<Boolean>(false)
    val showFullScreenAds: StateFlow<Boolean> = _showFullScreenAds

    /**
     * Running count of user actions since this ViewModel was created; it is never reset here.
     */
    private val _actionsToDisplayAds = MutableStateFlow<Int>(0)


    /**
     * Starts in the loading state, and isLoading is false once the first outcome arrives. With
     * WhileSubscribed(5000) the use case runs only while collected and for 5 s after the last
     * collector leaves, so value holds either the last mapped state or the loading state.
     */
    val appSettingsState: StateFlow<AppSettingsViewState> =
        observeOrFetchAppSettingsUseCase.execute()
            .map { outcome ->
                val isSettingsLoaded = outcome is Outcome.Success
                val error = when (outcome) {
                    is Outcome.Success -> ScreenState.NoError
                    is Outcome.Failure -> mapError(outcome.error)
                }

                val appSettingsEntity = (outcome as? Outcome.Success)?.data

                AppSettingsViewState(
                    isLoading = false,
                    error = error,
                    isSettingsLoaded = isSettingsLoaded,
                    appSettingsEntity = appSettingsEntity
                )
            }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000),
                AppSettingsViewState(isLoading = true)
            )

    /**
     * Maps an error coming from the domain layer to the matching [ScreenState].
     *
     * @param error the error reported by the domain layer
     *
     * @return ScreenState
     */
    private fun mapError(error: ErrorOutputType): ScreenState {
        return when (error) {
            ErrorOutputType.NoInternet -> ScreenState.NetworkError
            ErrorOutputType.Timeout -> ScreenState.NetworkError
            is ErrorOutputType.UnknownError -> ScreenState.UnknownError(error.throwable)
        }
    }

    fun changeShowFullScreenAdsStatus() {
        _showFullScreenAds.value = false
    }

    /**
     * Counts one more user action and requests a full-screen ad every
     * [numberOfAdsAction] actions when full-screen ads are enabled.
     */
    fun increaseActionSize() {
        val adSenseConfigs = appSettingsState.value.appSettingsEntity?.adSenseConfigs
        val checkForShowFullScreenAds =
            adSenseConfigs?.isFullScreenEnabled == true
        // A zero setting falls back to 1 so the modulo below never divides by zero. With no
        // configs the count is 2, but checkForShowFullScreenAds is false then anyway. Example:
        // with 3, actions 3, 6 and 9 raise the flag.
        val numberOfAdsAction: Int =
            adSenseConfigs?.let { adSenseConfigs ->
                if (adSenseConfigs.numberOfAdsAction != 0) adSenseConfigs.numberOfAdsAction else 1
            } ?: 2
        val actionsToDisplayAds = _actionsToDisplayAds.value + 1
        _actionsToDisplayAds.value = actionsToDisplayAds

        if (checkForShowFullScreenAds && actionsToDisplayAds % numberOfAdsAction == 0)
            _showFullScreenAds.value = true

    }

}
