/*
 * Pairs a message string with a boolean state flag.
 */
package com.belrifen.domain.models

data class AppInfoResult(
    val msg: String,
    val state: Boolean
)
