package com.belrifen.domaincategoriesrecipes.domain.models

/**
 * A recipe category; icon is an image file name under the app's assets.
 */
data class Category(
    val id: String,
    val name: String,
    val folderName: String,
    val icon: String,
)
