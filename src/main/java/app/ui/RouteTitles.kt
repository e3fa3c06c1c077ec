/*
 * Maps navigation route strings to localized screen titles for composable callers.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.belrifen.moajanat.R.string as StringRes

/**
 * Returns the localized title for a navigation route; null or unknown routes
 * fall back to the splash screen title.
 */
@Composable
fun getTitleForRoute(route: String?): String {
    // Reading LocalContext.current ties this function to composition, so it can only be called
    // from another composable.
    val context = LocalContext.current

    // Only the text before the first '/' is compared, so "RECIPE_DETAILS_SCREEN/42" matches
    // RECIPE_DETAILS_SCREEN. A route without '/' is compared whole, and a null route reaches else
    // through the safe call.
    return when (route?.substringBefore('/')) {
        "RECIPES_LIST_SCREEN" -> context.getString(StringRes.recipesList)
        "FAVOURITE_RECIPES_LIST_SCREEN" -> context.getString(StringRes.favouriteRecipes)
        "RECIPE_DETAILS_SCREEN" -> context.getString(StringRes.recipeDetails)
        "HOME_SCREEN" -> context.getString(StringRes.home)
        "RATE_APP_SCREEN" -> context.getString(StringRes.rateAppScreen)
        "FORCE_UPDATE_SCREEN" -> context.getString(StringRes.forceUpdate)
        "DONATE_SCREEN" -> context.getString(StringRes.donate)
        "SEARCH_SCREEN" -> context.getString(StringRes.search)
        "PRIVACY_POLICY_SCREEN" -> context.getString(StringRes.privacyPolicy)
        "SHARE_APP_SCREEN" -> context.getString(StringRes.shareApp)
        else -> context.getString(StringRes.splashScreen)
    }
}
