/*
 * Result of an update check: no update, an optional update, or a mandatory update that also
 * carries forcedUntil, with message and URL passed to the base fields.
 */
package com.belrifen.domain.models.update

sealed class UpdateInfo(
    val updateMessage: String = "",
    val updateUrl: String = "",
) {
    object None : UpdateInfo()
    data class Normal(
        val msg: String,
        val url: String
    ) : UpdateInfo(msg, url)

    data class Mandatory(
        val forcedUntil: String?,
        val msg: String,
        val url: String
    ) : UpdateInfo(msg, url)
}
