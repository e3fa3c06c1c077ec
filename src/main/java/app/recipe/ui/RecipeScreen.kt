/*
 * Shows one recipe's details: an asset image, favorite and share buttons, a visitor count, the
 * recipe's HTML page in a WebView, and a bottom ad strip. RecipeWebView loads the recipe's asset
 * page. RecipeWebViewClient extracts the page's HTML, injects a base64 font from
 * encodeRawToBase64, swaps a color, and reloads the result. The processed HTML then goes up
 * through onContentLoaded into the screen's recipeHtmlContent state, and the share button passes
 * that state to onShareClick.
 */
package app.recipe.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.Base64
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.belrifen.moajanat.R
import com.belrifen.domaincategoriesrecipes.domain.models.Recipe
import coil.compose.AsyncImage

/**
 * Draws nothing unless the view state reports success, and it calls viewState.recipe through !!
 * when composing the WebView. The favorite and share actions are only forwarded to the caller's
 * callbacks.
 */
@Composable
fun RecipeDetailsScreen(
    viewState: RecipeViewState,
    onFavoriteClick: () -> Unit,
    onShareClick: (recipeId: String, recipeName: String, htmlContent: String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Holds the processed HTML reported by RecipeWebView. It stays empty until the WebView client
    // finishes, so a share click before then passes an empty string.
    val recipeHtmlContent = remember { mutableStateOf("") }

    // The remember above runs before this early return, so the same state slot exists on every
    // composition whether or not the content is drawn.
    if (!viewState.isSuccess) return

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Scaffold(
            bottomBar = {}
        ) { innerPadding ->
            val recipe = viewState.recipe
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(innerPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Resolves the image from the app's assets by the recipe's img path, cropped to
                // fill a 220dp band.
                AsyncImage(
                    model = "file:///android_asset/${recipe?.img}",
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(220.dp),
                    contentScale = ContentScale.Crop
                )

                Row(
                    modifier = Modifier.padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    val favoriteContainerBrush = Brush.linearGradient(
                        colors = listOf(Color(0xFFFD746C),Color(0xFFFF9068))
                    )
                    IconButton(
                        onClick = onFavoriteClick,
                        modifier = Modifier
                            .size(40.dp)
                            .background(
                                brush = favoriteContainerBrush,
                                shape = CircleShape
                            )
                    ) {
                        // Red only when isFav is exactly true; a false value or a null recipe
                        // gives white.
                        Icon(
                            painter = painterResource(R.drawable.favorite),
                            contentDescription = "Favorite",
                            tint = if (recipe?.isFav == true) Color.Red else Color.White
                        )
                    }
                    Spacer(modifier = Modifier.width(8.dp))

                    val shareContainerBrush = Brush.linearGradient(
                        colors = listOf(Color(0xFF56CCF2),Color(0xFF2F80ED))
                    )
                    // Reads viewState.recipe when clicked rather than the value captured at
                    // composition, and turns a missing id or name into an empty string.
                    IconButton(
                        onClick = {
                            val recipe = viewState.recipe
                            onShareClick(recipe?.id ?: "", recipe?.name ?: "", recipeHtmlContent.value)
                        },
                        modifier = Modifier
                            .padding(8.dp)
                            .size(40.dp)
                            .background(
                                brush = shareContainerBrush,
                                shape = CircleShape
                            )
                    ) {
                        Icon(
                            imageVector = Icons.Default.Share,
                            contentDescription = "Share",
                            tint = Color.White
                        )
                    }

                    // Takes all leftover row width, which pushes the visitors block to the right
                    // end of the row.
                    Spacer(modifier = Modifier.weight(1f))

                    // Visitors Info
                    Row(
                        modifier = Modifier.padding(start = 0.dp , top = 0.dp , end = 16.dp , bottom = 0.dp ),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.visitors),
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.primary
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = "${recipe?.noOfVisitors}",
                            style = MaterialTheme.typography.titleMedium.copy(
                                color = MaterialTheme.colorScheme.primary,
                                fontWeight = FontWeight.Bold
                            )
                        )
                    }
                }

                // RecipeWebView is composed within the Scaffold's content
                RecipeWebView(
                    recipe = recipe!!,
                    onContentLoaded = { htmlContent ->
                        recipeHtmlContent.value = htmlContent
                    },
                    modifier = Modifier
                        .heightIn(min = 300.dp) // Ensure a decent initial height
                        .fillMaxSize() // Fill the remaining space in the scrollable Column
                )
            }
        }


        // Sits in the outer Box after the Scaffold, so the spinner is drawn centered on top of the
        // content.
        if (viewState.isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }

        // Composed last in the Box, so this 60dp strip overlays the bottom of the scrolling
        // content instead of taking layout space.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(Color.Gray.copy(alpha = 0.2f))
                .height(60.dp)
        ) {
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = "Ads Placeholder",
                color = Color.DarkGray
            )
        }
    }
}

/**
 * JavaScript is enabled because the client's onPageFinished runs a javascript: URL to read the
 * page source.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun RecipeWebView(
    recipe: Recipe,
    onContentLoaded: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The client writes the processed HTML here. Once it is non-empty, the update block reloads it
    // whenever this composable recomposes.
    val recipeHtmlContent = remember { mutableStateOf("") }
    // Starts true, is set true again by onPageStarted, and turns false about 100ms after the
    // client reloads the processed HTML.
    val loadingState = remember { mutableStateOf(true) }

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    // Without JavaScript, the extraction script does nothing and the spinner stays
                    // up.
                    settings.javaScriptEnabled = true

                    // The factory runs only when the view is first created, so the client keeps
                    // the recipe and states passed at that time.
                    webViewClient = RecipeWebViewClient(this, recipe, recipeHtmlContent, onContentLoaded, loadingState)

                    loadUrl("file:///android_asset/${recipe.fileLink}")
                }
            },
            modifier = Modifier.fillMaxSize(), // AndroidView fills the Box in RecipeWebView
            update = { webView ->

                if (recipeHtmlContent.value.isNotEmpty()) {
                    webView.loadDataWithBaseURL(
                        "file:///android_res/",
                        recipeHtmlContent.value,
                        "text/html",
                        "utf-8",
                        null
                    )
                }
            }
        )
        // Covers the WebView while the raw page loads and is rewritten, so the unstyled first
        // version is hidden behind the spinner.
        if (loadingState.value) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}

/**
 * Reads the whole raw resource into memory, and use closes the stream even if reading throws. The
 * client calls this with R.font.font to embed the font in a CSS data: URL.
 */
fun encodeRawToBase64(context: Context, fontId: Int): String {
    val inputStream = context.resources.openRawResource(fontId)
    val bytes = inputStream.use { it.readBytes() }
    // NO_WRAP leaves out line breaks, so the string can sit inside a single-line url('data:...')
    // value.
    return Base64.encodeToString(bytes, Base64.NO_WRAP)
}
