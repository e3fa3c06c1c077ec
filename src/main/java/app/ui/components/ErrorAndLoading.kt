/*
 * Provides shared error and loading views used by both list screens.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ColorTokens

/**
 * The caller's modifier comes first. Padding is applied before clickable, so the 16dp border is
 * not tappable, and the test tag lets tests find the text. red500 comes from the theme's
 * composition local.
 */
@Composable
fun ComposeClickableErrorText(modifier: Modifier, errorText: String, onErrorClick: () -> Unit, tag: String) {
    Text(
        text = errorText,
        color = ColorTokens.LocalColors.current.red500,
        textAlign = TextAlign.Center,
        modifier = modifier.fillMaxWidth().padding(16.dp).testTag(tag).clickable { onErrorClick() }
    )
}

/**
 * While isLoading is false, this emits nothing and takes no space.
 */
@Composable
fun ComposeFullScreenLoadingIndicator(isLoading: Boolean) {
    if (isLoading) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }
}
