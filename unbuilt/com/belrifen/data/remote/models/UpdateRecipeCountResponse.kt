/*
 * Maps a recipe-count update reply; noOfVisitors stays a String, so callers must parse any number
 * from it.
 */
package com.belrifen.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateRecipeCountResponse(
    @Json(name = "msg")
    val msg: String?,
    @Json(name = "no_of_visitors")
    val noOfVisitors: String?,
    @Json(name = "state")
    val state: Boolean?
)
