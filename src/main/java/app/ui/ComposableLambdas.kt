/*
 * Holds reusable composable lambdas as properties of a singleton object, so callers can pass the
 * same instance as slot content each time. The three RowScope extensions fit the content slot of
 * Material buttons; the other two are plain content lambdas. Each one resolves its text with
 * stringResource when it composes.
 */
package app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belrifen.moajanat.AppResourceIds
import com.belrifen.moajanat.R.string as StringRes

object ComposableLambdas {
    val textButtonLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = StringRes.buttonLabel))
    }

    /**
     * Shows the rateAppScreen string, which getTitleForRoute also returns for the RATE_APP_SCREEN
     * route.
     */
    val textButtonLabelAlt: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = StringRes.rateAppScreen))
    }

    val textButtonLabelThird: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = StringRes.buttonLabelThird))
    }

    val iconTextRow: @Composable () -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The null contentDescription makes accessibility services skip the icon, so the Text
            // beside it carries the meaning.
            Icon(
                painter = painterResource(id = AppResourceIds.resourceId),
                contentDescription = null,
                modifier = Modifier.size(32.dp)
            )
            // Leaves an 8dp gap between the 32dp icon and the label; CenterVertically on the Row
            // lines both up on their midlines.
            Spacer(modifier = Modifier.width(8.dp))
            // Uses the splashScreen string, the same one getTitleForRoute falls back to.
            Text(text = stringResource(id = StringRes.splashScreen))
        }
    }

    val textLabel: @Composable () -> Unit = {
        Text(text = stringResource(id = StringRes.labelText))
    }
}
