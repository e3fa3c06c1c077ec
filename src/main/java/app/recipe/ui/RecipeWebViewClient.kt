package app.recipe.ui

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import com.belrifen.moajanat.R
import com.belrifen.domaincategoriesrecipes.domain.models.Recipe
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class RecipeWebViewClient(
    private val webView: WebView, // Needed for context and loading referenced URLs
    private val recipe: Recipe,
    private val recipeHtmlContent: MutableState<String>, // Pass the MutableState
    private val onContentLoaded: (String) -> Unit, // Pass the callback
    private val loadingState: MutableState<Boolean> // Pass the loading state
) : WebViewClient() {

    // Override onPageFinished to load the URL to get the HTML content
    override fun onPageFinished(view: WebView?, url: String?) {
        // Check if it's the local asset URL we loaded initially
        if (url?.startsWith("file:///android_asset/") == true && view != null) {
            // Load JavaScript to get the HTML content and redirect to the custom scheme
            view.loadUrl("javascript:this.document.location.href = 'source://' + encodeURI(document.documentElement.outerHTML);")
        }
    }

    // Override onPageStarted to show a loading indicator
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // Any page start shows the spinner again, including the reload of the processed HTML.
        loadingState.value = true
    }

    // Override shouldOverrideUrlLoading to intercept the custom "source://" scheme
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        val url = request?.url?.toString()
        if (url?.startsWith("source://") == true) {
            try {
                val fontBase64 = encodeRawToBase64(webView.context, R.font.font)
                val decodedHtml = URLDecoder.decode(url.replace("+", "%2B"), "UTF-8")?.substring(9)

                if (decodedHtml != null) {
                    // Process the HTML content: inject font and swap the color
                    recipeHtmlContent.value = decodedHtml.replace("<style>",
                        """
                <style type="text/css">
                    @font-face {
                        font-family: 'KhebratMusamim';
                        src: url('data:font/ttf;base64,$fontBase64') format('truetype');
                    }
                """.trimIndent())
                        .replace("body{", "body { font-family: 'KhebratMusamim';") // Apply font to body
                        .replace("#002166", "#FB8C00") // Swap the color

                    // Load the modified HTML content back into the WebView
                    webView.loadDataWithBaseURL(
                        "file:///android_res/",
                        recipeHtmlContent.value,
                        "text/html",
                        "utf-8",
                        null
                    )

                    // This is posted on the main looper 100 ms after the reload is issued. The
                    // spinner is cleared and the caller notified only after that.
                    Handler(Looper.getMainLooper()).postDelayed({
                        loadingState.value = false
                        onContentLoaded(recipeHtmlContent.value) // Notify caller with the processed HTML
                    }, 100)
                } else {
                    // Fallback: reload original asset URL
                    webView.loadUrl("file:///android_asset/${recipe.fileLink}")
                }

            } catch (e: UnsupportedEncodingException) {
                // Ignored
            }
            return true // We have handled this URL
        }
        // Any other URL is left for the WebView to load itself.
        return false // Let the WebView load other URLs normally (e.g., external links)
    }
}
