/*
 * Domain result of updateAppInfo; state is false unless the mapper sets it.
 */
package com.belrifen.domainsettings.domain.model

data class AppInfoResponseEntity(
    val msg: String,
    val state: Boolean = false,
)
