/*
 * Fills an in-memory Room database with 25 recipes of category 1 and one of category 2. It then
 * checks that the DAO's category listing and its title search return pages of 20 in id order, with
 * the second argument picking the page.
 */
package com.belrifen.domaincategoriesrecipes.data.local.database

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.belrifen.domaincategoriesrecipes.data.local.models.RecipeDto
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecipeDaoPagingTest {
    /**
     * Each test instance gets a fresh database. Main-thread queries are allowed because
     * getRecipesByCategory is called directly on the test thread.
     */
    private val dao = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), RecipesRoomDatabase::class.java)
        .allowMainThreadQueries().build().recipeDao()

    init {
        runBlocking {
            (1001..1025).forEach { dao.insert(RecipeDto("$it", "", "", "pie $it", "0", false, "1", "c")) }
            // Its title also contains pie, so the search finds it while category 1 does not.
            dao.insert(RecipeDto("2001", "", "", "pie of another category", "0", false, "2", "d"))
        }
    }

    @Test
    fun aCategoryComesTwentyRecipesAPageInIdOrder() {
        assertEquals((1001..1020).map { "$it" }, dao.getRecipesByCategory("1", 0).map { it.id })
        // Page 1 holds the five left over from 25.
        assertEquals((1021..1025).map { "$it" }, dao.getRecipesByCategory("1", 1).map { it.id })
        assertEquals(0, dao.getRecipesByCategory("1", 2).size)
    }

    @Test
    fun searchPagesTheSameWayOverAllCategories() = runBlocking {
        assertEquals(20, dao.searchRecipes("pie", 0).first().size)
        // There are 26 matches in all, so page 1 holds the last five of category 1 and then 2001.
        assertEquals(((1021..1025).map { "$it" } + "2001"), dao.searchRecipes("pie", 1).first().map { it.id })
    }
}
