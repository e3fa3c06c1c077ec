package settings

import com.belrifen.domainsettings.data.model.AppInfoResponse
import com.belrifen.domainsettings.data.model.AppSettingsResponse
import k4.f_2
import k4.t_2

/**
 * Both calls return nullable responses, so callers have to handle a null result.
 */
interface SettingsApi {

    @f_2("/api2/editAppInfo.php")
    suspend fun updateAppInfo(
        @t_2("security_code") security_code: String,
        @t_2("package_name") package_name: String,
        @t_2("version_code") version_code : String,
        @t_2("device_id") device_id: String,
        @t_2("fcm_token") fcm_token: String
    ): AppInfoResponse?

    @f_2("/api2/static/setting")
    suspend fun fetchAppSettings(): AppSettingsResponse?
}
