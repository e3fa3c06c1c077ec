package com.belrifen.domaincategoriesrecipes.domain.models

/**
 * A recipe; img and fileLink are paths under the app's assets.
 */
data class Recipe(
    val id: String,
    val name: String,
    val img: String,
    val fileLink: String,
    val noOfVisitors: String,
    val isFav: Boolean,
    val categoryId: String,
    val categoryName: String,
)
