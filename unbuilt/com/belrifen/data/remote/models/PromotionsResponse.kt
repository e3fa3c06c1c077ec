/*
 * Moshi field mapping for one promotion, with an id, a title, an image URL and an action URL.
 */
package com.belrifen.data.remote.models

import com.squareup.moshi.Json

data class PromotionsResponse(
    @Json(name = "actionUrl")
    val actionUrl: String?,
    
    @Json(name = "id")
    val id: Int?,
    
    @Json(name = "imageUrl")
    val imageUrl: String?,
    
    @Json(name = "title")
    val title: String?
)
