/*
 * Turns each Outcome from the settings flow into a new SettingsViewState, written straight into
 * the view model's shared mutable state. Loading is cleared whichever way the Outcome goes.
 */
package com.belrifen.feature_side_menu

import app.settings.state.SettingsViewState
import com.belrifen.domainsettings.domain.model.AppSettingsEntity
import com.belrifen.domainsettings.presentation.ScreenState
import kotlinx.coroutines.flow.FlowCollector
import core.Outcome

internal class SettingsStateCollector(
	private val model: SettingsViewModel
) : FlowCollector<Outcome<AppSettingsEntity>> {

	override suspend fun emit(value: Outcome<AppSettingsEntity>) {
		// Any value that is not Success is read as Outcome.Failure.
		val data = value as? Outcome.Success<AppSettingsEntity>
		// mapError turns the failure's error into a ScreenState, and a success always gives
		// NoError.
		val error =
			if (data == null) model.mapError((value as Outcome.Failure).error) else ScreenState.NoError
		// copy keeps the fields not named here; on failure the entity and all three link fields
		// become null and isSettingsLoaded is false.
		model._settingsState.value = model._settingsState.value.copy(
			isLoading = false,
			isSettingsLoaded = data != null,
			error = error,
			appSettingsEntity = data?.data,
			privacyPolicyLink = data?.data?.privacyPolicyUrl,
			donationLink = data?.data?.donationUrl,
			extraPageInfo = data?.data?.extraPage
		)
	}
}
