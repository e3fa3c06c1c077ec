/*
 * Shows a prompt to update the app: the update message from UpdateInfo, centred on screen, and a
 * button that leaves the app through an ACTION_VIEW intent for the update URL. The screen view is
 * tracked once when the screen enters composition.
 */
package forceupdate

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.analytics.AnalyticsTracker
import app.navigation.Navigator
import com.belrifen.core.util.forceupdate.model.UpdateInfo
import com.belrifen.moajanat.R

/**
 * The server's update message and a button that opens the update link.
 */
@Composable
fun ForceUpdateScreenDestination(navigationCoordinator: Navigator, updateInfo: UpdateInfo) {
    val activity = LocalContext.current as Activity
    // Keyed on Unit, so the screen view is logged once per entry and not on each recomposition.
    LaunchedEffect(Unit) {
        AnalyticsTracker.instance.trackScreen("pageType_forcedUpdateActivity", activity)
    }
    // Mandatory and Normal each carry their own URL. None gives an empty string, which the button
    // then hands to Uri.parse as an empty Uri.
    val updateUrl = when (updateInfo) {
        is UpdateInfo.Mandatory -> updateInfo.url
        is UpdateInfo.Normal -> updateInfo.url
        UpdateInfo.None -> ""
    }
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // updateMessage is read from the UpdateInfo base type, so every case, None included,
        // supplies text.
        Text(updateInfo.updateMessage, textAlign = TextAlign.Center)
        // Each tap starts a new ACTION_VIEW activity for the URL chosen above.
        Button(
            onClick = { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl))) },
            modifier = Modifier.padding(top = 24.dp)
        ) { Text(stringResource(R.string.forceUpdate)) }
    }
}
