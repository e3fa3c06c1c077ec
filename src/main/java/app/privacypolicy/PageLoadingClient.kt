/*
 * Mirrors WebView page loading into a Compose state, setting it true when a page starts and false
 * when it finishes, so any composable reading it recomposes.
 */
package app.privacypolicy

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

class PageLoadingClient(
    val isLoadingPageMutableState: MutableState<Boolean>
): WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        isLoadingPageMutableState.value = true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        isLoadingPageMutableState.value = false
    }
}
