/*
 * Reads and changes the favourite state of recipes through the RecipeDao, mapping between Recipe
 * and RecipeDto with the injected mappers.
 */
package com.belrifen.domaincategoriesrecipes.data.local

import com.belrifen.domaincategoriesrecipes.data.local.dao.RecipeDao
import com.belrifen.domaincategoriesrecipes.data.local.mapper.Mapper
import com.belrifen.domaincategoriesrecipes.data.local.models.RecipeDto
import com.belrifen.domaincategoriesrecipes.domain.models.Recipe
import com.belrifen.domaincategoriesrecipes.domain.repository.FavoriteRecipesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class FavoriteRecipesRepositoryImpl @Inject constructor(
    private val dao: RecipeDao,
    private val recipeToDtoMapper: Mapper<Recipe, RecipeDto>,
    private val recipeDtoToDomainMapper: Mapper<RecipeDto, Recipe>
) : FavoriteRecipesRepository {
    /**
     * Passes id and fav to the DAO unchanged and returns its Int result. This method does not
     * check fav's value.
     */
    override suspend fun changeRecipeFav(id: String, fav: Int): Int {
        return dao.setFavorite(id, fav)
    }

    /**
     * Maps the whole recipe to a DTO and returns the DAO's Int result.
     */
    suspend fun updateRecipe(recipe: Recipe): Int {
        return dao.update(recipeToDtoMapper.map(recipe))
    }

    override suspend fun getAllFavRecipe(): List<Recipe> {
        val favRecipes = mutableListOf<Recipe>()

        // first() takes one snapshot of the favourites flow, so the list won't reflect later
        // changes.
        dao.getFavoriteRecipes().first().forEach { recipeDto ->
            val recipe = recipeDtoToDomainMapper.map(recipeDto)
            favRecipes.add(recipe)
        }

        return favRecipes
    }

    suspend fun isRecipeInFav(recipe: Recipe): Boolean {
        val isInFav = dao.isFavorite(recipe.id)
        // Any positive value from the DAO means a favourite, and zero or less gives false.
        return isInFav > 0
    }
}
