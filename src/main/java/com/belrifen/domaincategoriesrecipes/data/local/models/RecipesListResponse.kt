/*
 * kotlinx.serialization model of a paged recipe-list reply; every field except state, and each
 * list entry, may be null, so readers must check before use.
 */
package com.belrifen.domaincategoriesrecipes.data.local.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RecipesListResponse(
    val count: Int?,
    val data: List<RecipeResponse?>?,
    val page: String?,
    val msg: String?,
    val state: Boolean
) {
    /**
     * JSON keys match the property names except file_link, which SerialName binds to fileLink.
     */
    @Serializable
    data class RecipeResponse(
        val id: String?,
        val title: String?,
        val no_of_visitors: String?,
        val cat_id: String?,
        val cat_name: String?,
        val img: String?,
        @SerialName("file_link") val fileLink: String?
    )
}
