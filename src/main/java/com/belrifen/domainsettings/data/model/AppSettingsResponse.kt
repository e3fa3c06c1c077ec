/*
 * Decodes a nested JSON settings payload with kotlinx.serialization, from client down to android,
 * whose ad, update and extra-page sections are nested classes. Each property is nullable but has
 * no default, so every key must appear, possibly as null, unless the Json instance relaxes this.
 */
package com.belrifen.domainsettings.data.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class AppSettingsResponse(
    val client: Client?
) {
    @Serializable
    data class Client(
        val android: Android?
    ) {
        @Serializable
        data class Android(
            @SerialName("AdSenseConfigs") val adSenseConfigs: AdSenseConfigs?,
            val update: Update?,
            val privacyPolicyUrl: String?,
            val donationUrl: String?,
            val version: String?,
            val extraPage: ExtraPage?,
            val isInAppReviewEnabled: Boolean?
        ) {
            @Serializable
            data class AdSenseConfigs(
                val isFullScreenEnabled: Boolean?,
                val numberOfAdsAction: Int?,
                val numberOfNativeAds: Int?
            )

            @Serializable
            data class Update(
                val forcedUntil: String?,
                val message: String?,
                val updateUrl: String?
            )

            @Serializable
            data class ExtraPage(
                val title: String?,
                val url: String?,
                val icon: String?
            )
        }
    }
}
