/*
 * Checks the recipe lists in the running app. A small category lists its recipes between native ad
 * placeholders, and the big one loads 20 recipes, then the rest once scrolled to the end. The
 * number of ads follows numberOfNativeAds, and favourites survive a restart. The view-model checks
 * reach the list state through launchWithNav. CategoryErrorTest composes the category grid alone
 * and reads the drawn pixels.
 */
package com.belrifen.moajanat

import android.graphics.Color
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.core.app.ActivityScenario
import app.categories.ui.CategoryListScreen
import categorylist.CategoryListViewState
import com.belrifen.domaincategoriesrecipes.domain.models.Category
import com.belrifen.domainsettings.presentation.ScreenState
import com.belrifen.featurecategory.recipeslist.RecipesListViewModel
import com.belrifen.moajanat.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import recipeslist.RecipeItem

@RunWith(RobolectricTestRunner::class)
class ListsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The four recipes of the category opened below, in list order.
     */
    private val sweets = listOf("كيك الشوكولاتة", "بسبوسة", "كنافة بالجبن", "مهلبية")

    private fun openCategory(name: String) {
        compose.waitForText(name)
        compose.onNodeWithText(name).performClick()
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    fun tappingACategoryListsItsRecipesWithTheirAdPlaceholders() {
        AppRunner.settings()
        AppRunner.launch()
        openCategory("حلويات سريعة")
        compose.waitForText(sweets[0])
        sweets.forEach { compose.onNodeWithText(it).assertExists() }
        // One Favourite button per recipe card, so four.
        assertEquals(4, compose.onAllNodesWithContentDescription("Favourite").fetchSemanticsNodes().size)
        // Two ad placeholders, matching numberOfNativeAds 2 in the stub.
        assertEquals(2, compose.onAllNodesWithText("Native Ad Placeholder").fetchSemanticsNodes().size)
        compose.onNodeWithText("تبولة").assertDoesNotExist()
    }

    @Test
    fun theBigCategoryShowsTwentyRecipesThenTheRestAfterScrollingToTheEnd() {
        AppRunner.settings()
        val app = AppRunner.launchWithNav()
        openCategory("المعجنات")
        // Waits until the back stack entry holds the view model, since viewModel() would otherwise
        // ask NewInstanceFactory to create one.
        compose.waitUntil(20_000) { app.holds<RecipesListViewModel>() }
        val viewModel = app.viewModel<RecipesListViewModel>()
        fun items() = viewModel.recipesListViewState.value.recipes
        compose.waitUntil(20_000) { items().isNotEmpty() }
        // The first page holds 20 cards with 2 ad items among them.
        assertEquals(20, items().count { it is RecipeItem.RecipeCard })
        assertEquals(2, items().count { it is RecipeItem.Ad })
        // Scrolling to the last item makes the list load the next page, bringing the cards to 25.
        compose.onNode(hasScrollToIndexAction()).performScrollToIndex(items().lastIndex)
        compose.waitUntil(20_000) { items().count { it is RecipeItem.RecipeCard } == 25 }
    }

    @Test
    fun withNoNativeAdsInTheSettingsTheListHasNone() {
        // Zero native ads leaves the 20 cards of the first page with no ad items between them.
        AppRunner.settings { it.replace("\"numberOfNativeAds\": 2", "\"numberOfNativeAds\": 0") }
        val app = AppRunner.launchWithNav()
        openCategory("المعجنات")
        compose.waitUntil(20_000) { app.holds<RecipesListViewModel>() }
        val viewModel = app.viewModel<RecipesListViewModel>()
        compose.waitUntil(20_000) { viewModel.recipesListViewState.value.recipes.isNotEmpty() }
        assertEquals(20, viewModel.recipesListViewState.value.recipes.count { it is RecipeItem.RecipeCard })
        assertEquals(0, viewModel.recipesListViewState.value.recipes.count { it is RecipeItem.Ad })
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    fun favouritesHoldExactlyTheToggledRecipesAcrossRestarts() {
        AppRunner.settings()
        val first = AppRunner.launch()
        openCategory("حلويات سريعة")
        compose.waitForText(sweets[0])
        repeat(2) {
            // Taps the first Favourite button each time. Once toggled, a card shows Unfavourite,
            // so the second click takes the next recipe, giving sweets 0 and 1.
            compose.onAllNodesWithContentDescription("Favourite").onFirst().performClick()
            // it is 0 then 1, so the waits are for one and then two Unfavourite buttons.
            compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Unfavourite").fetchSemanticsNodes().size == it + 1 }
        }
        compose.onNodeWithContentDescription("Favourites").performClick()
        compose.waitForText(sweets[1])
        compose.onNodeWithText(sweets[0]).assertExists()
        assertEquals(2, compose.onAllNodes(hasContentDescription("Unfavourite")).fetchSemanticsNodes().size)
        // Removes the first favourite listed, sweets 0, which leaves sweets 1.
        compose.onAllNodesWithContentDescription("Unfavourite").onFirst().performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Unfavourite").fetchSemanticsNodes().size == 1 }
        // Closing the activity leaves only what was stored for the next launch to show.
        first.close()

        AppRunner.launch()
        compose.onNodeWithContentDescription("Favourites").performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithContentDescription("Unfavourite").fetchSemanticsNodes().size == 1 }
        compose.onNodeWithText(sweets[1]).assertExists()
        compose.onNodeWithText(sweets[0]).assertDoesNotExist()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            AppRunner.server
        }
    }
}

/**
 * In a class of its own: another graphics mode is another sandbox, where AppRunner would start a
 * second settings server and point the app at it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CategoryErrorTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun anErrorIsDrawnOverTheCategoryGrid() {
        // Launched without AppRunner, so no settings server runs in this sandbox.
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        val categories = (1..4).map { Category("$it", "category $it", "", "pizza.png") }
        scenario.onActivity {
            // The screen is composed alone, with a network error, four categories and no-op
            // callbacks.
            it.setContent { CategoryListScreen(CategoryListViewState(error = ScreenState.NetworkError, categories = categories), { _, _ -> }, {}, {}, {}, {}) }
        }
        compose.waitForText("No Internet Connection")
        // The red the error is expected to be drawn in.
        val red = Color.rgb(0xE6, 0x36, 0x44)
        scenario.onActivity { activity ->
            val bitmap = activity.window.decorView.drawing()
            // The left card's half of the text's row: the gap between the two cards is at the middle.
            val text = compose.onNodeWithText("No Internet Connection").fetchSemanticsNode().boundsInWindow
            // Columns from the text's left edge to 6 dp before the middle. At density 3 on a
            // 1080-pixel-wide bitmap, the range ends at x 522.
            val leftCard = text.left.toInt() until (bitmap.width / 2 - 6 * activity.resources.displayMetrics.density).toInt()
            // Passes if any pixel in the text's rows over those columns is exactly that red.
            assertTrue((text.top.toInt() until text.bottom.toInt()).any { y -> leftCard.any { x -> bitmap.getPixel(x, y) == red } })
        }
        compose.waitForStartWork()
    }
}
