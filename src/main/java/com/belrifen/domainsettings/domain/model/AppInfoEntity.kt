/*
 * App info sent by updateAppInfo; every field except deviceId defaults to empty.
 */
package com.belrifen.domainsettings.domain.model

data class AppInfoEntity(
    val securityCode: String = "",
    val packageName: String = "",
    val versionCode: String = "",
    val deviceId: String? = null,
    val fcmToken: String = "",
)
