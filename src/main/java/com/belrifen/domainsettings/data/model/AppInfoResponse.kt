/*
 * Holds a message and an optional boolean state decoded from a JSON response with
 * kotlinx.serialization.
 */
package com.belrifen.domainsettings.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppInfoResponse(
    @SerialName("msg")
    val msg: String?,
    @SerialName("state")
    val state: Boolean?
)
