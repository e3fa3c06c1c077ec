/*
 * Shows the settings screen with a back-enabled, titled toolbar that has no search or menu icon.
 * It also attaches an ad view and logs its page type through the app singleton.
 */
package com.belrifen.settings

import com.belrifen.core.base.baseFragment.BaseFragment
import com.belrifen.moajanat.R
import kotlinx.android.synthetic.main.fragment_settings.*
import app.MoajanatApp
import java.lang.ref.WeakReference

class SettingsFragment : BaseFragment(R.layout.fragment_settings) {

    override fun initViews() {
        settings_toolbar.setBackVisibility(true)
        settings_toolbar.setBackListener(this)
        settings_toolbar.setSearchIconVisibility(false)
        settings_toolbar.setMenuVisibility(false)
        settings_toolbar.setTitleVisibility(true)
    }

    override fun observeViewModel() {
        // The ad container is passed only through a WeakReference here.
        attachAdView(WeakReference(settings_adsLayout))
    }

    override fun setupToolbar() {
    }

    override fun setupListeners() {
        MoajanatApp.instance.logPageType(
            "pageType_settingsFragment", c0()
        )
    }
}
