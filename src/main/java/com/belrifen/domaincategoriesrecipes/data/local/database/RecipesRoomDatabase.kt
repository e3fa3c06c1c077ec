/*
 * Declares the Room database holding the category and recipe tables and exposes one DAO for each.
 */
package com.belrifen.domaincategoriesrecipes.data.local.database

import com.belrifen.domaincategoriesrecipes.data.local.dao.CategoryDao
import com.belrifen.domaincategoriesrecipes.data.local.dao.RecipeDao
import androidx.room.Database
import androidx.room.RoomDatabase
import com.belrifen.domaincategoriesrecipes.data.local.models.CategoryDto
import com.belrifen.domaincategoriesrecipes.data.local.models.RecipeDto

/**
 * Schema version 1; exportSchema false stops Room from writing a schema JSON file at build time.
 */
@Database(
    entities = [CategoryDto::class, RecipeDto::class],
    version = 1,
    exportSchema = false
)
abstract class RecipesRoomDatabase : RoomDatabase() {

    abstract fun categoryDao(): CategoryDao
    abstract fun recipeDao(): RecipeDao

}
