/*
 * Shows one recipe received through navigation arguments: its asset HTML page in a WebView, an
 * optional image, a favorite icon tinted by recipe.isFav, share and favorite buttons, and an ad
 * slot. onViewCreated sets up the WebView and restores its saved state when recreated. It then
 * attaches the ad container and starts loadRecipeDetails on an IO dispatcher through the view
 * model. The base-class hooks fill the toolbar, observe isFavorite, load content and track the
 * screen. Every view lookup goes through findViewCached, whose map clearPendingActions and
 * onDestroyView empty.
 */
package com.belrifen.moajanat.ui.recipesDetails

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.MoajanatApp
import com.belrifen.core.base.baseActivity.ActionCountGetter
import com.belrifen.core.base.baseFragment.BaseFragment
import com.belrifen.core.presentation.ui.custom.AppToolbar
import com.belrifen.domain.models.Recipe
import com.belrifen.moajanat.R
import images.loadImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.navigateSafe
import org.koin.androidx.viewmodel.ext.android.getViewModel
import recipedetails.FavoriteClickListener
import recipedetails.FavoriteObserver
import recipedetails.RecipeWebViewClient
import recipedetails.RecipesDetailsFragmentArgs
import recipedetails.RecipesDetailsFragmentDirections
import recipedetails.ShareClickListener
import java.lang.ref.WeakReference

@Suppress("unused")
class RecipesDetailsFragment :
    BaseFragment(R.layout.fragment_recipes_details) {

    private val viewCache = mutableMapOf<Int, View>()

    // Only views that were actually found are cached.
    private fun findViewCached(id: Int): View? {
        viewCache[id]?.let { return it }
        // Searches the fragment's current view, so before it exists or after it is gone this
        // returns null and caches nothing.
        val found = view?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }

    override fun clearPendingActions() {
        viewCache.clear()
    }

    /**
     * Resolved through Koin on first access; NONE mode does no locking, so first access must stay
     * on one thread.
     */
    private val viewModelLazy: Lazy<RecipeDetailsViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(clazz = RecipeDetailsViewModel::class)
    }

    private val viewModel: RecipeDetailsViewModel
        get() = viewModelLazy.value

    private val recipeLazy: Lazy<Recipe> = lazy {
        // Throws IllegalStateException when arguments are null or yield no parcel; every later
        // read returns the same Recipe.
        arguments?.let { RecipesDetailsFragmentArgs.fromBundle(it).recipesDetailsParcel }
            ?: throw IllegalStateException("No recipesDetailsParcel passed to RecipesDetailsFragment!")
    }

    private val recipe: Recipe
        get() = recipeLazy.value

    private var currentQuery: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (findViewCached(R.id.recipe_details_webview) as WebView).settings.javaScriptEnabled = true
        (findViewCached(R.id.recipe_details_webview) as WebView).webViewClient = RecipeWebViewClient(this)
        // On recreation the WebView restores its saved back/forward state, and super.onViewCreated
        // runs only on a fresh start.
        if (savedInstanceState != null) {
            (findViewCached(R.id.recipe_details_webview) as WebView).restoreState(savedInstanceState)
        } else {
            super.onViewCreated(view, savedInstanceState)
        }

        // The ad container is passed weakly, so holding the reference does not keep it alive; the
        // nullable cast allows the id to be missing.
        attachAdView(WeakReference(findViewCached(R.id.recipe_details_adsLayout) as FrameLayout?))

        viewModel.also { viewModel ->

            val currentRecipe = recipe

            // The recipe is read before launching, so the lazy argument parsing happens here and
            // not on the IO thread.
            viewModel.launch(Dispatchers.IO) {
                loadRecipeDetails(viewModel = viewModel, recipe = currentRecipe)
            }
        }
    }

    override fun initViews() {
        (findViewCached(R.id.recipe_details_toolbar) as AppToolbar).also {
            it.setBackVisibility(true)
            // The fragment itself serves as back, menu and search listener, and the title comes
            // from the recipe.
            it.setBackListener(this)
            it.setMenuListener(this)
            it.setSearchIconVisibility(true)
            it.setSearchIconListener(this)
            it.setTitleVisibility(true)
            it.setTitle(recipe.title)
        }
    }

    override fun setupListeners() {
        MoajanatApp.instance.trackScreen("pageType_recipesDetailsFragment", requireActivity())
    }

    override fun setupToolbar() {
        viewModel.also {
            // Bound to viewLifecycleOwner, so each new view gets its own observer and it stops
            // when that view is destroyed.
            it.isFavorite.observe(viewLifecycleOwner, FavoriteObserver(this))
        }
    }

    override fun observeViewModel() {
        loadWebPage("file:///android_asset/${recipe.fileLink}")

        // An empty img skips loading, so the ImageView keeps whatever the layout gives it.
        recipe.img.takeIf { it.isNotEmpty() }?.let {
            (findViewCached(R.id.recipe_details_img) as ImageView).loadImage("file:///android_asset/${it}")
        }

        updateFavoriteIcon()

        (findViewCached(R.id.recipe_details_is_fav) as ImageView).setOnClickListener(FavoriteClickListener(this, 0))
        (findViewCached(R.id.recipe_details_share) as ImageView).setOnClickListener(ShareClickListener(this, 0))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        (findViewCached(R.id.recipe_details_adsLayout) as FrameLayout).removeAllViews()

        viewCache.clear()
    }

    fun loadWebPage(filePath: String) {
        (findViewCached(R.id.recipe_details_webview) as WebView).clearCache(true)
        (findViewCached(R.id.recipe_details_webview) as WebView).clearHistory()
        // The WebView cache, including disk files since the flag is true, its history and all
        // cookies are dropped before loading, so each page starts without data from an earlier
        // one.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()

        (findViewCached(R.id.recipe_details_webview) as WebView).loadUrl(filePath)
    }

    fun updateFavoriteIcon() {
        // Red for a favorite, white otherwise; isFav is read at call time, so this must be called
        // again after the flag changes.
        val colorId = if (recipe.isFav) R.color.color_red else R.color.white
        (findViewCached(R.id.recipe_details_is_fav) as ImageView).imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireContext(),
                colorId
            )
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        (findViewCached(R.id.recipe_details_webview) as WebView?)?.saveState(outState)
    }

    override fun onSearchClick() {
        // Inside runThrottled it counts an action on the host activity, which must implement
        // ActionCountGetter, then opens search with an empty query.
        runThrottled {
            (activity as ActionCountGetter).countAction()
            val directions = RecipesDetailsFragmentDirections.actionRecipesDetailsFragmentToSearchFragment("")
            findNavController().navigateSafe(directions)
        }
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
