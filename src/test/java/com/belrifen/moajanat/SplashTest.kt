package com.belrifen.moajanat

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.belrifen.domainsettings.domain.model.AppInfoEntity
import com.belrifen.domainsettings.domain.usecase.settings.UpdateAppInfoUseCase
import core.ErrorOutputType
import core.Outcome
import kotlinx.coroutines.runBlocking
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
        compose.waitForStartWork()
    }

    @Test
    fun registeringWithNoServerFailsWithoutACrash() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        val result = runBlocking { app.updateAppInfoUseCase.execute(UpdateAppInfoUseCase.Input(AppInfoEntity(fcmToken = "t"))) }
        assertEquals(Outcome.Failure(ErrorOutputType.NoInternet), result)
        compose.waitForStartWork()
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
