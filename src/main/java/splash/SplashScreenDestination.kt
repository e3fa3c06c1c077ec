/*
 * Shows the splash screen and decides where to go once loading ends. The settings state and the
 * database-seeded flag come from a Hilt view model as two flows, collected into Compose state. An
 * effect keyed on both runs again whenever either changes and hands the user to the Navigator. The
 * body shows a spinner or an error text, chosen from the same status.
 */
package splash

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.analytics.AnalyticsTracker
import app.ui.components.ComposeClickableErrorText
import app.navigation.Navigator
import com.belrifen.featureIntro.ui.splash.SplashScreenViewModel
import com.belrifen.moajanat.R
import splashstate.SplashStatus

/**
 * Waits for the settings and the seeded database, then goes home, or to the force update screen
 * when the installed version must update. Shows why when the settings can't be loaded.
 */
@Composable
fun SplashScreenDestination(navigationCoordinator: Navigator) {
    val viewModel: SplashScreenViewModel = hiltViewModel()
    val state by viewModel.splashSettingsViewState.collectAsState()
    val isDbSeeded by viewModel.isDbSeeded.collectAsState()
    // Precondition: the composition's context must itself be an Activity, otherwise this cast
    // throws ClassCastException.
    val activity = LocalContext.current as Activity

    // Keyed on Unit, so the screen is reported once when it enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        AnalyticsTracker.instance.trackScreen("pageType_splashActivity", activity)
    }

    LaunchedEffect(state, isDbSeeded) {
        // All three conditions must hold. With isLoading false, status Idle and isDbSeeded false
        // nothing happens; when the seeded flag turns true the effect restarts with the new keys
        // and navigates. Any status other than Idle keeps the user here with the error shown.
        if (!state.isLoading && state.status == SplashStatus.Idle && isDbSeeded) {
            if (state.isForced) navigationCoordinator.navigateToForceUpdate(state.updateInfo)
            else navigationCoordinator.navigateToHome()
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painterResource(R.drawable.ic_launcher_foreground), contentDescription = null, modifier = Modifier.size(96.dp))
        Text(stringResource(R.string.splashScreen))
        // Binding the status lets the UnknownError branch read its throwable. The when over the
        // sealed class must cover every subtype.
        when (val status = state.status) {
            SplashStatus.Idle -> CircularProgressIndicator()
            SplashStatus.NoInternet -> SplashError(stringResource(R.string.networkError))
            SplashStatus.Timeout -> SplashError("Timeout")
            is SplashStatus.UnknownError -> SplashError(status.throwable.message.toString())
        }
    }
}

@Composable
private fun SplashError(text: String) {
    // The click action is an empty lambda, so tapping the error does nothing.
    ComposeClickableErrorText(Modifier, text, {}, "SplashErrorView")
}
