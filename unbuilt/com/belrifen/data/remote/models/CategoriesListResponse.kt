/*
 * Moshi model for one page of categories, holding paging fields and the categories on that page.
 */
package com.belrifen.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * State is not nullable, so the generated adapter rejects any JSON that lacks "state" or sets it
 * to null.
 */
@JsonClass(generateAdapter = true)
data class CategoriesListResponse(
    @Json(name = "count")
    val count: Int?,
    @Json(name = "data")
    val data: List<CategoryResponse>?,
    @Json(name = "page")
    val page: String?,
    @Json(name = "msg")
    val msg: String?,
    @Json(name = "state")
    val state: Boolean
) {

    /**
     * Every category field is nullable, so an entry with missing keys still parses.
     */
    @JsonClass(generateAdapter = true)
    data class CategoryResponse(
        @Json(name = "cat_id")
        val cat_id: String?,
        @Json(name = "cat_name")
        val cat_name: String?,
        @Json(name = "cat_folder_name")
        val cat_folder_name: String?,
        @Json(name = "cat_icon")
        val cat_icon: String?
    )
}
