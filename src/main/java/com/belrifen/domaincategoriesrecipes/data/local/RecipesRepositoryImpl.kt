/*
 * Serves recipes from a Room DAO and seeds it from three bundled JSON asset pages, converting
 * between database DTOs, asset response entries and domain Recipe objects through injected
 * mappers. insertAllRecipes decodes each page with the injected Json and inserts its recipes one
 * at a time. Reads, searches and updates go straight through the DAO and map results back to
 * Recipe, so they only see asset recipes after insertAllRecipes has stored them.
 */
package com.belrifen.domaincategoriesrecipes.data.local

import com.belrifen.domaincategoriesrecipes.data.local.mapper.Mapper
import app.seed.data.readAsset
import com.belrifen.domaincategoriesrecipes.data.local.dao.RecipeDao
import com.belrifen.domaincategoriesrecipes.domain.repository.RecipeRepository
import android.content.Context
import com.belrifen.domaincategoriesrecipes.data.local.models.RecipeDto
import com.belrifen.domaincategoriesrecipes.data.local.models.RecipesListResponse
import com.belrifen.domaincategoriesrecipes.domain.models.Recipe
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json

class RecipesRepositoryImpl @Inject constructor(
    private val dao: RecipeDao,
    private val recipeToDtoMapper: Mapper<Recipe, RecipeDto>,
    private val recipeDtoToDomainMapper: Mapper<RecipeDto, Recipe>,
    private val recipeResponseToDomainMapper: Mapper<RecipesListResponse.RecipeResponse, Recipe>,
    @param:ApplicationContext private val context: Context,
    private val json: Json
) : RecipeRepository {

    // Reads the bundled asset "content<page>.json" and maps its non-null entries
    private fun getRecipesList(page: String): List<Recipe> {
        // For page "2" this opens content2.json from the app's assets.
        val jsonString = readAsset(context.assets, "content$page.json")
        val response = json.decodeFromString<RecipesListResponse>(jsonString)
        // A missing or null data array yields an empty list instead of failing.
        return response.data?.mapNotNull { it?.let { recipeResponseToDomainMapper.map(it) } } ?: emptyList()
    }

    private suspend fun insertRecipe(recipe: Recipe): Long = dao.insert(recipeToDtoMapper.map(recipe))

    suspend fun updateRecipe(recipe: Recipe): Int =
        dao.update(recipeToDtoMapper.map(recipe))

    override suspend fun getAllRecipe(categoryId: String, pageSize: Int) =
        dao.getRecipesByCategory(categoryId, pageSize).map {
            recipeDtoToDomainMapper.map(it)
        }

    override suspend fun getRecipe(id: String): Recipe =
        recipeDtoToDomainMapper.map(dao.getRecipeById(id))

    override suspend fun insertAllRecipes() {
        // Pages are processed in order and nothing wraps them in a transaction, so an exception on
        // page 2 leaves page 1's recipes already inserted.
        val pages = listOf("1", "2", "3")
        for (page in pages) {
            val allRecipes = getRecipesList(page)
            allRecipes.forEach {
                insertRecipe(it)
            }
        }
    }

    override suspend fun searchRecipesList(query: String, pageSize: Int): List<Recipe> {
        // first() takes only the current emission, so the result is a snapshot rather than a live
        // stream.
        val recipes = dao.searchRecipes(query, pageSize).first()
        return recipes.map { recipeDtoToDomainMapper.map(it) }
    }

    private val pageSize = 20
}
