/*
 * Reads all categories and stores a given list. Both functions suspend, so callers need a
 * coroutine.
 */
package com.belrifen.domaincategoriesrecipes.domain.repository

import com.belrifen.domaincategoriesrecipes.domain.models.Category

interface CategoryRepository {
    suspend fun getAllCategory(): List<Category>
    suspend fun insertAllCategory(list: List<Category>)
}
