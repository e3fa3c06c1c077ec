/*
 * A singleton that starts a SettingsServer over a temporary JSON file and publishes the server's
 * address through the moajanat.baseUrl system property. Test classes touch it before any launch so
 * the application sees that address at start. Each test writes its settings before launching,
 * because the file is empty until then. The launch methods then wait for the seeded flag so the
 * splash can move on. The extension functions wait on the app's background work, take screenshots
 * and find WebViews.
 */
package com.belrifen.moajanat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.remember
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ActivityScenario
import app.navigation.MainScreen
import app.navigation.NavigatorImpl
import com.belrifen.moajanat.ui.MainActivity
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import settingsserver.SettingsServer

/**
 * Runs the app as a user starts it: the settings server from stubs/ on a free port, the app's base
 * URL setting pointed at it (read when the application starts, so test classes start it in
 * @BeforeClass), then MainActivity.
 */
object AppRunner {
    /**
     * Read once, relative to the working directory the tests run in.
     */
    private val defaultSettings = Files.readString(Path.of("stubs/data/settings.json"))
    private val settingsFile: Path = Files.createTempFile("settings", ".json")
    var server: SettingsServer = start()
        private set

    /**
     * Port 0 lets the server take any free port; the property then carries the address it got.
     */
    private fun start() = SettingsServer.start(0, settingsFile).also {
        System.setProperty("moajanat.baseUrl", it.baseUrl())
    }

    /** Serves the stub's settings, changed by edit (the server reads them on every request). */
    fun settings(edit: (String) -> String = { it }) {
        // Each call starts from the stub's text, so earlier edits do not carry over.
        Files.writeString(settingsFile, edit(defaultSettings))
    }

    /** Stops the server and points the app at a port nobody listens on. */
    fun stopServer() {
        server.stop()
        System.setProperty("moajanat.baseUrl", "http://127.0.0.1:9")
    }

    fun restartServer() {
        // The new server may get another port, and the settings file keeps its content.
        server = start()
    }

    /**
     * MainActivity, once the application has seeded the database: a DataStore collector whose first
     * read overlaps the seeded flag's write may never see it, which would keep the splash waiting.
     */
    fun launch(): ActivityScenario<MainActivity> {
        val end = System.currentTimeMillis() + 20_000
        // Polls every 10 ms for up to 20 s, then launches anyway.
        while (!seeded() && System.currentTimeMillis() < end) Thread.sleep(10)
        return ActivityScenario.launch(MainActivity::class.java)
    }

    /** MainActivity showing MainScreen as it does, with the navigation controller kept for the test. */
    fun launchWithNav(): Running {
        val running = Running(launch())
        // The activity's content is replaced so that the NavHostController is created here, where
        // the test can reach it.
        running.scenario.onActivity { activity ->
            activity.setContent {
                val nav = rememberNavController()
                // Set during the first composition, so nav is uninitialized until then and holds()
                // or viewModel() would throw.
                running.nav = nav
                MainScreen(nav, remember(nav) { NavigatorImpl(nav) })
            }
        }
        return running
    }

    class Running(val scenario: ActivityScenario<MainActivity>) {
        lateinit var nav: NavHostController

        /** Whether the current screen holds a view model of the class yet. */
        inline fun <reified VM : ViewModel> holds() =
            nav.currentBackStackEntry?.viewModelStore?.keys()?.any { it.endsWith(VM::class.java.canonicalName!!) } == true

        /** The view model that the current screen holds. */
        inline fun <reified VM : ViewModel> viewModel(): VM =
            ViewModelProvider(nav.currentBackStackEntry!!.viewModelStore, ViewModelProvider.NewInstanceFactory())[VM::class.java]

        /**
         * Navigates on the activity's main thread through onActivity.
         */
        fun navigate(route: String) = scenario.onActivity { nav.navigate(route) }
    }
}

/**
 * Waits for the work MainApplication starts on its own (seeding, then the push token), so that
 * none of it is still running when the test ends.
 */
fun ComposeTestRule.waitForStartWork() {
    // Throws a ComposeTimeoutException if the flag does not appear within 20 s.
    waitUntil(20_000) { seeded() }
    // Then lets Compose and the main looper finish their pending work.
    waitForIdle()
    // The registration that the token starts reads the package info and device id at once (its
    // network call comes 5 s later and fails quietly once the test is over).
    Thread.sleep(200)
}

/** Whether the application has stored its seeded flag (the only value in its DataStore file). */
fun seeded() = File(ApplicationProvider.getApplicationContext<Context>().filesDir, "datastore/new_app_prefs.preferences_pb.preferences_pb").length() > 0

/** What this view draws (a screenshot under GraphicsMode NATIVE). */
fun View.drawing(): Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }

/** The WebViews in this view's tree. */
fun View.webViews(): List<WebView> =
    if (this is WebView) listOf(this) else (this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).webViews() } } ?: emptyList()

/** Waits until a node with the text is shown (the app works on background threads). */
fun ComposeTestRule.waitForText(text: String, substring: Boolean = false, timeoutMillis: Long = 20_000) =
    waitUntil(timeoutMillis) { onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty() }
