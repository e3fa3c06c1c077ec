package com.belrifen.moajanat

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.belrifen.featurecategory.search.SearchViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import recipeslist.RecipeItem

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun openSearch() {
        compose.waitForText("البيتزا")
        compose.onNodeWithContentDescription("Search").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun search(word: String) {
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNode(hasSetTextAction()).performTextInput(word)
    }

    private fun cards() = compose.onAllNodesWithContentDescription("Favourite").fetchSemanticsNodes().size +
        compose.onAllNodesWithContentDescription("Unfavourite").fetchSemanticsNodes().size

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    fun typingListsTheMatchingTitlesWhichOpenAndFavourite() {
        AppRunner.settings()
        AppRunner.launch()
        openSearch()
        search("بيتزا")
        compose.waitForText("بيتزا الدجاج")
        listOf("بيتزا مارغريتا", "بيتزا الخضار").forEach { compose.onNodeWithText(it).assertExists() }
        assertEquals(3, cards())

        search("غير موجود")
        compose.waitUntil(10_000) { cards() == 0 }
        assertTrue(compose.onAllNodes(hasTestTag("UnknownErrorView")).fetchSemanticsNodes().isEmpty())
        assertTrue(compose.onAllNodes(hasTestTag("NetworkErrorView")).fetchSemanticsNodes().isEmpty())

        search("تبولة")
        compose.waitUntil(10_000) { cards() == 1 }
        compose.onAllNodesWithContentDescription("Favourite").onFirst().performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Unfavourite").fetchSemanticsNodes().size == 1 }
        compose.onNode(hasText("تبولة") and !hasSetTextAction()).performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Share").fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithContentDescription("Favourites").performClick()
        compose.waitForText("تبولة")
        assertEquals(1, cards())
    }

    @Test
    fun aWideQueryPagesOnScrollAndANewQueryStartsAgainAtPageZero() {
        AppRunner.settings()
        val app = AppRunner.launchWithNav()
        openSearch()
        val viewModel = app.viewModel<SearchViewModel>()
        fun recipes() = viewModel.recipesListViewState.value.recipes.filterIsInstance<RecipeItem.RecipeCard>()
        search("فطيرة")
        compose.waitUntil(10_000) { recipes().size == 20 }
        compose.onNode(hasScrollToIndexAction()).performScrollToIndex(viewModel.recipesListViewState.value.recipes.lastIndex)
        compose.waitUntil(10_000) { recipes().size == 23 }
        assertEquals(1, viewModel.page)

        search("بيتزا")
        compose.waitUntil(10_000) { recipes().size == 3 }
        assertEquals(0, viewModel.page)
        assertTrue(recipes().all { it.recipe.name.contains("بيتزا") })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            AppRunner.server
        }
    }
}
