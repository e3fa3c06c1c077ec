/*
 * Holds the side-menu settings state and starts watching app settings as soon as the view model is
 * built, passing every emission to SettingsStateCollector.
 */
package com.belrifen.feature_side_menu

import androidx.lifecycle.viewModelScope
import app.settings.state.SettingsViewState
import com.belrifen.domainsettings.domain.usecase.settings.ObserveOrFetchAppSettingsUseCase
import com.belrifen.domainsettings.presentation.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import com.belrifen.moajanat.DispatcherProvider

@HiltViewModel
class SettingsViewModel @Inject constructor(
	private val suspendDispatcher: DispatcherProvider,
	private val observeOrFetchAppSettingsUseCase: ObserveOrFetchAppSettingsUseCase,
) : BaseViewModel() {

	/**
	 * Left internal so SettingsStateCollector can write to it, while outside code reads only
	 * settingsState.
	 */
	internal val _settingsState = MutableStateFlow(SettingsViewState())
	val settingsState = _settingsState.asStateFlow()

	init {
		getAppSettings()
	}

	/**
	 * Runs on the injected io dispatcher inside viewModelScope, so collecting ends when the view
	 * model is cleared; the collector is handed this view model to write into.
	 */
	private fun getAppSettings() = viewModelScope.launch(suspendDispatcher.io) {
		observeOrFetchAppSettingsUseCase.execute().collect(SettingsStateCollector(this@SettingsViewModel))
	}
}
