/*
 * Checks the three outcomes of UpdateChecker.checkForUpdate against the installed versionName 1.0.
 */
package app.update.check

import androidx.test.core.app.ApplicationProvider
import com.belrifen.core.util.forceupdate.model.UpdateInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner

/** The installed versionName is 1.0. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateCheckerTest {
    private val checker = UpdateChecker(ApplicationProvider.getApplicationContext())

    @Test
    fun theThreeOutcomes() {
        // A first argument equal to the installed version gives no update at all.
        assertEquals(UpdateInfo.None, checker.checkForUpdate("1.0", "1.5", "m", "u"))
        assertEquals(UpdateInfo.Mandatory("1.5", "m", "u"), checker.checkForUpdate("2.0", "1.5", "m", "u"))
        // A second argument equal to the installed 1.0 still gives Mandatory, carrying that
        // version, while 0.9, below it, gives Normal.
        assertEquals(UpdateInfo.Mandatory("1.0", "m", "u"), checker.checkForUpdate("2.0", "1.0", "m", "u"))
        assertEquals(UpdateInfo.Normal("m", "u"), checker.checkForUpdate("2.0", "0.9", "m", "u"))
    }
}
