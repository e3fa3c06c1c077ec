package com.belrifen.feature_side_menu

import app.settings.state.SettingsViewState
import com.belrifen.domainsettings.domain.model.AppSettingsEntity
import com.belrifen.domainsettings.presentation.ScreenState
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource

internal class SettingsStateCollector(
	private val model: SettingsViewModel
) : FlowCollector<Resource<AppSettingsEntity>> {

	override suspend fun emit(value: Resource<AppSettingsEntity>) {
		// Any value that is not Success is read as Resource.Error.
		val data = value as? Resource.Success<AppSettingsEntity>
		val error =
			if (data == null) model.mapError((value as Resource.Error).error) else ScreenState.NoError
		// On error, data is null, so the entity and all three links are cleared instead of keeping
		// earlier values.
		model._settingsState.value = model._settingsState.value.copy(
			isLoading = false,
			isSettingsLoaded = data != null,
			error = error,
			appSettingsEntity = data?.data,
			privacyPolicyLink = data?.data?.privacyPolicyUrl,
			donationLink = data?.data?.donationUrl,
			extraPage = data?.data?.extraPage
		)
	}
}
