/*
 * Shows a web page whose address the link selector picks from the settings view model's state, or
 * a gray no-connection message when that address is null or empty. The screen creates a loading
 * flag and hands it to PageLoadingClient, which flips it as the WebView starts and finishes pages.
 * The screen reads the same flag to show or hide a centered spinner. A screen view is reported to
 * analytics once when the screen first enters composition.
 */
package app.privacypolicy

import android.app.Activity
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import app.analytics.AnalyticsTracker
import app.settings.state.SettingsViewState
import com.belrifen.feature_side_menu.SettingsViewModel
import com.google.accompanist.web.rememberWebViewState

@Composable
fun PrivacyPolicyScreen(
    viewModel: SettingsViewModel = hiltViewModel(),
    pageType: String = "pageType_privacyPolicyFragment",
    link: (SettingsViewState) -> String? = { it.privacyPolicyLink },
) {
    val settingsState by viewModel.settingsState.collectAsState()
    // Requires the screen to be hosted in an Activity, because any other context makes this cast
    // throw.
    val context = LocalContext.current as Activity

    // With a Unit key the effect runs once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) {
        AnalyticsTracker.instance.trackScreen(pageType, context)
    }

    val url = link(settingsState)
    val webViewState = if (url != null) rememberWebViewState(url) else null
    // Starts true so the spinner shows before onPageStarted first fires, and remember keeps the
    // flag across recompositions.
    val isLoading = remember { mutableStateOf(true) }

    Box(modifier = Modifier.fillMaxSize()) {
        val privacyPolicyLink = link(settingsState)
        when {
            // The elvis maps null to false, so both a null and an empty link fall through to the
            // else branch.
            privacyPolicyLink?.isNotEmpty() ?: false -> {
                // The factory runs only when the view is first created, and with no update block a
                // later change of link does not reload the page.
                AndroidView(
                    modifier = Modifier.fillMaxSize(),
                    factory = { context ->
                        WebView(context).apply {
                            settings.javaScriptEnabled = true
                            webViewClient = PageLoadingClient(isLoading)
                            // Cache, history and all cookies are cleared before the load so the
                            // page does not start from earlier stored data.
                            clearCache(true)
                            clearHistory()
                            CookieManager.getInstance().removeAllCookies(null)
                            CookieManager.getInstance().flush()

                            // The non-null assertion holds because this branch is entered only
                            // when the same selector returned a non-empty link.
                            loadUrl(link(settingsState)!!)
                        }
                    }
                )

                // Reading the value here subscribes this composition, so the client's writes show
                // or hide the spinner.
                if (isLoading.value) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            }
            else -> {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        modifier = Modifier.size(64.dp),
                        contentDescription = null,
                        imageVector = Icons.Default.Close,
                        tint = Color.Gray
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // This text appears whenever the link is null or empty, and the network itself
                    // is not checked here.
                    Text(
                        text = "No Internet Connection",
                        color = Color.Gray
                    )
                }
            }
        }
    }
}
