package recipedetails

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HtmlToPlainTextTest {
    @Test
    fun stylesScriptsAndTagsGoAndEntitiesBecomeCharacters() {
        val html = "<style>body{color:#002166;}</style><script>run()</script><h1>Pie</h1><p>flour &amp; water</p>\n<p>bake</p>"
        assertEquals("Pie flour & water bake", html.htmlToPlainText())
    }

    @Test
    fun nothingGivesNull() {
        assertNull("".htmlToPlainText())
        assertNull(null.htmlToPlainText())
    }
}
