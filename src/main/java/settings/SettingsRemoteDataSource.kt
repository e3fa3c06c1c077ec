/*
 * Puts the two settings network calls, reporting app info and fetching app settings, behind
 * suspend functions.
 */
package settings

import com.belrifen.domainsettings.data.model.AppInfoModel
import com.belrifen.domainsettings.data.model.AppInfoResponse
import com.belrifen.domainsettings.data.model.AppSettingsResponse

/**
 * Both results are nullable, so callers handle a null response from either call.
 */
interface SettingsRemoteDataSource {
    suspend fun updateAppInfo(model: AppInfoModel): AppInfoResponse?
    suspend fun fetchAppSettings(): AppSettingsResponse?
}
