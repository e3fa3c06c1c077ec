/*
 * Turns route strings from the main view model's navigation flow into actions, using the context,
 * navigator, controller, scope and drawer state it holds for one collection. Only the home route
 * goes through Navigator. The share text embeds the running package name.
 */
package app.navigation

import app.util.IntentHelper
import android.content.Context
import androidx.compose.material3.DrawerState
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Handles navigation events: special routes trigger actions, all others are navigated to; the drawer is closed afterwards
class NavigationEventCollector(
    private val context: Context,
    private val navigationCoordinator: Navigator,
    private val navController: NavHostController,
    private val coroutineScope: CoroutineScope,
    private val drawerState: DrawerState
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val route = value
        when (route) {

            "HOME_SCREEN" -> {
                navigationCoordinator.navigateToHome()
            }
            "RATE_APP_SCREEN" -> {
                IntentHelper.rateApp(context)
            }
            "SHARE_APP_SCREEN" -> {
                val shareText =  "Check out this awesome app: https://play.google.com/store/apps/details?id=${context.packageName}"
                IntentHelper.shareText(context, shareText)
            }
                        else -> {
                // With launchSingleTop, a route already on top of the back stack is not pushed a
                // second time.
                navController.navigate(route) {
                    launchSingleTop = true
                }
            }
        }
        // The close runs in the composable's scope, so emit returns without waiting for the drawer
        // animation to finish.
        coroutineScope.launch { drawerState.close() }

    }

}
