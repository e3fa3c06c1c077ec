/*
 * Checks the navigation drawer and top bar in the running app. Drawer pages load the links from
 * the settings, and share and rate start their intents. Pages without links show the no-connection
 * message, and the top-bar buttons move between routes.
 */
package com.belrifen.moajanat

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.belrifen.moajanat.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DrawerTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val items = listOf("Home", "Privacy policy", "Donate", "Share app", "Rate app")

    /**
     * Opens the drawer through the Menu button before each pick, waiting for Compose to settle
     * after both clicks.
     */
    private fun pick(item: String) {
        compose.onNodeWithContentDescription("Menu").performClick()
        compose.waitForIdle()
        compose.onNodeWithText(item).performClick()
        compose.waitForIdle()
    }

    /**
     * onActivity gives no result back, so the URLs are copied out through a local variable.
     */
    private fun loadedUrls(scenario: ActivityScenario<MainActivity>): List<String?> {
        var urls = emptyList<String?>()
        scenario.onActivity { activity -> urls = activity.window.decorView.webViews().map { shadowOf(it).lastLoadedUrl } }
        return urls
    }

    /**
     * Each call takes the next started intent off the shadow's queue, so calls must follow the
     * picks in order.
     */
    private fun nextStarted() = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity

    @Test
    fun theMenuOpensTheDrawerWhosePagesAndActionsWork() {
        AppRunner.settings()
        val scenario = AppRunner.launch()
        compose.waitForText("البيتزا")
        // The drawer starts closed: its entries exist but are not displayed.
        compose.onNodeWithText("Donate").assertIsNotDisplayed()
        compose.onNodeWithContentDescription("Menu").performClick()
        compose.waitForIdle()
        items.drop(1).forEach { compose.onNodeWithText(it).assertIsDisplayed() }

        // The drawer is already open here, so this tap goes straight to the item.
        compose.onNodeWithText("Privacy policy").performClick()
        compose.waitUntil(10_000) { "https://example.org/privacy-policy" in loadedUrls(scenario) }
        pick("Donate")
        compose.waitUntil(10_000) { "https://example.org/donate" in loadedUrls(scenario) }

        pick("Share app")
        val chooser = nextStarted()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertTrue(chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
            .contains("https://play.google.com/store/apps/details?id=com.belrifen.moajanat"))
        pick("Rate app")
        val rate = nextStarted()
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals("market://details?id=com.belrifen.moajanat", rate.dataString)
    }

    @Test
    fun withoutTheirLinksThePagesSayThereIsNoConnection() {
        // Sets both links to JSON null in the served settings.
        AppRunner.settings { it.replace("\"https://example.org/privacy-policy\"", "null").replace("\"https://example.org/donate\"", "null") }
        AppRunner.launch()
        compose.waitForText("البيتزا")
        pick("Privacy policy")
        // The server is still running, so the message comes from the missing link alone.
        compose.waitForText("No Internet Connection")
        pick("Donate")
        compose.waitForText("No Internet Connection")
    }

    @Test
    fun theTopBarButtonsNavigateAndTheTitleFollowsTheScreen() {
        // Turns full-screen ads off so that none comes up over the screens during this run of
        // navigations.
        AppRunner.settings { it.replace("\"isFullScreenEnabled\": true", "\"isFullScreenEnabled\": false") }
        val app = AppRunner.launchWithNav()
        compose.waitForText("البيتزا")
        // Reads the route when called, which is after each wait.
        fun route() = app.nav.currentDestination!!.route
        compose.onNodeWithContentDescription("Search").performClick()
        compose.waitForIdle()
        assertEquals("SEARCH_SCREEN", route())
        compose.onNodeWithContentDescription("Favourites").performClick()
        compose.waitForIdle()
        assertEquals("FAVOURITE_RECIPES_LIST_SCREEN", route())
        // Back returns to the previous route on the stack.
        compose.onNodeWithContentDescription("Back").performClick()
        compose.waitForIdle()
        assertEquals("SEARCH_SCREEN", route())

        app.navigate("RECIPES_LIST_SCREEN/26")
        // The title reads Recipes on the list and Recipe on the details screen.
        compose.waitForText("Recipes")
        compose.waitForText("بيتزا الخضار")
        compose.onNodeWithText("بيتزا الخضار").performClick()
        compose.waitForText("Recipe")
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            AppRunner.server
        }
    }
}
