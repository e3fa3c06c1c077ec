/*
 * Base class for the app's screens. Once the view exists, it runs four setup hooks in a fixed
 * order. It also sends toolbar back and menu clicks to the host activity and manages one banner
 * AdView per fragment instance. attachAdView creates the AdView lazily, and later calls move the
 * same AdView between containers. The AdView is released in onDestroy. pendingActions is emptied
 * every time the view is destroyed.
 */
package com.belrifen.core.base.baseFragment

import activity.HostActivity
import ads.BannerAdListener
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.belrifen.core.presentation.ui.custom.AppToolbar
import com.belrifen.moajanat.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import java.lang.ref.WeakReference
import throttle.Throttle

abstract class BaseFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId),
    AppToolbar.BackListener,
    AppToolbar.SearchIconListener,
    AppToolbar.FavoriteListener,
    AppToolbar.MenuListener {
    private val simpleName = this::class.java.simpleName

//region ---------------- Throttle ----------------
private val throttle = Throttle()

fun runThrottled(action: () -> Unit) {
    // The action runs only if at least 600 ms have passed since the last run ended. For example, a
    // run that ends at t=1000 blocks calls until t=1600, so a tap at t=1400 is dropped, not
    // queued.
    if (System.currentTimeMillis() - throttle.lastCallAt >= 600L) {
        action()
        throttle.lastCallAt = System.currentTimeMillis()
    }
}
//endregion

//region ---------------- AdView ----------------
internal var adView: AdView? = null

fun loadAd(loadingContainer: ViewGroup) {
    adView?.adListener = BannerAdListener(loadingContainer, this)
    val adRequest = AdRequest.Builder().build()
    adView?.loadAd(adRequest)
}

internal var adRetryCount = 0

fun attachAdView(adContainer: WeakReference<ViewGroup>) {
    adView?.let { adView ->

        if (adView.parent != null) {
            val parentViewGroup = adView.parent as ViewGroup
            parentViewGroup.removeView(adView)
        }

        adContainer.get()?.addView(adView)
        adView.isVisible = true
        adContainer.get()?.isVisible = true

    } ?: kotlin.run {
        adContainer.get()?.let { adContainerView ->
            adView = AdView(requireContext())
            val display = requireActivity().windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            // Before layout the container width is 0, so the screen width is used instead. For
            // example, 1080 px at density 2.75 gives 392 dp for the adaptive banner size.
            var adViewWidth = adContainerView.width.toFloat()
            if (adViewWidth == 0f) {
                adViewWidth = outMetrics.widthPixels.toFloat()
            }
            val adWidth = (adViewWidth / density).toInt()
            adView?.adSize =
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidth)
            adView?.adUnitId = getString(R.string.Banner_Ads)
            loadAd(adContainerView)
        }
    }
}

//endregion

override fun onCreate(savedInstanceState: Bundle?) {
    Log.v("Moajanat", "$simpleName CREATE ")
    super.onCreate(savedInstanceState)
}

final override fun onDestroy() {
    super.onDestroy()
    // The AdView is dropped only when the fragment itself dies, not when its view is destroyed, so
    // attachAdView can move it into a recreated view.
    adView = null
}

override fun onDestroyView() {
    super.onDestroyView()
    clearPendingActions()
}

/**
 * The hooks run in this order, so observers and listeners can rely on the views and toolbar
 * already being set up.
 */
override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    initViews()
    setupToolbar()
    observeViewModel()
    setupListeners()
}

abstract fun initViews()
abstract fun setupToolbar()
abstract fun observeViewModel()
abstract fun setupListeners()

final override fun onBackClick() {
    requireActivity().onBackPressed()
}

override fun onSearchClick() {}
override fun onFavoriteClick() {}

final override fun onMenuClick() {
    // The host activity must be a HostActivity; any other activity makes this cast throw
    // ClassCastException.
    runThrottled { (requireActivity() as HostActivity).handleMenuClick(false) }
}

//region ----------------Pending State---------------------

val pendingActions: LinkedHashMap<Any?, Any> = LinkedHashMap()

open fun clearPendingActions(){
    pendingActions.clear()
}
//endregion

protected fun finalize(){
    Log.wtf("Moajanat", "$simpleName FINALIZE ")
}

companion object {
    const val DEFAULT_STATE = 0
}

}
