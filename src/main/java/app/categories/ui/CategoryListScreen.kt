/*
 * Renders the category list as a Scaffold with a banner ad in its bottom bar and, above it, a
 * weighted area that stacks an optional error message over a loading indicator and a category
 * grid. Data flows one way, from CategoryListViewState into the layout. A tap on the grid flows
 * back out through onCategoryClick with the category's id and name. The error branch is chosen
 * again from viewState.error on each recomposition.
 */
package app.categories.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.zIndex
import categorylist.CategoryListViewState
import app.category.ui.CategoryGridScreen
import ads.BannerAdView
import app.ui.components.ComposeClickableErrorText
import app.ui.components.ComposeFullScreenLoadingIndicator
import com.belrifen.moajanat.R.string as StringRes
import app.theme.ColorTokens
import com.belrifen.domaincategoriesrecipes.domain.models.Category
import com.belrifen.domainsettings.presentation.ScreenState

@Composable
fun CategoryListScreen(
    viewState: CategoryListViewState,
    onCategoryClick: (String, String) -> Unit,
    onBackClick: () -> Unit,
    onShowFavoriteClick: () -> Unit,
    onMenuClick: () -> Unit,
    onSearchClick: () -> Unit,
) {
    // The Scaffold's content padding (it) is applied to the Column so the list area is not drawn
    // beneath the banner in the bottom bar.
    Scaffold(
        bottomBar = { BannerAdView() },
    ) {
        Column(
            modifier = Modifier
                .padding(it)
                .fillMaxSize()
                .background(ColorTokens.LocalColors.current.secondary200),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // weight 1f gives this Box all the Column height left over; as the Column's only child
            // it fills that space, so SpaceBetween has nothing else to place.
            Box(
                modifier = Modifier.weight(weight = 1f),
                contentAlignment = Alignment.TopStart
            ) {
                // The grid below is drawn in every state; the raised zIndex keeps an error message
                // on top of the category list instead of under it. NoError adds nothing.
                when (val screenState = viewState.error) {
                    ScreenState.NoError -> {}
                    ScreenState.AuthorizationError -> {

                        // All three error branches share this modifier: statusBarsPadding keeps
                        // the message clear of the status bar, and only the text, click handler
                        // and tag differ.
                        ComposeClickableErrorText(
                            modifier = Modifier.statusBarsPadding().zIndex(1f),
                            errorText = stringResource(StringRes.authorizationError),
                            onErrorClick = { onAuthorizationErrorClick() },
                            tag = "AuthorizationErrorView"
                        )
                    }

                    ScreenState.NetworkError -> {
                        ComposeClickableErrorText(
                            modifier = Modifier.statusBarsPadding().zIndex(1f),
                            errorText = stringResource(StringRes.networkError),
                            onErrorClick = { onNetworkErrorClick() },
                            tag = "NetworkErrorView"
                        )
                    }

                    is ScreenState.UnknownError -> {
                        // If the throwable has no message, message is null and toString() yields
                        // the text "null", which is shown as the error text.
                        ComposeClickableErrorText(
                            modifier = Modifier.statusBarsPadding().zIndex(1f),
                            errorText = screenState.throwable.message.toString(),
                            onErrorClick = { onUnknownErrorClick() },
                            tag = "UnknownErrorView"

                        )
                    }
                }

                // The children of this Box overlap at the top start. The indicator receives
                // viewState.isLoading, and the grid is composed whatever the loading or error
                // state.
                Box(
                    contentAlignment = Alignment.TopStart
                ) {
                    ComposeFullScreenLoadingIndicator(viewState.isLoading)
                    CategoryGridScreen(
                        categories = viewState.categories
                    ) { category ->
                        onCategoryClicked(onCategoryClick, category)
                    }
                }
            }
        }
    }
}

private fun onAuthorizationErrorClick() {
}

private fun onNetworkErrorClick() {
}

private fun onUnknownErrorClick() {
}

/**
 * Passes id first, then name, e.g. a category with id "7" and name "Soups" calls
 * onCategoryClick("7", "Soups"). Swapping the arguments here would swap them for the caller.
 */
private fun onCategoryClicked(onCategoryClick: (String, String) -> Unit, category: Category) {
    onCategoryClick(category.id, category.name)
}
