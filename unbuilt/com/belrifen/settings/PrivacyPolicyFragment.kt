/*
 * Shows the privacy policy in a JavaScript-enabled WebView with an ad view attached. setupToolbar
 * reads the current app settings straight from the view model's repository and hands their
 * privacyPolicyUrl to the view model's privacyPolicyUrl holder through j. It then observes
 * privacyPolicyUrlData, which is that same LiveData object, with a PrivacyPolicyObserver built
 * from this fragment.
 */
package com.belrifen.settings

import android.os.Bundle
import android.view.View
import com.belrifen.core.base.baseFragment.BaseFragment
import com.belrifen.moajanat.R
import kotlinx.android.synthetic.main.fragment_privacy_policy.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import settingscallbacks.PrivacyPolicyObserver
import settingscallbacks.PrivacyPolicyWebViewClient
import app.MoajanatApp
import java.lang.ref.WeakReference

class PrivacyPolicyFragment : BaseFragment(R.layout.fragment_privacy_policy) {

    private val viewModel: SettingsViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        privacy_policy_webview.settings.javaScriptEnabled = true
        privacy_policy_webview.webViewClient = PrivacyPolicyWebViewClient(this)
        // A recreated view restores the WebView's saved state and skips super.onViewCreated; only
        // a fresh view runs the base setup.
        if (savedInstanceState != null) {
            privacy_policy_webview.restoreState(savedInstanceState)
        } else {
            super.onViewCreated(view, savedInstanceState)
        }
        attachAdView(WeakReference(privacy_policy_adsLayout))
    }

    override fun initViews() {
        privacy_policy_toolbar.setBackVisibility(true)
        privacy_policy_toolbar.setBackListener(this)
        privacy_policy_toolbar.setSearchIconVisibility(false)
        privacy_policy_toolbar.setMenuVisibility(false)
        privacy_policy_toolbar.setTitleVisibility(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        privacy_policy_webview?.saveState(outState)
    }

    override fun observeViewModel() {
    }

    override fun setupToolbar() {
        // Nothing reaches the holder when the repository is null or its settings have no value
        // yet, so the holder stays at its initial null.
        viewModel.settingsRepository?.getAppSettings()?.value?.let { settings ->
            viewModel.privacyPolicyUrl.j(settings.privacyPolicyUrl)
        }
        viewModel.privacyPolicyUrlData.observe(viewLifecycleOwner, PrivacyPolicyObserver(this))
    }

    override fun setupListeners() {
        MoajanatApp.instance.logPageType(
            "pageType_privacyPolicyFragment", c0()
        )
    }
}
