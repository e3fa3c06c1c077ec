/*
 * Maps a settings JSON reply with Moshi as nested classes: client, then android, then groups for
 * ads, update prompts and an extra page. Every property is nullable, so a missing key or a JSON
 * null gives null.
 */
package com.belrifen.data.remote.models

import com.squareup.moshi.Json

data class SettingsResponse(
    @Json(name = "client") val client: Client?
) {
    data class Client(
        @Json(name = "android") val android: Android?
    ) {
        data class Android(
            @Json(name = "AdSenseConfigs") val adSenseConfigs: AdSenseConfigs?,
            @Json(name = "update") val update: Update?,
            @Json(name = "privacyPolicyUrl") val privacyPolicyUrl: String?,
            @Json(name = "donationUrl") val donationUrl: String?,
            @Json(name = "version") val version: String?,
            @Json(name = "extraPage") val extraPage: ExtraPage?,
            @Json(name = "isInAppReviewEnabled") val isInAppReviewEnabled: Boolean?
        ) {
            /**
             * The counts are Int?, so a missing value stays distinct from zero.
             */
            data class AdSenseConfigs(
                @Json(name = "isFullScreenEnabled") val isFullScreenEnabled: Boolean?,
                @Json(name = "numberOfAdsAction") val numberOfAdsAction: Int?,
                @Json(name = "numberOfNativeAds") val numberOfNativeAds: Int?
            )

            /**
             * forcedUntil is kept as an unparsed String, so callers decide how to read it.
             */
            data class Update(
                @Json(name = "forcedUntil") val forcedUntil: String?,
                @Json(name = "message") val message: String?,
                @Json(name = "updateUrl") val updateUrl: String?
            )
            data class ExtraPage(
                @Json(name = "title") val title: String?,
                @Json(name = "url") val url: String?,
                @Json(name = "icon") val icon: String?
            )
        }
    }
}
