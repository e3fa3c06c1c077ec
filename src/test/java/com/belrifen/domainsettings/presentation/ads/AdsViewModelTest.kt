/*
 * Runs AdsViewModel over a stub SettingsRepository that returns the given settings. It checks when
 * showFullScreenAds turns true as actions are counted with increaseActionSize.
 */
package com.belrifen.domainsettings.presentation.ads

import android.os.Looper
import com.belrifen.domainsettings.domain.model.AppInfoEntity
import com.belrifen.domainsettings.domain.model.AppSettingsEntity
import com.belrifen.domainsettings.domain.usecase.settings.ObserveOrFetchAppSettingsUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.SettingsRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsViewModelTest {
    private fun viewModel(settings: AppSettingsEntity?): AdsViewModel {
        val repository = object : SettingsRepository {
            // With null settings the fetch throws, while the observed flow emits null.
            override suspend fun fetchAppSettings() = settings ?: throw IllegalStateException("no settings")
            override suspend fun observeAppSettings() = flowOf(settings)
            override suspend fun updateAppInfo(entity: AppInfoEntity) = throw UnsupportedOperationException()
        }
        // A collector is launched on the main dispatcher so that appSettingsState has a
        // subscriber. Idling the main looper then runs the queued work before the test acts.
        return AdsViewModel(ObserveOrFetchAppSettingsUseCase(repository)).also { viewModel ->
            CoroutineScope(Dispatchers.Main).launch { viewModel.appSettingsState.collect {} }
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Only numberOfAdsAction varies; the other fields keep fixed values.
     */
    private fun settings(numberOfAdsAction: Int) = AppSettingsEntity(
        null, null, "1.0", false, AppSettingsEntity.AdSenseConfigsEntity(true, numberOfAdsAction, 0), null, null
    )

    @Test
    fun aConfiguredZeroShowsAnAdOnEveryAction() {
        val viewModel = viewModel(settings(0))
        repeat(3) {
            viewModel.increaseActionSize()
            assertTrue(viewModel.showFullScreenAds.value)
            // Resets the flag after each check, so every one of the three actions must raise it
            // again.
            viewModel.changeShowFullScreenAdsStatus()
        }
    }

    @Test
    fun missingSettingsNeverShowAnAd() {
        val viewModel = viewModel(null)
        repeat(6) {
            viewModel.increaseActionSize()
            // Nothing resets the flag here, so its staying false through six actions shows it was
            // never raised.
            assertFalse(viewModel.showFullScreenAds.value)
        }
    }
}
