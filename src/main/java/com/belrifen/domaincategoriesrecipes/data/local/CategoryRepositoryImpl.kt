/*
 * Saves and loads categories through the DAO, converting between Category and CategoryDto with the
 * two injected mappers. Reads take one snapshot of the DAO's flow, and writes insert one category
 * per DAO call.
 */
package com.belrifen.domaincategoriesrecipes.data.local

import com.belrifen.domaincategoriesrecipes.data.local.dao.CategoryDao
import com.belrifen.domaincategoriesrecipes.data.local.mapper.Mapper
import com.belrifen.domaincategoriesrecipes.data.local.models.CategoryDto
import com.belrifen.domaincategoriesrecipes.domain.models.Category
import com.belrifen.domaincategoriesrecipes.domain.repository.CategoryRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.first

class CategoryRepositoryImpl @Inject constructor(
    private val dao: CategoryDao,
    private val categoryDtoToDomainMapper: Mapper<CategoryDto, Category>,
    private val categoryDomainToDtoMapper: Mapper<Category, CategoryDto>
) : CategoryRepository {

    private suspend fun insertCategory(category: Category): Long {
        val categoryDto = categoryDomainToDtoMapper.map(category)
        return dao.insert(categoryDto)
    }

    override suspend fun getAllCategory(): List<Category> {
        val categories = ArrayList<Category>()

        // first() takes only the current emission and then cancels the flow, so the result is a
        // snapshot that won't update later.
        dao.getAllCategories().first().forEach {
            val category = categoryDtoToDomainMapper.map(it)
            categories.add(category)
        }

        return categories
    }

    override suspend fun insertAllCategory(list: List<Category>) {
         // Inserts sequentially in list order and discards the returned row ids. An empty list
         // inserts nothing.
         list.asFlow().collect {
            insertCategory(it)
        }
    }
}
