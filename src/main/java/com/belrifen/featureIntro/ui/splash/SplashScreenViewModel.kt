/*
 * Loads the app settings when the splash ViewModel is created and turns each result into a
 * SplashViewState with a load status and an update decision. getAppSettings, started from init,
 * collects the settings use case on the IO dispatcher. For every outcome it maps errors to a
 * SplashStatus, runs the update check when settings exist and replaces the state. Separately,
 * isDbSeeded mirrors a preferences flag from construction onward.
 */
package com.belrifen.featureIntro.ui.splash

import splashstate.SplashStatus
import splashstate.SplashViewState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.update.check.UpdateChecker
import com.belrifen.core.util.forceupdate.model.UpdateInfo
import com.belrifen.domainsettings.domain.usecase.settings.ObserveOrFetchAppSettingsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import core.ErrorOutputType
import core.Outcome
import com.belrifen.moajanat.DispatcherProvider
import preferences.PreferencesStore

@HiltViewModel
class SplashScreenViewModel @Inject constructor(
    private val suspendDispatcher: DispatcherProvider,
    private val observeOrFetchAppSettingsUseCase: ObserveOrFetchAppSettingsUseCase,
    private val preferences: PreferencesStore,
    private val updateChecker: UpdateChecker
) : ViewModel() {
    /**
     * SharingStarted.Eagerly starts collecting the preferences flow at once and keeps it for the
     * ViewModel's life, so value reads false only until the stored flag is first emitted.
     */
    val isDbSeeded:
            StateFlow<Boolean> =
        preferences
            .observeDbSeeded()
            .stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = false)

    private val _splashSettingsViewState: MutableStateFlow<SplashViewState> = MutableStateFlow(
        SplashViewState()
    )
    val splashSettingsViewState: StateFlow<SplashViewState> = _splashSettingsViewState.asStateFlow()

    /**
     * The state switches to loading during construction, so collectors see the loading state from
     * the start.
     */
    init {
        getAppSettings()
    }

    /**
     * Replaces the current view state with the given [state].
     *
     * @param state The new [SplashViewState].
     */
    private fun emit(state: SplashViewState) = _splashSettingsViewState.update { state }

    /**
     * Runs for every outcome the use case emits, not just the first, so a later success or failure
     * overwrites the earlier state.
     */
    private fun getAppSettings() {
        emit(splashSettingsViewState.value.copy(isLoading = true, status = SplashStatus.Idle))
        viewModelScope.launch(suspendDispatcher.io) {
            observeOrFetchAppSettingsUseCase.execute().collect { outcome ->
                val isSettingsLoaded = outcome is Outcome.Success
                // NoInternet and Timeout get separate statuses here, and an unknown error keeps
                // its throwable. A success sets the status back to Idle.
                val status = when (outcome) {
                    is Outcome.Success -> SplashStatus.Idle
                    is Outcome.Failure -> when (outcome.error) {
                        ErrorOutputType.NoInternet -> SplashStatus.NoInternet
                        ErrorOutputType.Timeout -> SplashStatus.Timeout
                        is ErrorOutputType.UnknownError -> SplashStatus.UnknownError(
                            outcome.error.throwable
                        )
                    }
                }
                val appSettings = (outcome as? Outcome.Success)?.data

                // updateInfo keeps the check result, so a Mandatory one carries its message and
                // URL to the force update screen.
                // On failure appSettings is null, so forceUpdate is false and the splash stays
                // skippable. Missing settings fields are passed to the checker as empty strings.
                val updateInfo =
                    if (appSettings != null)
                        updateChecker
                            .checkForUpdate(
                                latestAppVersion = appSettings.version ?: "",
                                forcedUntil = appSettings.update?.forcedUntil ?: "",
                                message = appSettings.update?.message ?: "",
                                updateUrl = appSettings.update?.updateUrl ?: ""
                            )
                    else UpdateInfo.None
                // Only a Mandatory result blocks the splash; any other update result leaves it
                // skippable.
                val forceUpdate = updateInfo is UpdateInfo.Mandatory

                // Builds on the current value, so fields not listed here are kept. isSkippable and
                // isForced are always opposites.
                emit(
                    splashSettingsViewState.value.copy(
                        isLoading = false,
                        isSkippable = !forceUpdate,
                        isForced = forceUpdate,
                        updateInfo = updateInfo,
                        status = status
                    )
                )
            }
        }
    }
}
