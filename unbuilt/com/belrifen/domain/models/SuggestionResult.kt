/*
 * Pairs a message text with a boolean state flag.
 */
package com.belrifen.domain.models

data class SuggestionResult(
     val msg : String,
    val state: Boolean
)
