/*
 * Room entity for rows of category_table, keyed by catId; @Parcelize makes it Parcelable so a
 * category can be passed in a Bundle.
 */
package com.belrifen.domaincategoriesrecipes.data.local.models

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "category_table")
data class CategoryDto(
    @PrimaryKey
    val catId: String,
    val catName : String,
    val catFolderName: String,
    val catIcon : String
): Parcelable
