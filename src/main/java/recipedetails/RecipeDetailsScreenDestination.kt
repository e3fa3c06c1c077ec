/*
 * Shows one recipe. The details view model loads it by id, and its state drives
 * RecipeDetailsScreen, whose favourite and share buttons call back here. Sharing strips the
 * recipe's HTML to plain text with htmlToPlainText, puts a localized message in front, opens the
 * system share sheet and logs a share event. A failed load is drawn beneath as error text.
 */
package recipedetails

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.text.HtmlCompat
import androidx.hilt.navigation.compose.hiltViewModel
import app.analytics.AnalyticsTracker
import app.analytics.TrackingEvent
import app.navigation.Navigator
import app.recipe.ui.RecipeDetailsScreen
import com.belrifen.moajanat.R
import app.util.IntentHelper
import app.ui.components.ComposeClickableErrorText
import androidx.compose.ui.Modifier
import com.belrifen.domainsettings.presentation.ScreenState
import com.belrifen.domainsettings.presentation.ads.AdsViewModel
import com.belrifen.featurecategory.recipedetails.ui.RecipeDetailsViewModel

@Composable
fun RecipeDetailsScreenDestination(
    navigationCoordinator: Navigator,
    recipeId: String,
    adsViewModel: AdsViewModel
) {
    val recipeDetailsViewModel: RecipeDetailsViewModel = hiltViewModel()
    // The cast assumes an Activity host. The share text and share intent below are built from it.
    val activity = LocalContext.current as Activity
    val state by recipeDetailsViewModel.recipeViewState.collectAsState()

    // Keyed on Unit, so the screen view and ad action count run once when the screen enters
    // composition, not on recomposition or a new recipeId.
    LaunchedEffect(Unit) {
        AnalyticsTracker.instance
            .trackScreen("pageType_recipesDetailsFragment", activity)

        // ads
        adsViewModel.increaseActionSize()

    }

    // Reloads the details each time recipeId changes.
    LaunchedEffect(recipeId) {
        recipeDetailsViewModel.getRecipeDetails(recipeId)
    }

    // Takes no id or status; the view model's own changeRecipeFavoriteStatus decides what to
    // toggle.
    fun toggleFavorite() {
        recipeDetailsViewModel.changeRecipeFavoriteStatus()
    }

    // The parameters shadow the destination's recipeId, so the id that is shared and logged is the
    // one RecipeDetailsScreen passes, not the route argument.
    fun shareRecipe(recipeId: String, recipeTitle: String, recipeHtmlContent: String) {
        // Empty content shares nothing and logs no share event.
        if (recipeHtmlContent.isNotEmpty()) {
            // htmlToPlainText returns null only for null or empty input, which the check above
            // already excludes. The let below therefore always runs, even when the cleaned text is
            // empty.
            val cleanText = recipeHtmlContent.htmlToPlainText()
            cleanText?.let {
                // The message resource takes the source string as its format argument, and the
                // plain text follows a space-newline-space. For example, content "<p>Mix</p>"
                // gives the message, then " \n ", then "Mix".
                val fullText = activity.getString(
                    R.string.share_recipe_message,
                    activity.getString(R.string.share_recipe_source)
                ) + " \n " + it
                IntentHelper.shareText(activity, fullText)
            }

            // Logged whenever the HTML is non-empty, even if the plain text came out empty.
            AnalyticsTracker.instance.logEvent(
                TrackingEvent.create(
                    eventName = "share_recipe",
                    params = mapOf(
                        "recipe_id" to recipeId,
                        "recipe_name" to recipeTitle
                    )
                )
            )
        }
    }
    RecipeDetailsScreen(
        viewState = state,
        onFavoriteClick = { toggleFavorite() },
        onShareClick = { recipeId, recipeTitle, recipeHtmlContent ->
            shareRecipe(recipeId, recipeTitle, recipeHtmlContent)
        }
    )
    // The screen draws nothing until a recipe loads, so a failed load shows its error here.
    (state.errorState as? ScreenState.UnknownError)?.let {
        // The empty lambda gives the error text no tap action. A throwable without a message shows
        // as the text "null", since toString on a null String? gives that.
        ComposeClickableErrorText(Modifier, it.throwable.message.toString(), {}, "UnknownErrorView")
    }
}

// Extension to clean HTML
fun String?.htmlToPlainText(): String? {
    // Null or empty input gives null rather than an empty string.
    if (this.isNullOrEmpty()) return null

    // Style and script blocks go first, contents included; the generic tag strip below would
    // otherwise leave their text in the output.
    val noStylesOrScripts = this
        .replace(Regex("(?s)<style.*?>.*?</style>"), "")
        .replace(Regex("(?s)<script.*?>.*?</script>"), "")

    // Tags become spaces rather than nothing so words from adjacent elements stay apart, e.g.
    // "<p>a</p><p>b</p>" becomes " a  b ".
    val spacesOnly = noStylesOrScripts
        .replace(Regex("(?s)<.*?>"), " ")

    // The tags are already gone; this pass still turns entities such as &amp; into characters.
    val annotated = HtmlCompat.fromHtml(spacesOnly, HtmlCompat.FROM_HTML_MODE_LEGACY)
    // Runs of whitespace collapse to one space, so " a  b " ends as "a b".
    return annotated.toString().replace(Regex("\\s+"), " ").trim()
}
