/*
 * Immutable app settings model: nullable links and version, plus optional ad, update and
 * extra-page sections, each of which may be null.
 */
package com.belrifen.domainsettings.domain.model

import androidx.compose.runtime.Immutable

@Immutable
data class AppSettingsEntity(
    val privacyPolicyUrl: String?,
    val donationUrl: String?,
    val version: String?,
    val isInAppReviewEnabled: Boolean,
    val adSenseConfigs: AdSenseConfigsEntity?,
    val update: UpdateEntity?,
    val extraPage: ExtraPageEntity?,
) {
    @Immutable
    data class AdSenseConfigsEntity(
        val isFullScreenEnabled: Boolean,
        val numberOfAdsAction: Int,
        val numberOfNativeAds: Int,
    )

    @Immutable
    data class UpdateEntity(
        val forcedUntil: String?,
        val message: String?,
        val updateUrl: String?,
    )

    @Immutable
    data class ExtraPageEntity(
        val title: String?,
        val url: String?,
        val icon: String?,
    )
}
