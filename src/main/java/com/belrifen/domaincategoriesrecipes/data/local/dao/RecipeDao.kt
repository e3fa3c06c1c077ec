/*
 * Declares recipe storage access: single inserts and updates, a favourite flag read and written as
 * an Int, keyword search and category listing by offset, and lookup by id.
 */
package com.belrifen.domaincategoriesrecipes.data.local.dao

import com.belrifen.domaincategoriesrecipes.data.local.models.RecipeDto
import kotlinx.coroutines.flow.Flow

/**
 * Queries of recipes_table; RecipeDaoImpl runs them. Pages hold 20 recipes.
 */
interface RecipeDao {
    suspend fun insert(dto: RecipeDto): Long
    fun getFavoriteRecipes(): Flow<List<RecipeDto>>
    fun setFavorite(id: String, isFavorite: Int): Int
    fun searchRecipes(keyword: String, offSet: Int): Flow<List<RecipeDto>>
    /**
     * This is not a suspend function, so it runs on the caller's thread.
     */
    fun getRecipeById(id: String): RecipeDto
    suspend fun isFavorite(id: String): Int
    fun getRecipesByCategory(categoryId: String, offSet: Int): List<RecipeDto>
    suspend fun update(dto: RecipeDto): Int
}
