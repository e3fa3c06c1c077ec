/*
 * Builds the main shell: a right-to-left modal drawer around a scaffold whose top bar and content
 * follow the current back-stack route. Drawer taps go to MainViewModel, whose navigationEvent flow
 * is collected by NavigationEventCollector, which navigates and closes the drawer. Top-bar buttons
 * call the Navigator directly. A single AdsViewModel is shared by the nav host and the full-screen
 * ad handler.
 */
package app.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.drawer.AppDrawer
import app.ui.AppTopBar
import app.ui.getTitleForRoute
import com.belrifen.domainsettings.presentation.ads.AdsViewModel
import com.belrifen.moajanat.ui.MainViewModel
import kotlinx.coroutines.launch
import ads.FullScreenAdsHandler

@Composable
fun MainScreen(navController: NavHostController, navigationCoordinator: Navigator) {

    val adsViewModel: AdsViewModel = hiltViewModel()
    val mainViewModel: MainViewModel = hiltViewModel()
   // Reading the back stack as state recomposes this screen whenever the destination changes,
   // which keeps the top bar and its title in step with navigation.
   val navBack =  navController.currentBackStackEntryAsState()

       // The route is null until the graph has a destination.
       val currentRoute =navBack.value?.destination?.route
    val context = LocalContext.current

    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    val coroutineScope = rememberCoroutineScope()
    // Because it is keyed on Unit, collection starts once when MainScreen enters composition and
    // is cancelled when it leaves. It is not restarted on recomposition.
    LaunchedEffect(Unit) {
        mainViewModel.navigationEvent.collect(
            NavigationEventCollector(
                context,
                navigationCoordinator,
                navController, coroutineScope, drawerState
            )
        )
    }

    // Every child, including the drawer and all screens in the nav host, is laid out
    // right-to-left. This places the drawer on the right edge.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        ModalNavigationDrawer(
            drawerContent = {
                ModalDrawerSheet {
                    AppDrawer() { route ->
                        mainViewModel.navigateTo(route)
                        // This closes the drawer at once on tap. NavigationEventCollector also
                        // closes it after handling the resulting event.
                        coroutineScope.launch {
                            drawerState.close()
                        }
                    }
                }
            }, drawerState = drawerState


        ) {
            Scaffold(
                topBar = {

                        // No top bar on the splash and forced-update screens
                        if (currentRoute != "SPLASH_SCREEN" && currentRoute != "FORCE_UPDATE_SCREEN") {
                            // A null route passes the check above, so the bar still shows and
                            // getTitleForRoute receives null.
                            AppTopBar(
                                screen = currentRoute,
                                onMenuClick = {
                                    coroutineScope.launch { drawerState.open() }
                                },
                                onSearchClick = {
                                    navigationCoordinator.navigateToSearch()
                                },
                                onFavoriteClick = {
                                    navigationCoordinator.navigateToFavourites()
                                },
                                onBackClick = {
                                    navigationCoordinator.navigateBack()
                                },
                                title = getTitleForRoute(currentRoute)
                            )
                        }

                }
            ) { innerPadding ->
                Box(modifier = Modifier.padding(innerPadding)) {
                    AppNavHost(
                        navController,
                        adsViewModel = adsViewModel,
                        navigationCoordinator = navigationCoordinator
                    )
                }
            }


            // Screens write ad state to the same adsViewModel passed to AppNavHost, and this
            // handler reads it.
            FullScreenAdsHandler(adsViewModel)
        }
    }


}
