/*
 * Counts screen visits in the running app. It checks that the full-screen ad placeholder appears
 * on every third visit and can be closed, and that it never appears when the settings disable it.
 */
package com.belrifen.moajanat

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The stub's settings ask for a full-screen ad every 3 screen visits. */
@RunWith(RobolectricTestRunner::class)
class FullScreenAdsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The text shown by the ad placeholder; its absence means no ad is up.
     */
    private val ad = "Full Screen Ad Placeholder"

    private fun visit(button: String) {
        compose.onNodeWithContentDescription(button).performClick()
        compose.waitForIdle()
    }

    @Test
    fun theAdShowsOnEveryThirdVisitAndCloses() {
        AppRunner.settings()
        AppRunner.launch()
        compose.waitForText("البيتزا")
        visit("Search")
        compose.onNodeWithText(ad).assertDoesNotExist()
        visit("Favourites")
        // The home screen counts as the first visit, so Favourites is the third.
        compose.onNodeWithText(ad).assertExists()
        compose.onNodeWithText("Close").performClick()
        compose.onNodeWithText(ad).assertDoesNotExist()
        visit("Back")
        visit("Favourites")
        compose.onNodeWithText(ad).assertDoesNotExist()
        visit("Back")
        // Back is the sixth visit, so the ad returns.
        compose.onNodeWithText(ad).assertExists()
    }

    @Test
    fun whenDisabledTheAdNeverShows() {
        AppRunner.settings { it.replace("\"isFullScreenEnabled\": true", "\"isFullScreenEnabled\": false") }
        AppRunner.launch()
        compose.waitForText("البيتزا")
        repeat(3) {
            visit("Search")
            visit("Favourites")
            // Six visits in all beyond the home screen, none of them with the ad.
            compose.onNodeWithText(ad).assertDoesNotExist()
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            AppRunner.server
        }
    }
}
