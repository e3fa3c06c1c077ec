package com.belrifen.moajanat

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aVersionForcedByTheServerShowsTheUpdateScreenWhoseButtonOpensTheUpdateLink() {
        AppRunner.settings { it.replace("\"version\": \"1.0\"", "\"version\": \"2.0\"").replace("\"0.9\"", "\"1.5\"") }
        AppRunner.launch()
        compose.waitForText("A new version is available, please update the app.")
        compose.onNodeWithText("Update").performClick()
        val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.belrifen.moajanat", intent.dataString)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            AppRunner.server
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class SplashWithoutServerTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun withNoServerTheSplashShowsItsErrorState() {
        AppRunner.launch()
        compose.waitForText("No Internet Connection")
        compose.onNodeWithText("المعجنات").assertDoesNotExist()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun stopServer() = AppRunner.stopServer()

        @JvmStatic
        @AfterClass
        fun restartServer() = AppRunner.restartServer()
    }
}
