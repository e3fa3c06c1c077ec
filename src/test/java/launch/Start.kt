package launch

import android.graphics.Bitmap
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.belrifen.moajanat.AppRunner
import com.belrifen.moajanat.drawing
import com.belrifen.moajanat.waitForText
import java.io.File
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: the settings server from stubs/, then the app in Robolectric until
 * its home screen shows; prints the screen's texts, saves a screenshot and prints the
 * registration the app sent to the server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun run() {
        AppRunner.settings()
        println("settings server: ${AppRunner.server.baseUrl()}")
        val scenario = AppRunner.launch()
        compose.waitForText("المعجنات")
        Thread.sleep(1500)
        compose.waitForIdle()
        val nodes = compose.onAllNodes(SemanticsMatcher("shown") { true }).fetchSemanticsNodes()
        println("The screen shows:")
        nodes.forEach { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { println("  text: $it") }
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { println("  button: $it") }
        }
        scenario.onActivity { activity ->
            val bitmap = activity.window.decorView.drawing()
            File("target/home.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("screenshot: target/home.png")
        compose.waitUntil(20_000) { AppRunner.server.registrations().isNotEmpty() }
        println("registrations on the settings server: ${AppRunner.server.registrations()}")
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            AppRunner.server
        }
    }
}
