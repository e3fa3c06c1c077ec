/*
 * Shows a recipe search screen: a toolbar with a search field, a list of matching recipes, an ad
 * area and a no-internet layout that retries when tapped. A non-empty keyword argument starts a
 * search as soon as the views are set up. Later searches come from onSearchClick, which reads the
 * typed text, hides the keyboard and asks RecipesListViewModel to search. State, loading and error
 * values reach the screen through observers built on this fragment, and tapping a recipe goes
 * through runThrottled. The adapter and ad views are released when the view is destroyed.
 */
package com.belrifen.moajanat.ui.recipesList.search

import adapter.ItemClickListener
import adapter.ItemsAdapter
import analytics.TrackingEvent
import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.MoajanatApp
import base.StateObserver
import com.belrifen.core.base.baseFragment.BaseFragment
import com.belrifen.domain.models.Recipe
import com.belrifen.moajanat.R
import com.belrifen.moajanat.ui.recipesList.RecipesListViewModel
import h8.e
import items.ListItem
import java.lang.ref.WeakReference
import kotlinx.android.synthetic.main.fragment_search_recipes_list.*
import observers.ErrorObserver
import recipes.RecipesAdapter
import recipesearch.RecipesScrollListener
import recipesearch.SearchLoadingObserver
import recipesearch.SearchRecipesFragmentArgs
import recipesearch.SearchRetryClickListener

class SearchRecipesFragment : BaseFragment(R.layout.fragment_search_recipes_list) {

    // Reads the "keyword" navigation argument, falling back to an empty string
    private val keyword: String by lazy {
        // Stays empty when there are no arguments. A keyword that is present but null throws,
        // while a missing one becomes an empty string.
        var result = ""
        val bundle = arguments
        if (bundle != null) {
            // Sets the loader the bundle uses to unmarshal its contents before any value is read
            // from it.
            bundle.classLoader = SearchRecipesFragmentArgs::class.java.classLoader
            val value = if (bundle.containsKey("keyword")) {
                bundle.getString("keyword")
                    ?: throw IllegalArgumentException("Argument \"keyword\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            result = SearchRecipesFragmentArgs(value).keyword ?: ""
        }
        result
    }

    private val viewModel: RecipesListViewModel by lazy(LazyThreadSafetyMode.NONE) {
        e.j(this, RecipesListViewModel::class, null, null)
    }

    /**
     * Holds the text of the current search, taken from the argument or from the toolbar.
     */
    var searchKeyword = ""
    /**
     * Cleared once any search is started, whether from the argument or from the toolbar.
     */
    private var isFirstLoad = true
    private lateinit var recipesAdapter: ItemsAdapter<ListItem>

    override fun initViews() {
        search_recipes_toolbar.apply {
            setBackVisibility(true)
            setBackListener(this@SearchRecipesFragment)
            setSearchEditTextVisibility(true)
            setMenuListener(this@SearchRecipesFragment)
            setSearchIconVisibility(true)
            setSearchIconListener(this@SearchRecipesFragment)
            setTitleVisibility(false)
            setTitle("")
        }
    }

    override fun setupListeners() {
        MoajanatApp.instance.trackPageView("pageType_searchRecipesFragment", requireActivity())
    }

    override fun observeViewModel() {
        viewModel.stateFlow.observe(this, StateObserver(this, 2))

        viewModel.loading.observe(this, SearchLoadingObserver(this))

        viewModel.error.observe(this, ErrorObserver(this, 1))
    }

    override fun setupViews() {
        noInternetLayout.setOnClickListener(SearchRetryClickListener(this))

        // There are two click paths. The inner RecipesAdapter reports recipe clicks to the view
        // model together with their position, while the outer listener opens only items that are a
        // Recipe, through runThrottled.
        recipesAdapter = ItemsAdapter(
            RecipesAdapter(object : RecipesAdapter.RecipeClickListener {
                override fun onRecipeClick(recipe: Recipe, position: Int) {
                    viewModel.onRecipeClicked(recipe, position)
                }
            }),
            object : ItemClickListener<ListItem> {
                override fun onItemClick(item: ListItem, itemView: View) {
                    if (item is Recipe) {
                        runThrottled(OpenRecipeAction(this@SearchRecipesFragment, item))
                    }
                }
            }
        )

        search_recipes_recyclerview.apply {
            this.layoutManager = LinearLayoutManager(context)
            this.adapter = recipesAdapter
        }
        // The scroll listener receives the layout manager set just above, so it has to be added
        // after that assignment.
        search_recipes_recyclerview?.addOnScrollListener(
            RecipesScrollListener(this, search_recipes_recyclerview.layoutManager)
        )

        attachAdView(WeakReference(search_recipes_adsLayout))

        // An empty argument leaves the list as it is until the user searches from the toolbar. For
        // example, keyword "soup" fills the field with soup and searches right away.
        if (keyword.isNotEmpty()) {
            searchKeyword = keyword
            search_recipes_toolbar.setSearchEditTextValue(searchKeyword)
            isFirstLoad = false
            viewModel.search(searchKeyword)
        }
    }

    override fun onSearchClick() {
        runThrottled {
            searchKeyword = search_recipes_toolbar.getSearchText()
            recipesAdapter.submit(null)

            activity?.let { activity ->
                try {
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // When nothing has focus, a new unattached View is used, and its window token
                    // is null. Any exception while hiding the keyboard is caught and ignored, so
                    // the search still goes on.
                    imm.hideSoftInputFromWindow((activity.currentFocus ?: View(activity)).windowToken, 0)
                } catch (e: Exception) {
                    // Ignore keyboard hide errors
                }
            }

            // An empty field starts no search and tracks no event. Instead it asks the user to
            // type a word and turns the text and image grey.
            if (searchKeyword.isNotEmpty()) {
                isFirstLoad = false
                viewModel.search(searchKeyword)
                MoajanatApp.instance.trackEvent(
                    TrackingEvent("search", mapOf("SEARCH_KEYWORD" to searchKeyword))
                )
            } else {
                search_no_result_txt.apply {
                    text = getString(R.string.lbl_write_word_to_search)
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.color_grey))
                }
                search_no_result_img.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_grey
                    ), PorterDuff.Mode.SRC_IN
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (search_recipes_recyclerview.adapter as? ItemsAdapter<*>)?.clearItems()
        // Clears the items and detaches the adapter so the list keeps no data after the view ends,
        // and the ad container is emptied too.
        search_recipes_recyclerview.adapter = null
        search_recipes_adsLayout.removeAllViews()
    }
}
