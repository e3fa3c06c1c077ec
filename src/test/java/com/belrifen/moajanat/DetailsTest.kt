/*
 * Drives the recipe details screen through the whole app with the stub settings. A recipe opened
 * from its category shows its bundled page, and its favourite toggle reaches the database. The
 * WebView client rewrites the page source it is handed, and sharing sends the page's plain text. A
 * route with an unknown id shows the error view.
 */
package com.belrifen.moajanat

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.belrifen.domaincategoriesrecipes.di.CategoriesRecipesModule
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class DetailsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Room rejects queries on the main thread, where the test runs. The lookup therefore runs on a
     * separate executor, and get() waits for the result.
     */
    private fun storedFavourite(id: String): Boolean = Executors.newSingleThreadExecutor().submit<Boolean> {
        // Uses the module's provider, so it reaches the same database as the app.
        CategoriesRecipesModule.provideRecipesDatabase(ApplicationProvider.getApplicationContext()).recipeDao().getRecipeById(id).isFav
    }.get()

    @Test
    fun aRecipeOpenedFromItsListShowsItsPageTogglesItsFavouriteAndSharesItsText() {
        AppRunner.settings()
        val scenario = AppRunner.launch()
        compose.waitForText("البيتزا")
        compose.onNodeWithText("البيتزا").performClick()
        compose.waitForText("بيتزا الخضار")
        compose.onNodeWithText("بيتزا الخضار").performClick()
        compose.waitForText("314")

        lateinit var webView: WebView
        // single() also checks that the screen holds exactly one WebView.
        scenario.onActivity { webView = it.window.decorView.webViews().single() }
        assertEquals("file:///android_asset/recipes/2602.html", shadowOf(webView).lastLoadedUrl)

        compose.onNodeWithContentDescription("Favorite").performClick()
        // Polls the stored row rather than the icon, so the toggle is known to be persisted; the
        // second click must clear it again.
        compose.waitUntil(10_000) { storedFavourite("2602") }
        compose.onNodeWithContentDescription("Favorite").performClick()
        compose.waitUntil(10_000) { !storedFavourite("2602") }

        // A page with its own body colour, which the rewritten page must no longer contain.
        val html = "<html><head><style>body{color:#002166;}</style></head><body><h1>بيتزا الخضار</h1><p>دقيق &amp; ماء + ملح</p></body></html>"
        val request = object : WebResourceRequest {
            // As the page's encodeURI leaves it: "+" and the URI's reserved characters stay as they are.
            override fun getUrl() = Uri.parse("source://" + Uri.encode(html, ";,/?:@&=+$#"))
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // True means the client took the source URL itself instead of letting the WebView load it.
        // The page it built is read from the shadow's last loadDataWithBaseURL.
        scenario.onActivity { assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request)) }
        val page = shadowOf(webView).lastLoadDataWithBaseURL.data
        assertTrue(page.contains("@font-face") && page.contains("#FB8C00") && !page.contains("#002166"))
        // Runs main-looper work queued within the next 200 ms before sharing.
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS)

        compose.onNodeWithContentDescription("Share").performClick()
        val chooser = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.startsWith("Shared from the recipes app https://play.google.com/store/apps/details?id=com.belrifen.moajanat"))
        // The shared text keeps the page's text, with the tags dropped and &amp; turned into &.
        assertTrue(text.endsWith("بيتزا الخضار دقيق & ماء + ملح"))
        assertFalse(text.contains("<"))
        // The share is also logged as a share_recipe event carrying the recipe id.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("share_recipe") && it.msg.contains("recipe_id=2602") })
    }

    @Test
    fun anUnknownRecipeShowsTheErrorState() {
        AppRunner.settings()
        val app = AppRunner.launchWithNav()
        compose.waitForText("البيتزا")
        // Opens the details route directly with id 9999, bypassing the lists.
        app.navigate("RECIPE_DETAILS_SCREEN/9999")
        // Polls with onAllNodes, which finds nothing rather than failing while the view is not yet
        // shown.
        compose.waitUntil(10_000) { compose.onAllNodes(androidx.compose.ui.test.hasTestTag("UnknownErrorView")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("UnknownErrorView").assertExists()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Reading the property initialises AppRunner, which starts the server and sets the
            // base URL before the application starts.
            AppRunner.server
        }
    }
}
