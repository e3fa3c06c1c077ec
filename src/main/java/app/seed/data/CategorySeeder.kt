/*
 * Seeds the category and recipe repositories once, gated by a flag from the preferences store.
 * seed takes only the flag's first emitted value and returns early when it is true. Otherwise it
 * inserts the fixed categories, then recipes.
 */
package app.seed.data

import com.belrifen.domaincategoriesrecipes.domain.repository.CategoryRepository
import com.belrifen.domaincategoriesrecipes.domain.repository.RecipeRepository
import preferences.PreferencesStore
import kotlinx.coroutines.flow.first
import com.belrifen.domaincategoriesrecipes.domain.models.Category

class CategorySeeder(
    private val categoryRepository: CategoryRepository,
    private val recipeRepository: RecipeRepository,
    private val preferences: PreferencesStore,
) {
    suspend fun seed() {
        if (preferences.observeDbSeeded().first()) return

        val categories = buildCategories()
        categoryRepository.insertAllCategory(categories)
        recipeRepository.insertAllRecipes()
        // Set last, so if either insert throws, the flag stays unset and the next seed call
        // retries.
        preferences.markSeeded()
    }

    private fun buildCategories(): List<Category> =
        arrayListOf(
            Category("1", "المعجنات", "Pastries", "baker.jpg"),
            Category("4", "حلويات سريعة", "Sweets", "sweets.jpg"),
            Category("10", "أكلات عربية", "MainDishes", "arabicFood.png"),
            Category("26", "البيتزا", "Pizza", "pizza.png"),
            Category("13", "السلطات", "Salat", "salat.png"),
        )
}
