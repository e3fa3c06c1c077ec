package com.belrifen.moajanat

import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import com.belrifen.moajanat.ui.MainActivity
import java.nio.file.Files
import java.nio.file.Path
import settingsserver.SettingsServer

/**
 * Runs the app as a user starts it: the settings server from stubs/ on a free port, the app's base
 * URL setting pointed at it (read when the application starts, so test classes start it in
 * @BeforeClass), then MainActivity.
 */
object AppRunner {
    private val defaultSettings = Files.readString(Path.of("stubs/data/settings.json"))
    private val settingsFile: Path = Files.createTempFile("settings", ".json")
    var server: SettingsServer = start()
        private set

    private fun start() = SettingsServer.start(0, settingsFile).also {
        System.setProperty("moajanat.baseUrl", it.baseUrl())
    }

    /** Serves the stub's settings, changed by edit (the server reads them on every request). */
    fun settings(edit: (String) -> String = { it }) {
        Files.writeString(settingsFile, edit(defaultSettings))
    }

    /** Stops the server and points the app at a port nobody listens on. */
    fun stopServer() {
        server.stop()
        System.setProperty("moajanat.baseUrl", "http://127.0.0.1:9")
    }

    fun restartServer() {
        server = start()
    }

    fun launch(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java)
}

/** Waits until a node with the text is shown (the app works on background threads). */
fun ComposeTestRule.waitForText(text: String, substring: Boolean = false, timeoutMillis: Long = 20_000) =
    waitUntil(timeoutMillis) { onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty() }
