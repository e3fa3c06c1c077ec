/*
 * Shows the dashboard: a two-column category grid, a horizontal promotions strip, an ad container
 * and a toolbar whose search and favorite actions navigate away. On creation it asks
 * CategoriesListViewModel to load both lists. The observers in setupToolbar switch the progress,
 * content, retry and promotion views by ViewState and feed the adapters built in observeViewModel.
 * Item taps and toolbar actions go through runThrottled, and onDestroyView undoes the adapter, ad
 * and toolbar wiring.
 */
package com.belrifen.moajanat.ui.dashboardFragment

import adapters.GenericAdapter
import adapters.OnItemClickListener

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.MoajanatApp

import baseActivity.ActionCountGetter

import com.belrifen.core.base.baseFragment.BaseFragment
import com.belrifen.core.presentation.ui.custom.AppToolbar
import com.belrifen.domain.models.Category
import com.belrifen.domain.models.Promotion
import com.belrifen.moajanat.R

import dashboard.CategoryItemBinder
import dashboard.PromotionItemBinder
import dashboard.SearchDirections

import decorations.GridSpacingDecoration
import decorations.LinearSpacingDecoration

import errors.AppError

import java.lang.ref.WeakReference

import navigation.navigateSafely

import org.koin.androidx.viewmodel.ext.android.viewModel

import state.ViewState

import utils.showMessage

class DashboardFragment : BaseFragment(R.layout.fragment_dashboard) {

