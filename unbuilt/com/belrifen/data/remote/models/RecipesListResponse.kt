/*
 * Moshi model for one page of recipes, with the same paging wrapper as the category list.
 */
package com.belrifen.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Count arrives as a number while page arrives as a string, and state must be present and
 * non-null.
 */
@JsonClass(generateAdapter = true)
data class RecipesListResponse(
    @Json(name = "count")
    val count: Int?,
    @Json(name = "data")
    val data: List<RecipeResponse>?,
    @Json(name = "page")
    val page: String?,
    @Json(name = "msg")
    val msg: String?,
    @Json(name = "state")
    val state: Boolean
) {

    /**
     * The JSON key "file_link" maps to fileLink, and the visitor count arrives as a string.
     */
    @JsonClass(generateAdapter = true)
    data class RecipeResponse(
        @Json(name = "id")
        val id: String?,
        @Json(name = "title")
        val title: String?,
        @Json(name = "no_of_visitors")
        val no_of_visitors: String?,
        @Json(name = "cat_id")
        val cat_id: String?,
        @Json(name = "cat_name")
        val cat_name: String?,
        @Json(name = "img")
        val img: String?,
        @Json(name = "file_link")
        val fileLink: String?
    )
}
