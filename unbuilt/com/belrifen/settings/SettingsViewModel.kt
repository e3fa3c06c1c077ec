/*
 * Holds the settings-derived values the settings screens observe: privacy policy URL, donation URL
 * and extra page state, each a LiveData that starts at null.
 */
package com.belrifen.settings

import androidx.lifecycle.MutableLiveData
import com.belrifen.core.base.baseFragment.BaseViewModel
import com.belrifen.domain.models.AppSettings
import repository.SettingsRepository

class SettingsViewModel(
    val settingsRepository: SettingsRepository?
) : BaseViewModel() {

    val privacyPolicyUrl = MutableLiveData<String?>(null)
    /**
     * Both names refer to one LiveData object, as do the donation and extra-page holders and their
     * Data aliases below.
     */
    val privacyPolicyUrlData: MutableLiveData<String?> = privacyPolicyUrl

    private val _donationUrl = MutableLiveData<String?>(null)
    val donationUrlData: MutableLiveData<String?> = _donationUrl

    private val _extraPageState = MutableLiveData<AppSettings.ExtraPage?>(null)
    val extraPageStateData: MutableLiveData<AppSettings.ExtraPage?> = _extraPageState

    fun loadDonationUrl() {
        // Reads the repository's current settings only once per call; a null repository or
        // unloaded settings leave the holder unchanged.
        settingsRepository?.getAppSettings()?.value?.let { settings ->
            _donationUrl.j(settings.donationUrl)
        }
    }

    fun loadExtraPage() {
        settingsRepository?.getAppSettings()?.value?.let { settings ->
            _extraPageState.j(settings.extraPage)
        }
    }
}
