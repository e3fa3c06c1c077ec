/*
 * Fulfils SettingsRemoteDataSource by forwarding each call to SettingsApi and returning its
 * response unchanged.
 */
package settings

import com.belrifen.domainsettings.data.model.AppInfoModel
import com.belrifen.domainsettings.data.model.AppInfoResponse
import com.belrifen.domainsettings.data.model.AppSettingsResponse

class SettingsRemoteDataSourceImpl(
    private val settingsApiService: SettingsApi
) : SettingsRemoteDataSource {

    /**
     * Model fields pass straight through to the API, apart from device_id.
     */
    override suspend fun updateAppInfo(model: AppInfoModel): AppInfoResponse? {
        // A null device_id is sent as an empty string. Every other field goes through exactly as
        // the model holds it.
        return settingsApiService.updateAppInfo(
            security_code = model.security_code,
            package_name = model.package_name,
            version_code = model.version_code,
            device_id = model.device_id ?: "",
            fcm_token = model.fcm_token
        )
    }

    /**
     * No mapping or error handling happens here, so exceptions from the API call reach the caller.
     */
    override suspend fun fetchAppSettings(): AppSettingsResponse? {
        return settingsApiService.fetchAppSettings()
    }
}
