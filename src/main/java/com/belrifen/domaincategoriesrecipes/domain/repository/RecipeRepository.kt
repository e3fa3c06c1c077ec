/*
 * Fetches a category's recipes or search results using a pageSize, fetches one recipe by id, and
 * runs a bulk insert that takes no input.
 */
package com.belrifen.domaincategoriesrecipes.domain.repository

import com.belrifen.domaincategoriesrecipes.domain.models.Recipe

interface RecipeRepository {
    suspend fun getAllRecipe(categoryId: String, pageSize: Int): List<Recipe>
    suspend fun getRecipe(id: String): Recipe
    suspend fun insertAllRecipes()
    suspend fun searchRecipesList(query: String, pageSize: Int): List<Recipe>
}
