/*
 * Shows the donation page in a JavaScript-enabled WebView whose link comes from SettingsViewModel.
 * setupToolbar asks the view model to load the donation URL and then observes it, loading the page
 * once a non-null URL arrives. The WebView's own state is saved and restored when the view is
 * recreated.
 */
package com.belrifen.settings

import android.os.Bundle
import android.view.View
import com.belrifen.core.base.baseFragment.BaseFragment
import com.belrifen.moajanat.R
import kotlinx.android.synthetic.main.fragment_donate.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import settingscallbacks.DonateWebViewClient
import app.MoajanatApp

class DonateFragment : BaseFragment(R.layout.fragment_donate) {

    private val viewModel: SettingsViewModel by viewModel()


    override fun initViews() {
        donation_toolbar.setBackVisibility(true)
        donation_toolbar.setBackListener(this)
        donation_toolbar.setSearchIconVisibility(false)
        donation_toolbar.setMenuVisibility(false)
        donation_toolbar.setTitleVisibility(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        donation_webview.settings.javaScriptEnabled = true
        donation_webview.webViewClient = DonateWebViewClient(this)
        // Only a fresh view goes through super.onViewCreated; a recreated view restores the saved
        // WebView state instead.
        if (savedInstanceState != null) {
            donation_webview.restoreState(savedInstanceState)
        } else {
            super.onViewCreated(view, savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Save only the WebView state
        donation_webview?.saveState(outState)
    }
    override fun observeViewModel() {
    }

    override fun setupToolbar() {
        viewModel.loadDonationUrl()
        // Loading first means the observer receives the current value as soon as it starts
        // observing. A null URL, for example when settings are not loaded yet, leaves the WebView
        // empty.
        viewModel.donationUrlData.observe(viewLifecycleOwner) { donationUrl ->
            donationUrl?.let { url ->
                donation_webview.loadUrl(url)
            }
        }
    }

    override fun setupListeners() {
        MoajanatApp.instance.logPageType(
            "pageType_donateFragment", c0()
        )
    }
}
