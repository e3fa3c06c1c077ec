/*
 * Draws grey labelled boxes for three ad slots: a 60dp banner, a 120dp native row, and a
 * full-screen cover that the ads view model switches on and off. All three go through
 * AdPlaceholder, so one change there restyles every slot.
 */
package ads

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.belrifen.domainsettings.presentation.ads.AdsViewModel

// Plain placeholders where the app shows ads: no ad SDK is part of this build.

@Composable
fun BannerAdView() {
    // The fixed 60dp height matters inside a Scaffold bottom bar, because it sets how far the
    // screen's content is inset.
    AdPlaceholder(Modifier.fillMaxWidth().height(60.dp), "Ads Placeholder")
}

@Composable
fun NativeAdView() {
    AdPlaceholder(Modifier.fillMaxWidth().height(120.dp).padding(vertical = 4.dp), "Native Ad Placeholder")
}

/**
 * Covers the screen while the ads view model asks for a full-screen ad; Close hands the request
 * back.
 */
@Composable
fun FullScreenAdsHandler(adsViewModel: AdsViewModel) {
    // Collecting keeps the settings flowing into the view model, which counts actions against them.
    adsViewModel.appSettingsState.collectAsState()
    val showFullScreenAds by adsViewModel.showFullScreenAds.collectAsState()
    // Returning early composes nothing while the flag is false. The collected flag recomposes this
    // whenever it flips.
    if (!showFullScreenAds) return
    Box(Modifier.fillMaxSize().background(Color.White)) {
        AdPlaceholder(Modifier.fillMaxSize(), "Full Screen Ad Placeholder")
        // The button is declared after the placeholder, so it draws above it in the Box's
        // top-right corner.
        Button(
            onClick = { adsViewModel.changeShowFullScreenAdsStatus() },
            modifier = Modifier.align(Alignment.TopEnd).padding(16.dp)
        ) { Text("Close") }
    }
}

@Composable
private fun AdPlaceholder(modifier: Modifier, text: String) {
    Box(modifier.background(Color.Gray.copy(alpha = 0.2f)), contentAlignment = Alignment.Center) {
        Text(text, color = Color.DarkGray)
    }
}
