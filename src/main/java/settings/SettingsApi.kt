/*
 * Retrofit endpoints for the settings service. One GET sends app and device details as query
 * parameters, and the other fetches app settings.
 */
package settings

import com.belrifen.domainsettings.data.model.AppInfoResponse
import com.belrifen.domainsettings.data.model.AppSettingsResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface SettingsApi {

    /**
     * Each argument becomes a query parameter with the same name, and the declared response type
     * allows null.
     */
    @GET("/api2/editAppInfo.php")
    suspend fun updateAppInfo(
        @Query("security_code") security_code: String,
        @Query("package_name") package_name: String,
        @Query("version_code") version_code : String,
        @Query("device_id") device_id: String,
        @Query("fcm_token") fcm_token: String
    ): AppInfoResponse?

    @GET("/api2/static/setting")
    suspend fun fetchAppSettings(): AppSettingsResponse?
}
