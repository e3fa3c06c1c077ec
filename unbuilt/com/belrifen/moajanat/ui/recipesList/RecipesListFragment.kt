/*
 * Shows the recipes of one category, read from the fragment's arguments, in a vertical list with
 * paging, throttled item clicks, a search shortcut and an ad container. Recipes are requested once
 * in onCreate, and view model data then reaches the fragment through three observers registered in
 * setupToolbar. Views are looked up by id through getCachedView, which stores each view it finds
 * in viewCache. onDestroy detaches the adapter, ads and toolbar listeners before it empties that
 * cache.
 */
package com.belrifen.moajanat.ui.recipesList

import adapters.DataBoundAdapter
import adapters.ItemClickListener
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.MoajanatApp
import com.belrifen.core.base.baseActivity.ActionCountGetter
import com.belrifen.core.base.baseFragment.BaseFragment
import com.belrifen.core.presentation.ui.custom.AppToolbar
import com.belrifen.domain.models.Category
import com.belrifen.domain.models.Recipe
import com.belrifen.moajanat.R
import eventobservers.EventObserver
import items.ListItem
import java.lang.ref.WeakReference
import observers.ListObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import recipeslist.PaginationScrollListener
import recipeslist.RecipesAdapterDelegate
import recipeslist.RecipesDetailsParcel
import recipeslist.RecipesObserver

class RecipesListFragment : BaseFragment(R.layout.fragment_recipes_list) {

    /**
     * Maps view ids to views already found in the current hierarchy; clearing it stops views from
     * a discarded hierarchy being returned.
     */
    private val viewCache = mutableMapOf<Int, View>()

    companion object {
        const val DEFAULT_FLAG = 0
    }

    val category: Category by lazy {
        // Resolved on first access; a missing arguments bundle throws here, and since onCreate
        // reads category, that happens at creation.
        arguments?.let { RecipesDetailsParcel.fromBundle(it).category }
            ?: throw IllegalStateException("No recipesDetailsParcel passed to RecipesDetailsFragment!")
    }

    val viewModel: RecipesListViewModel by viewModel()
    lateinit var recipesAdapter: DataBoundAdapter<ListItem>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, so recipes are requested once per fragment instance and not again
        // when only the view is recreated.
        viewModel.loadRecipes(category)
    }

    override fun onDestroy() {
        super.onDestroy()
        (recipesList_recyclerview_recipe.adapter as? DataBoundAdapter<*>)?.clearAdapterAsync()
        recipesList_recyclerview_recipe.adapter = null
        recipesList_adsLayout!!.removeAllViews()
        // Nulling the listeners drops the toolbar's references to this fragment.
        recipesList_toolbar.backListener = null
        recipesList_toolbar.menuListener = null
        recipesList_toolbar.searchIconListener = null
        viewCache.clear()
    }


    override fun initViews() {
        recipesList_toolbar.backVisibility = true
        // The fragment itself handles menu, back and search; a search tap arrives in
        // onSearchClick.
        recipesList_toolbar.menuListener = this
        recipesList_toolbar.backListener = this
        recipesList_toolbar.searchIconVisibility = true
        recipesList_toolbar.searchIconListener = this
        recipesList_toolbar.titleVisibility = true
        recipesList_toolbar.favoriteVisibility = false
        recipesList_toolbar.title = category.cat_name
    }

    override fun setupListeners() {
        MoajanatApp.instance.reportPageType("pageType_recipesListFragment", c0())
    }

    override fun setupToolbar() {
        viewModel.recipesData.observe(this, ListObserver(this, 1))
        viewModel.stateData.observe(this, RecipesObserver(this))
        viewModel.eventData.observe(this, EventObserver(this, 1))
    }

    override fun observeViewModel() {
        // The !! throws if the layout lacks noInternetLayout; a tap on it asks the view model to
        // retry loading.
        noInternetLayout!!.setOnClickListener({ viewModel.retry() })
        // Recipe clicks from the delegate go straight to onRecipeClick with their flag, while
        // adapter item clicks are wrapped in ItemClickAction and run through runThrottled.
        recipesAdapter = DataBoundAdapter(
            RecipesAdapterDelegate(object : RecipesAdapterDelegate.Listener {
                override fun onItemClick(data: Recipe, flag: Int) {
                    viewModel.onRecipeClick(data, flag)
                }
            }),
            object : ItemClickListener<ListItem> {
                override fun onItemClick(
                    item: ListItem,
                    itemView: View
                ) {
                    runThrottled(ItemClickAction(item, this@RecipesListFragment))
                }
            }
        )

        recipesList_recyclerview_recipe.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = recipesAdapter
            // The layout manager is assigned above first, because the pagination listener is built
            // with it.
            recipesList_recyclerview_recipe?.h(PaginationScrollListener(
                this@RecipesListFragment,
                recipesList_recyclerview_recipe.layoutManager))
        }

        attachAdView(WeakReference(recipesList_adsLayout))
    }


    override fun onSearchClick() {
        runThrottled {
            (activity as ActionCountGetter).countAction()
            val bundle = Bundle()
            // An empty keyword is passed to the search screen.
            bundle.putString("keyword", "")
            findNavController().navigate(R.id.action_RecipesListFragment_to_searchRecipesListFragment, bundle)
        }
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    private val noInternetLayout: View? get() = getCachedView(R.id.noInternetLayout)
    private val recipesList_toolbar: AppToolbar get() = (getCachedView(R.id.recipesList_toolbar) as AppToolbar)
    private val recipesList_recyclerview_recipe: RecyclerView get() = (getCachedView(R.id.recipesList_recyclerview_recipe) as RecyclerView)
    private val recipesList_adsLayout: FrameLayout? get() = (getCachedView(R.id.recipesList_adsLayout) as FrameLayout?)


    fun getCachedView(viewId: Int): View? {
        // A miss searches the current view and caches only non-null results, so a missing id or
        // absent view returns null and is retried next call; e.g. the toolbar is searched once,
        // then served from the cache.
        return viewCache[viewId] ?: view?.findViewById<View>(viewId)?.also {
            viewCache[viewId] = it
        }
    }
}
