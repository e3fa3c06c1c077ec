package com.belrifen.moajanat

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.belrifen.moajanat.fcm.MyFirebaseMessagingService
import com.belrifen.moajanat.ui.MainActivity
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PushTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun registrationsOf(token: String) = AppRunner.server.registrations().filter { it["fcm_token"] == token }

    @Test
    fun theAppRegistersAtStartAndAgainForANewToken() {
        AppRunner.settings()
        val token = FirebaseMessaging.getInstance().token.result
        AppRunner.launch()
        compose.waitUntil(20_000) { registrationsOf(token).isNotEmpty() }
        val registration = registrationsOf(token).single()
        assertEquals("com.belrifen.moajanat", registration["package_name"])
        assertEquals("1.0", registration["version_code"])

        Robolectric.setupService(MyFirebaseMessagingService::class.java).onNewToken("new-token")
        compose.waitUntil(20_000) { registrationsOf("new-token").isNotEmpty() }
    }

    @Test
    fun aDataMessageShowsANotificationThatOpensTheAppWithItsLink() {
        compose.waitForStartWork()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals("Recipes", manager.getNotificationChannel("recipes_channel").name)

        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage(bundleOf("title" to "New recipe", "body" to "Cheese pie", "extra" to "https://example.org/r/1")))
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("New recipe", shadowOf(notification).contentTitle)
        assertEquals("Cheese pie", shadowOf(notification).contentText)
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        assertEquals("https://example.org/r/1", intent.dataString)
    }

    @Test
    fun screenViewsReachAnalytics() {
        AppRunner.settings()
        AppRunner.launch()
        compose.waitForText("البيتزا")
        val events = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
        listOf("pageType_splashActivity", "pageType_categoriesListFragment").forEach { screen ->
            assertTrue(events.any { it.startsWith("screen_view") && it.contains("screen_name=$screen") })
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
