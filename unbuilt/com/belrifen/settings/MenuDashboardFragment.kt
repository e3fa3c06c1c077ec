/*
 * Builds the settings menu. Each row calls incrementActionCount on the host activity, then either
 * dispatches a navigation TaskCommand through the app singleton or starts an external share or
 * view intent. observeViewModel first asks SettingsViewModel to load the donation URL and extra
 * page state. setupToolbar then hands the resulting LiveData to DonationUrlObserver and
 * ExtraPageStateObserver, and each observer is given this fragment.
 */
package com.belrifen.settings

import android.content.Intent
import android.net.Uri
import com.belrifen.core.base.baseActivity.ActionCountGetter
import com.belrifen.core.base.baseFragment.BaseFragment
import com.belrifen.moajanat.R
import command.TaskCommand
import kotlinx.android.synthetic.main.fragment_menu_dashboard.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import settingscallbacks.DonationUrlObserver
import settingscallbacks.ExtraPageStateObserver
import app.MoajanatApp
import java.util.Locale

class MenuDashboardFragment: BaseFragment(R.layout.fragment_menu_dashboard) {

    private val viewModel: SettingsViewModel by viewModel()

    override fun initViews() {
        menu_dashboard_toolbar.setBackVisibility(true)
        menu_dashboard_toolbar.setBackListener(this)
        menu_dashboard_toolbar.setSearchIconVisibility(false)
        menu_dashboard_toolbar.setTitleVisibility(true)
        menu_dashboard_toolbar.setMenuVisibility(false)
    }

    override fun observeViewModel() {
        viewModel.loadDonationUrl()
        viewModel.loadExtraPage()
        privacy_policy_item.setOnClickListener {
            incrementActionCount()
            navigateTo(Navigator.Destination.PRIVACY_POLICY)
        }
        donate_item.setOnClickListener {
            incrementActionCount()
            navigateTo(Navigator.Destination.DONATE)
        }
        // The suggest row only counts the action; it opens nothing.
        suggest_item.setOnClickListener {
            incrementActionCount()
        }
        notification_item.setOnClickListener {
            incrementActionCount()
            navigateTo(Navigator.Destination.NOTIFICATION_CHANNELS)
        }
        share_app_item.setOnClickListener {
            incrementActionCount()
            // The chooser title comes from sharing_app_message, while the shared plain text is the
            // google_app_link string.
            val title: String = getString(R.string.sharing_app_message)
            val shareBody: String = getString(R.string.google_app_link)
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
            requireContext().startActivity(Intent.createChooser(sharingIntent, title))
        }
        rate_app_item.setOnClickListener {
            incrementActionCount()
            val url = getString(R.string.rate_app_link)
            // The link contains the placeholder country_lower_case; with a default locale country
            // of US, the placeholder becomes us.
            val country = Locale.getDefault().country.lowercase()

            val finalUrl = url.replace("country_lower_case", country)
            // startActivity throws when no app can handle the intent, so a failure falls back to
            // rate_app_link_fallback. If that also fails, the tap does nothing.
            try {
                requireContext().startActivity(
                    Intent(
                    Intent.ACTION_VIEW, Uri.parse(finalUrl))
                )
            }
            catch (ex: Exception) {
                try {
                    val redirectUrl = getString(R.string.rate_app_link_fallback)
                    requireContext().startActivity(
                        Intent(
                        Intent.ACTION_VIEW, Uri.parse(redirectUrl))
                    )
                } catch (fallbackEx: Exception) {
                    // no app available to open the link
                }
            }
        }

        extra_page_item.setOnClickListener {
            incrementActionCount()
            navigateTo(Navigator.Destination.EXTRA_PAGE)
        }
        contact_us_item.setOnClickListener {
            incrementActionCount()
            navigateTo(Navigator.Destination.CONTACT_US)
        }
    }

    override fun setupToolbar() {
        viewModel.donationUrlData.observe(viewLifecycleOwner, DonationUrlObserver(this))
        viewModel.extraPageStateData.observe(viewLifecycleOwner, ExtraPageStateObserver(this))
    }

    override fun setupListeners() {
        MoajanatApp.instance.logPageType(
            "pageType_menuDashboardFragment", c0()
        )
    }

    /**
     * The destination string is wrapped in a TaskCommand with a null second argument and
     * dispatched through the app singleton, so this fragment does not perform the navigation
     * itself.
     */
    fun navigateTo(destination: String) {
        MoajanatApp.instance.dispatch(TaskCommand(destination, null))
    }

    /**
     * The host activity must implement ActionCountGetter. If it does not, or the fragment has no
     * activity, the cast throws.
     */
    fun incrementActionCount() {
        (activity as ActionCountGetter).incrementActionCount()
    }
}
