/*
 * Shows the contact-us screen with a back-enabled, titled toolbar that has no search or menu icon.
 * It also attaches an ad view and logs its page type through the app singleton.
 */
package com.belrifen.settings

import com.belrifen.core.base.baseFragment.BaseFragment
import com.belrifen.moajanat.R
import kotlinx.android.synthetic.main.fragment_contact_us.*
import app.MoajanatApp
import java.lang.ref.WeakReference

class ContactUsFragment : BaseFragment(R.layout.fragment_contact_us) {

    override fun initViews() {
        contact_us_toolbar.setBackVisibility(true)
        contact_us_toolbar.setBackListener(this)
        contact_us_toolbar.setSearchIconVisibility(false)
        contact_us_toolbar.setMenuVisibility(false)
        contact_us_toolbar.setTitleVisibility(true)
    }

    override fun observeViewModel() {
        // The ad container is passed only through a WeakReference here.
        attachAdView(WeakReference(contact_us_adsLayout))
    }

    override fun setupToolbar() {
    }

    override fun setupListeners() {
        MoajanatApp.instance.logPageType(
            "pageType_contactUsFragment", c0()
        )
    }

}
