/*
 * Maps settings and app-info data in three directions: server settings into the app's settings
 * entity, the app-info entity into the request model, and the server's reply into a domain result.
 * Each mapper copies field by field with no lookups.
 */
package com.belrifen.domainsettings.data.mapper

import com.belrifen.domaincategoriesrecipes.data.local.mapper.Mapper
import com.belrifen.domainsettings.data.model.AppInfoModel
import com.belrifen.domainsettings.data.model.AppInfoResponse
import com.belrifen.domainsettings.data.model.AppSettingsResponse
import com.belrifen.domainsettings.domain.model.AppInfoEntity
import com.belrifen.domainsettings.domain.model.AppInfoResponseEntity
import com.belrifen.domainsettings.domain.model.AppSettingsEntity

/**
 * The server's settings (client.android) to the app's settings; a missing block stays null,
 * missing flags are false and missing counts 0.
 */
class AppSettingsResponseMapper : Mapper<AppSettingsResponse, AppSettingsEntity> {
    override fun map(input: AppSettingsResponse): AppSettingsEntity {
        // This is null when client or android is missing. Every field below then falls back: to
        // null, or to false for the review flag.
        val android = input.client?.android
        return AppSettingsEntity(
            privacyPolicyUrl = android?.privacyPolicyUrl,
            donationUrl = android?.donationUrl,
            version = android?.version,
            isInAppReviewEnabled = android?.isInAppReviewEnabled ?: false,
            adSenseConfigs = android?.adSenseConfigs?.let {
                // For example, isFullScreenEnabled null, numberOfAdsAction 3 and numberOfNativeAds
                // null give (false, 3, 0).
                AppSettingsEntity.AdSenseConfigsEntity(
                    it.isFullScreenEnabled ?: false, it.numberOfAdsAction ?: 0, it.numberOfNativeAds ?: 0
                )
            },
            update = android?.update?.let { AppSettingsEntity.UpdateEntity(it.forcedUntil, it.message, it.updateUrl) },
            extraPage = android?.extraPage?.let { AppSettingsEntity.ExtraPageEntity(it.title, it.url, it.icon) },
        )
    }
}

/**
 * Copies each field across under its snake_case name; no value is altered.
 */
class AppInfoEntityToModelMapper : Mapper<AppInfoEntity, AppInfoModel> {
    override fun map(input: AppInfoEntity) = AppInfoModel(
        security_code = input.securityCode,
        package_name = input.packageName,
        version_code = input.versionCode,
        device_id = input.deviceId,
        fcm_token = input.fcmToken,
    )
}

class AppInfoResponseToDomainMapper : Mapper<AppInfoResponse, AppInfoResponseEntity> {
    /**
     * A null msg becomes empty and a null state becomes false, so the entity never holds null.
     */
    override fun map(input: AppInfoResponse) = AppInfoResponseEntity(input.msg.orEmpty(), input.state ?: false)
}
