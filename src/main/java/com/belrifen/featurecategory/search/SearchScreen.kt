/*
 * Renders recipe search: a single-line query field, an optional error message, and a scrolling
 * column that mixes native-ad placeholders with 200dp recipe cards, with a 60dp banner placeholder
 * in the bottom bar. Keystrokes go out through onSearchQueryChanged, and rows come from
 * viewState.recipes, where each RecipeItem is either an ad or a recipe. A card tap sends the
 * recipe id, and a heart tap sends the id with the recipe's present favourite flag. Loading and
 * error views come from the shared components, so this page matches the recipes list.
 */
package com.belrifen.featurecategory.search

import ads.BannerAdView
import ads.NativeAdView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.recipe.ui.RecipeCard
import com.belrifen.moajanat.R.string as StringRes
import recipeslist.RecipeItem
import recipeslist.RecipesListViewState
import app.theme.ColorTokens.LocalColors
import app.ui.components.ComposeClickableErrorText
import app.ui.components.ComposeFullScreenLoadingIndicator
import com.belrifen.domainsettings.presentation.ScreenState

/**
 * Stateless screen: the caller owns the query, the list scroll position and the view state, and
 * gets every user action back through the callbacks.
 */
@Composable
fun SearchScreen(
    query: String,
    listState: LazyListState,
    viewState: RecipesListViewState,
    onRecipeClick: (String) -> Unit,
    onFavoriteClick: (id: String, isFav: Boolean) -> Unit,
    onBackClick: () -> Unit,
    onShowFavoriteClick: () -> Unit,
    onMenuClick: () -> Unit,
    enabled: Boolean,
    onSearchQueryChanged: (String) -> Unit
) {
    // The banner ad sits in the bottom bar; the scaffold padding goes on the Box below so content
    // is not drawn under it.
    Scaffold(
        bottomBar = { BannerAdView() }
    ) { padding ->
        Box(
            modifier = Modifier
                .padding(padding),
            contentAlignment = Alignment.TopStart
        ) {
            // The Column stacks the field, the optional message and the results Box from top to
            // bottom. Its background covers the whole area inside the scaffold padding.
            Column(
                modifier = Modifier
                    .padding(vertical = 0.dp, horizontal = 0.dp)
                    .fillMaxSize()
                    .background(LocalColors.current.secondary200),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The field shows only `query`, so the caller must pass each new value back in, or
                // typing will look ignored.
                OutlinedTextField(
                    value = query,
                    onValueChange = { newValue ->
                        onSearchQueryChanged(newValue)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Search Recipes") },
                    singleLine = true
                )
                // Success adds nothing here. Each error state puts its message between the search
                // field and the results, and the list stays visible.
                when (viewState.error) {
                    // With no error nothing is emitted, so results start right under the search
                    // field.
                    ScreenState.NoError -> Unit
                    // statusBarsPadding adds the status bar's height above the message. The tag
                    // string lets UI tests find this view, and each error branch has its own.
                    ScreenState.AuthorizationError -> ComposeClickableErrorText(
                        Modifier.statusBarsPadding(),
                        stringResource(StringRes.authorization_error),
                        {},
                        "AuthorizationErrorView"
                    )
                    // The network message comes from string resources, like the authorization one.
                    // The UnknownError branch below shows the throwable's message, and toString
                    // turns a missing message into the text null.
                    ScreenState.NetworkError -> ComposeClickableErrorText(
                        Modifier.statusBarsPadding(),
                        stringResource(StringRes.network_error),
                        {},
                        "NetworkErrorView"
                    )
                    is ScreenState.UnknownError -> ComposeClickableErrorText(
                        Modifier.statusBarsPadding(),
                        viewState.error.throwable.message.toString(),
                        {},
                        "UnknownErrorView"
                    )
                }

                // Box children overlap; the loading indicator is composed first, so the list is
                // drawn on top of it.
                Box {
                    // Emits nothing unless isLoading is true; then it fills the Box and centres a
                    // spinner.
                    ComposeFullScreenLoadingIndicator(viewState.isLoading)
                    // A new list from the caller recomposes the rows; nothing is filtered or
                    // reordered here.
                    val recipes = viewState.recipes
                    // Uses the caller's listState, so the scroll position lasts while the caller
                    // keeps that state. The list fills the height left below the field and any
                    // message.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(8.dp),
                        state = listState
                    ) {
                        // Items have no key and are tracked by position, so ads and recipes mixed
                        // in one list shift identity when the list changes.
                        items(recipes) { item ->
                            when (item) {
                                is RecipeItem.Ad -> NativeAdView()
                                is RecipeItem.RecipeCard -> {
                                    // Each row is full width and 200dp high, so the recipe image
                                    // is cropped to that box.
                                    val recipe = item.recipe
                                    // The favorite callback receives the current `isFavorite`, so
                                    // the caller decides which way to toggle.
                                    RecipeCard(
                                        recipe,
                                        Modifier
                                            .fillMaxWidth()
                                            .height(200.dp),
                                        { onRecipeClick(recipe.id) },
                                        { onFavoriteClick(recipe.id, recipe.isFav) }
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