    val viewModel: CategoriesListViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loads start once per fragment instance, not once per view, so a recreated view gets the
        // last state the LiveData already holds.
        viewModel.loadCategories()
        viewModel.loadPromotions()
    }

    override fun onDestroyView() {
        // Releases and detaches the categories adapter, empties the ad container and clears
        // toolbar listeners, so these views stop referring to this fragment once its view is gone.
        super.onDestroyView()
        (requireView().findViewById<RecyclerView>(R.id.categories_list_recyclerview).adapter as? GenericAdapter<*>)?.release()
        requireView().findViewById<RecyclerView>(R.id.categories_list_recyclerview).adapter = null
        requireView().findViewById<FrameLayout>(R.id.categories_list_adsLayout).removeAllViews()
        requireView().findViewById<AppToolbar>(R.id.categories_list_toolbar).setBackListener(null)
        requireView().findViewById<AppToolbar>(R.id.categories_list_toolbar).setMenuListener(null)
        requireView().findViewById<AppToolbar>(R.id.categories_list_toolbar).setSearchIconListener(null)
    }

    override fun initViews() {
        // The fragment itself is the menu, back, favorite and search listener; back is hidden
        // while search, title and favorite are shown.
        requireView().findViewById<AppToolbar>(R.id.categories_list_toolbar).setBackVisibility(false)
        requireView().findViewById<AppToolbar>(R.id.categories_list_toolbar).setMenuListener(this)
        requireView().findViewById<AppToolbar>(R.id.categories_list_toolbar).setBackListener(this)
        requireView().findViewById<AppToolbar>(R.id.categories_list_toolbar).setFavoriteListener(this)
        requireView().findViewById<AppToolbar>(R.id.categories_list_toolbar).setSearchIconVisibility(true)
        requireView().findViewById<AppToolbar>(R.id.categories_list_toolbar).setSearchIconListener(this)
        requireView().findViewById<AppToolbar>(R.id.categories_list_toolbar).setTitleVisibility(true)
        requireView().findViewById<AppToolbar>(R.id.categories_list_toolbar).setFavoriteVisibility(true)
    }

    override fun setupListeners() {
        // Registers this screen with the application object under a fixed page key.
        MoajanatApp.instance.setCurrentPage("pageType_categoriesListFragment", c0())
    }

    override fun setupToolbar() {
        // Loading is ignored here and the progress bar is hidden on both Success and Error.
        // categoriesAdapter is lateinit, so observeViewModel must assign it before a Success
        // arrives.
        viewModel.categories.observe(this, { state ->
            when (state) {
                is ViewState.Success -> {
                    requireView().findViewById<ProgressBar>(R.id.categories_list_progressbar)?.visibility = View.GONE
                    requireView().findViewById<View>(R.id.relativeLayout).visibility = View.VISIBLE
                    categoriesAdapter.notifyDataChanged(state.data)
                }

                is ViewState.Error -> {
                    requireView().findViewById<ProgressBar>(R.id.categories_list_progressbar)?.visibility = View.GONE
                    showError(state)
                    // The retry layout appears for every error type, while showError adds a
                    // message only for errors other than NoInternet.
                    requireView().findViewById<View>(R.id.noInternetLayout).visibility = View.VISIBLE
                }

                else -> {}
            }
        })
        // The promotions strip is visible only while the latest state is Success; Loading and
        // Error both hide it.
        viewModel.promotions.observe(this, { state ->
            when (state) {
                is ViewState.Success -> {
                   requireView().findViewById<View>(R.id.promotions_layout).visibility = View.VISIBLE
                   requireView().findViewById<RecyclerView>(R.id.promotions_recyclerview)?.adapter?.let { adapter ->
                       when (adapter) {
                           is GenericAdapter<*> -> {
                               // The cast relies on observeViewModel having installed a
                               // GenericAdapter<Promotion> on this RecyclerView; any other adapter
                               // type is left untouched.
                               @Suppress("UNCHECKED_CAST")
                               (adapter as GenericAdapter<Promotion>).notifyDataChanged(state.data)
                           }
                       }
                   }
                }
                is ViewState.Error -> {
                    requireView().findViewById<View>(R.id.promotions_layout).visibility = View.GONE
                }
                else -> {
                    requireView().findViewById<View>(R.id.promotions_layout).visibility = View.GONE
                }
            }
        })
    }

    override fun observeViewModel() {
        // Tapping the retry layout hides it, shows the progress bar and reloads categories only;
        // promotions are not requested again.
        requireView().findViewById<View>(R.id.noInternetLayout).setOnClickListener {
            requireView().findViewById<View>(R.id.noInternetLayout).visibility = View.GONE
            requireView().findViewById<ProgressBar>(R.id.categories_list_progressbar)?.visibility = View.VISIBLE
            viewModel.loadCategories()
        }
        val adapterHelper = CategoryItemBinder()
        val adapterItems = object : OnItemClickListener<Category>() {
            override fun onItemClick(item: Category, itemView: View) {
                runThrottled(OpenCategoryAction(this@DashboardFragment, item))
            }

        }
        categoriesAdapter = GenericAdapter(adapterHelper,adapterItems)
        requireView().findViewById<RecyclerView>(R.id.categories_list_recyclerview).apply {
            // The grid has two columns. The 16dp gap is scaled by display density and truncated,
            // so density 2.75 gives 44px.
            layoutManager = GridLayoutManager(requireContext(), 2)
            // spacing of 16dp
            addItemDecoration(GridSpacingDecoration((16 * context.resources.displayMetrics.density).toInt()))
            adapter = categoriesAdapter
        }
        requireView().findViewById<RecyclerView>(R.id.promotions_recyclerview)
            .apply {
                // reverseLayout is true, so the first item sits at the end side. The 8dp gap
                // becomes 24px at density 3.0.
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, true)
                // spacing of 8dp
                addItemDecoration(LinearSpacingDecoration((8 * context.resources.displayMetrics.density).toInt()))
                val promotionHelper = PromotionItemBinder()
                val promotionItems = object : OnItemClickListener<Promotion>() {
                    override fun onItemClick(item: Promotion, itemView: View) {
                        runThrottled(OpenPromotionAction(item, this@DashboardFragment))
                    }

                }
                adapter = GenericAdapter<Promotion>(promotionHelper,promotionItems)
            }
        // The ad container is passed as a WeakReference, which does not by itself keep the layout
        // reachable.
        requireView().findViewById<FrameLayout>(R.id.categories_list_adsLayout).let {
            attachAdView(WeakReference(it))
        }
    }

    /**
     * Assigned in observeViewModel; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var categoriesAdapter: GenericAdapter<Category>

    fun showError(failure: ViewState.Error) {
        requireView().findViewById<ProgressBar>(R.id.categories_list_progressbar)?.visibility = View.GONE
        // The message text is the generic error string, a space, the error's message and a
        // trailing space.
        if (failure.error !is AppError.NoInternet)
            showMessage(this, this.getString(R.string.error_generic_message) + " " + failure.error.message + " ")
    }

    override fun onSearchClick() {
        // The hosting activity must implement ActionCountGetter, or the cast throws; the search
        // bar is shown before navigating to the search destination.
        runThrottled {
            (activity as ActionCountGetter).showSearchBar()
            navigateSafely(findNavController(), SearchDirections(""))
        }
    }

    override fun onFavoriteClick() {
        // Uses the same activity cast and showSearchBar call as onSearchClick, then navigates
        // through the dashboard-to-favorites action.
        runThrottled {
            (activity as ActionCountGetter).showSearchBar()
            navigateSafely(findNavController(), ActionOnlyNavDirections(R.id.action_dashboardFragment_to_favoriteFragment))
        }

    }

}
