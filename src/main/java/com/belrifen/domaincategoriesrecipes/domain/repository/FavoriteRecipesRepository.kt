/*
 * Sets a recipe's favourite flag by id using an Int value, and lists every favourite recipe.
 */
package com.belrifen.domaincategoriesrecipes.domain.repository

import com.belrifen.domaincategoriesrecipes.domain.models.Recipe

interface FavoriteRecipesRepository {
    suspend fun changeRecipeFav(id: String, fav: Int): Int
    suspend fun getAllFavRecipe(): List<Recipe>
}
