package com.belrifen.moajanat

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.belrifen.core.util.forceupdate.model.UpdateInfo
import com.belrifen.domainsettings.presentation.ads.AdsViewModel
import com.belrifen.feature_side_menu.SettingsViewModel
import com.belrifen.featurecategory.categorieslist.CategoryListViewModel
import com.belrifen.featurecategory.favouritesrecipeslist.FavouriteRecipesListViewModel
import com.belrifen.featurecategory.recipedetails.ui.RecipeDetailsViewModel
import com.belrifen.featurecategory.recipeslist.RecipesListViewModel
import com.belrifen.featurecategory.search.SearchViewModel
import app.navigation.NavigatorImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun everyRouteOpensWithItsViewModel() {
        AppRunner.settings()
        val app = AppRunner.launchWithNav()
        compose.waitForText("المعجنات")
        assertNotNull(app.viewModel<CategoryListViewModel>())
        val routes = mapOf(
            "RECIPES_LIST_SCREEN/1" to RecipesListViewModel::class.java,
            "RECIPE_DETAILS_SCREEN/1001" to RecipeDetailsViewModel::class.java,
            "FAVOURITE_RECIPES_LIST_SCREEN" to FavouriteRecipesListViewModel::class.java,
            "SEARCH_SCREEN" to SearchViewModel::class.java,
            "PRIVACY_POLICY_SCREEN" to SettingsViewModel::class.java,
            "DONATE_SCREEN" to SettingsViewModel::class.java,
        )
        routes.forEach { (route, viewModelClass) ->
            app.navigate(route)
            compose.waitForIdle()
            assertEquals(route.substringBefore('/'), app.nav.currentDestination!!.route!!.substringBefore('/'))
            assertTrue(app.nav.currentBackStackEntry!!.viewModelStore.keys().any { it.endsWith(viewModelClass.canonicalName!!) })
        }
        app.scenario.onActivity { NavigatorImpl(app.nav).navigateToForceUpdate(UpdateInfo.Mandatory("1.5", "Please update", "https://example.org/app")) }
        compose.waitForText("Please update")
        assertEquals("FORCE_UPDATE_SCREEN", app.nav.currentDestination!!.route)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            AppRunner.server
        }
    }
}
