/*
 * Displays an optional, remotely configured extra page. observeViewModel asks SettingsViewModel to
 * load the page state from the repository, and setupToolbar observes that state. The page appears
 * in a JavaScript-enabled WebView only when the state is enabled and of the web-view type. An ad
 * view is attached below, and the WebView's state survives recreation through saveState and
 * restoreState.
 */
package com.belrifen.settings

import android.os.Bundle
import android.view.View
import com.belrifen.core.base.baseFragment.BaseFragment
import com.belrifen.moajanat.R
import kotlinx.android.synthetic.main.fragment_extra_page.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import settingscallbacks.ExtraPageWebViewClient
import app.MoajanatApp
import java.lang.ref.WeakReference

class ExtraPageFragment : BaseFragment(R.layout.fragment_extra_page) {

    private val viewModel: SettingsViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        extra_page_webview.settings.javaScriptEnabled = true
        extra_page_webview.webViewClient = ExtraPageWebViewClient(this)
        // On recreation the WebView restores its own saved state and super.onViewCreated is
        // skipped; only a fresh view runs the base setup.
        if (savedInstanceState != null) {
            extra_page_webview.restoreState(savedInstanceState)
        } else {
            super.onViewCreated(view, savedInstanceState)
        }
        attachAdView(WeakReference(extra_page_adsLayout))
    }

    override fun initViews() {
        extra_page_toolbar.setBackVisibility(true)
        extra_page_toolbar.setBackListener(this)
        extra_page_toolbar.setSearchIconVisibility(false)
        extra_page_toolbar.setMenuVisibility(false)
        extra_page_toolbar.setTitleVisibility(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        extra_page_webview?.saveState(outState)
    }

    override fun observeViewModel() {
        viewModel.loadExtraPage()
    }

    override fun setupToolbar() {
        viewModel.extraPageStateData.observe(viewLifecycleOwner) { state ->
            state?.let {
                if (it.isEnabled) {
                    // Only EXTRA_PAGE_TYPE_WEBVIEW is handled here; a disabled page or any other
                    // type leaves the WebView blank.
                    when(it.type){
                        Constants.Types.EXTRA_PAGE_TYPE_WEBVIEW -> {
                            extra_page_webview.loadUrl(it.url)
                        }
                    }
                }
            }
        }
    }

    override fun setupListeners() {
        MoajanatApp.instance.logPageType(
            "pageType_extraPageFragment", c0()
        )
    }
}
