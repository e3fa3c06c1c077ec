package com.belrifen.domainsettings.domain.model

import g2.C_2

/**
 * Each nested section is nullable, so callers must handle a missing block apart from one whose
 * fields are null.
 */
@C_2
data class AppSettingsEntity(
    val privacyPolicyUrl: String?,
    val donationUrl: String?,
    val version: String?,
    val isInAppReviewEnabled: Boolean,
    val adSenseConfigs: AdSenseConfigsEntity?,
    val update: UpdateEntity?,
    val extraPage: ExtraPageEntity?,
) {
    /**
     * Counts are plain Ints with no range check here.
     */
    @C_2
    data class AdSenseConfigsEntity(
        val isFullScreenEnabled: Boolean,
        val numberOfAdsAction: Int,
        val numberOfNativeAds: Int,
    )

    @C_2
    data class UpdateEntity(
        val forcedUntil: String?,
        val message: String?,
        val updateUrl: String?,
    )

    @C_2
    data class ExtraPageEntity(
        val title: String?,
        val url: String?,
        val icon: String?,
    )
}
