/*
 * Holds five string fields defaulting to empty, except device_id, which defaults to null.
 */
package com.belrifen.domainsettings.data.model

data class AppInfoModel(
    val security_code: String = "",
    val package_name: String = "",
    val version_code: String = "",
    val device_id: String? = null,
    val fcm_token: String = "",
)
