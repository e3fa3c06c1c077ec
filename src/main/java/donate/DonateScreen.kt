/*
 * Reuses PrivacyPolicyScreen with its own analytics page type, selecting donationLink from the
 * settings that screen receives.
 */
package donate

import androidx.compose.runtime.Composable
import app.privacypolicy.PrivacyPolicyScreen

/**
 * The donation page from the settings in a WebView, as the privacy policy shows its page.
 */
@Composable
fun DonateScreen() {
    PrivacyPolicyScreen(pageType = "pageType_donateFragment", link = { it.donationLink })
}
