/*
 * Shows a scrolling column of recipe cards mixed with native-ad placeholders, on the theme's
 * secondary200 background. The view state drives everything: error picks an optional message above
 * the list, isLoading shows a spinner, and recipes supplies the rows. Taps are only forwarded: a
 * card tap sends the recipe id, and a heart tap sends the id with the recipe's current favourite
 * flag. The caller owns listState, so the scroll position lasts as long as the caller keeps that
 * state.
 */
package app.recipes.ui

import ads.NativeAdView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.recipe.ui.RecipeCard
import app.theme.ColorTokens.LocalColors as LocalAppColors
import com.belrifen.domainsettings.presentation.ScreenState
import app.ui.components.ComposeClickableErrorText
import app.ui.components.ComposeFullScreenLoadingIndicator
import recipeslist.RecipeItem
import recipeslist.RecipesListViewState
import com.belrifen.moajanat.R.string as StringRes

/**
 * Рецепты/список всех рецептов
 */
@Composable
internal fun RecipesListScreen(
    listState: LazyListState,
    viewState: RecipesListViewState,
    onRecipeClick: (recipeId: String) -> Unit,
    onFavoriteClick: (recipeId: String, currentlyFav: Boolean) -> Unit,
) {
    // The Scaffold's inner padding is applied to the Box below so content is inset by the
    // Scaffold's bars.
    Scaffold(
        bottomBar = {},
    ) { padding ->
        Box(modifier = Modifier.padding(padding)) {
            // The background covers the whole padded area, behind both the message and the list.
            Column(
                modifier = Modifier
                    .padding()
                    .fillMaxSize()
                    .background(LocalAppColors.current.secondary200)
            ) {
                // Error text sits above the list rather than replacing it, so the list and loading
                // indicator stay in place in every state; Content adds nothing here.
                when (viewState.error) {
                    // NoError emits nothing, so the list starts at the top of the Column.
                    ScreenState.NoError -> Unit

                    // statusBarsPadding adds the status bar's height above the message. The tag
                    // string is how UI tests find each error view, and every branch uses its own.
                    ScreenState.AuthorizationError ->
                        ComposeClickableErrorText(
                            Modifier.statusBarsPadding(),
                            stringResource(StringRes.authorization_error),
                            {},
                            "AuthorizationErrorView",
                        )

                    // This message and the authorization one come from string resources. The
                    // UnknownError branch below shows the throwable's message instead, and
                    // toString turns a missing message into the text null.
                    ScreenState.NetworkError ->
                        ComposeClickableErrorText(
                            Modifier.statusBarsPadding(),
                            stringResource(StringRes.network_error),
                            {},
                            "NetworkErrorView",
                        )

                    is ScreenState.UnknownError ->
                        ComposeClickableErrorText(
                            Modifier.statusBarsPadding(),
                            viewState.error.throwable.message.toString(),
                            {},
                            "UnknownErrorView",
                        )
                }

                // Later Box children draw on top, so the list is layered over the loading
                // indicator.
                Box {
                    // Emits nothing when isLoading is false; when it is true, it fills the Box and
                    // centres a spinner.
                    ComposeFullScreenLoadingIndicator(viewState.isLoading)
                    // Each entry is a RecipeItem: Ad entries become native-ad placeholders, and
                    // RecipeCard entries wrap the recipe to draw.
                    val recipes = viewState.recipes
                    // Inside the Column this fills only the height left after any error text.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(8.dp),
                        state = listState,
                    ) {
                        // With no key, items are identified by position, so any state remembered
                        // inside a row follows the index when ads or recipes are inserted or
                        // removed.
                        items(recipes) { item ->
                            when (item) {
                                is RecipeItem.Ad -> NativeAdView()

                                is RecipeItem.RecipeCard -> {
                                    // Every row gets full width and a fixed 200dp height, so the
                                    // card's image is cropped to that box.
                                    val recipe = item.recipe
                                    // The favourite callback gets the current flag, so the
                                    // receiver decides which way to toggle; both lambdas capture
                                    // the recipe from this composition.
                                    RecipeCard(
                                        recipe,
                                        Modifier
                                            .fillMaxWidth()
                                            .height(200.dp),
                                        { onRecipeClick(recipe.id) },
                                        { onFavoriteClick(recipe.id, recipe.isFav) },
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
