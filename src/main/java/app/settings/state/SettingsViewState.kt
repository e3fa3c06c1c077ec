package app.settings.state

import com.belrifen.domainsettings.domain.model.AppSettingsEntity
import com.belrifen.domainsettings.presentation.ScreenState

/**
 * This class consists of the list of all the views along with their respective states
 * and all of the data that is to be binded
 * */
data class SettingsViewState(
    val isLoading: Boolean = true,
    val isSettingsLoaded: Boolean = false,
    val error: ScreenState = ScreenState.NoError,
    val appSettingsEntity: AppSettingsEntity? = null,
    val privacyPolicyLink: String? = null,
    val donationLink: String? = null,
    val extraPageInfo: AppSettingsEntity.ExtraPageEntity? = null
)
