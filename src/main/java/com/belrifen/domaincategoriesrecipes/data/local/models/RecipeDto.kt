/*
 * Room entity for recipes_table, keyed by id, linking each recipe to its category through
 * categoryId and categoryName; isFav marks favourites, and @Parcelize makes it Parcelable.
 */
package com.belrifen.domaincategoriesrecipes.data.local.models

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "recipes_table")
data class RecipeDto (
    @PrimaryKey
    val id: String,
    val fileLink: String,
    val img: String,
    val title: String,
    val noOfVisitors: String,
    val isFav: Boolean,
    val categoryId : String,
    val categoryName:String
):Parcelable
