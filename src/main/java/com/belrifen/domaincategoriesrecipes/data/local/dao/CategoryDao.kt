/*
 * Inserts single categories and returns a Long for each. It also exposes all stored categories as
 * a Flow that emits whole lists.
 */
package com.belrifen.domaincategoriesrecipes.data.local.dao

import com.belrifen.domaincategoriesrecipes.data.local.models.CategoryDto
import kotlinx.coroutines.flow.Flow

/**
 * Queries of category_table; CategoryDaoImpl runs them.
 */
interface CategoryDao {
    suspend fun insert(dto: CategoryDto): Long
    fun getAllCategories(): Flow<List<CategoryDto>>
}
