/*
 * Shows the user's favorite recipes in a vertical list, with an ad area and a toolbar that offers
 * back, search and menu actions. setupToolbar registers the observers for favoriteRecipes,
 * favoriteChanges and viewState. observeViewModel builds the adapter, attaches the ad view and
 * launches LoadRecipesTask on the view model's scope. Taps on recipe rows open the recipe, and
 * per-recipe actions are forwarded to handleRecipeAction. onDestroyView detaches the adapter and
 * empties the ad layout.
 */
package com.belrifen.moajanat.ui.favorite

import adapters.ItemsAdapter
import adapters.OnItemClickListener
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.MoajanatApp
import base.ViewStateObserver
import com.belrifen.core.base.baseFragment.BaseFragment
import com.belrifen.domain.models.Recipe
import com.belrifen.moajanat.R
import com.belrifen.moajanat.ui.recipesList.RecipesListViewModel
import favoritescreen.FavoriteChangesObserver
import favoritescreen.FavoriteRecipesObserver
import favoritescreen.SearchDirections
import items.ListItem
import java.lang.ref.WeakReference
import kotlinx.android.synthetic.main.fragment_favorite.*
import navhost.navControllerOf
import navigation.navigateSafe
import recipes.LoadRecipesTask
import recipes.RecipeItemBinder
import recipes.RecipesErrorHandler
import tasks.launchTask
import util.scopeOf
import viewmodels.resolveViewModel

class FavoriteFragment : BaseFragment(R.layout.fragment_favorite) {
    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first access must happen on the main thread
     * or the view model may be resolved twice.
     */
    val viewModel: RecipesListViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(this, RecipesListViewModel::class, null, null)
    }
    /**
     * Assigned only in observeViewModel, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recipesAdapter: ItemsAdapter<ListItem>

    override fun initViews() {
        favorite_toolbar.setBackVisibility(true)
        favorite_toolbar.setBackListener(this)
        favorite_toolbar.setSearchEditTextVisibility(false)
        favorite_toolbar.setSearchIconVisibility(true)
        favorite_toolbar.setSearchIconListener(this)
        favorite_toolbar.setMenuListener(this)
    }

    override fun setupListeners() {
        MoajanatApp.instance.trackPage(
            pageType = "pageType_favoriteFragment",
            activity = requireActivity()
        )
    }


    override fun setupToolbar() {
        // The fragment itself is the lifecycle owner here, so these observers follow the
        // fragment's lifecycle rather than its view's.
        viewModel.favoriteRecipes.observe(this, FavoriteRecipesObserver(this, 0))
        viewModel.favoriteChanges.observe(this, FavoriteChangesObserver(this))
        viewModel.viewState.observe(this, ViewStateObserver(this, 1))
    }

    override fun observeViewModel() {
        val onClickListener = object : RecipeItemBinder.Listener {
            override fun onRecipeAction(item: Recipe, action: Int) {
                viewModel.handleRecipeAction(item, action)
            }
        }

        val callback = RecipeItemBinder(onClickListener)
        val adapterCallback = object : OnItemClickListener<ListItem> {
            override fun onItemClick(item: ListItem, itemView: View) {
                // Only Recipe entries open a screen; taps on any other ListItem type are ignored.
                if (item is Recipe) {
                    runThrottled(OpenRecipeAction(this@FavoriteFragment, item))
                }
            }
        }
        recipesAdapter = ItemsAdapter(
            callback,
            adapterCallback
        )

        favorite_recyclerview_recipe.apply {
            this.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = recipesAdapter
        }

        attachAdView(WeakReference(favorite_adsLayout))
        // One captured instance feeds the scope, the error handler and the task, so all three act
        // on the same view model.
        val model = viewModel
        // Failures in the load are routed to RecipesErrorHandler rather than thrown into the
        // fragment.
        launchTask(scopeOf(model), RecipesErrorHandler(model), LoadRecipesTask(model, null))
    }

    override fun onSearchClick() {
        runThrottled {
            // Search opens with an empty query string.
            val directions = SearchDirections("")
            navigateSafe(navControllerOf(this), directions)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        (favorite_recyclerview_recipe.adapter as? ItemsAdapter<*>)?.release()
        favorite_recyclerview_recipe.adapter = null
        favorite_adsLayout.removeAllViews()
    }

}
