package com.belrifen.domainsettings.presentation

import com.belrifen.domainsettings.domain.model.AppSettingsEntity

/**
 * AppSettingsViewState is an immutable data class representing the state of app settings in the application.
 *
 * @property isLoading Indicates whether the app settings are currently being loaded (true if loading is in progress).
 * @property error Represents the error that occurred while loading the settings, [ScreenState.NoError] if none.
 * @property isSettingsLoaded Indicates whether the app settings have been successfully loaded (true if settings are loaded).
 * @property appSettingsEntity The actual app settings data (nullable). Contains the app settings entity, if available.
 */
data class AppSettingsViewState(
    val isLoading: Boolean = false,
    val error: ScreenState = ScreenState.NoError,
    val isSettingsLoaded: Boolean = false,
    val appSettingsEntity: AppSettingsEntity? = null
)
