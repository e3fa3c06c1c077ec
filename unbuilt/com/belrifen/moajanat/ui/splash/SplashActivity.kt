/*
 * Shows the splash screen while SplashScreenViewModel loads data, then hands off to MainActivity.
 * Loading starts in setupViews, the no-internet layout retries through a click listener, and
 * SplashLoadingObserver reacts to loading changes in between. navigateToMain copies the launching
 * intent, points it at MainActivity with any notification link as its data, starts it and finishes
 * the splash.
 */
package com.belrifen.moajanat.ui.splash

import analytics.TrackingEvent
import android.content.Intent
import android.net.Uri
import android.view.View
import app.MoajanatApp
import base.BaseActivity
import com.belrifen.domain.models.AppNotification
import com.belrifen.moajanat.R
import com.belrifen.moajanat.ui.main.MainActivity
import h8.e
import kotlinx.android.synthetic.main.activity_splash.*
import splashscreen.SplashLoadingObserver
import splashscreen.SplashRetryClickListener

class SplashActivity : BaseActivity(R.layout.activity_splash) {

    private val viewModel: SplashScreenViewModel by lazy(LazyThreadSafetyMode.NONE) {
        e.j(this, SplashScreenViewModel::class, null, null)
    }

    override fun trackScreenView() {
        MoajanatApp.instance.trackPageView("pageType_splashActivity", this)
    }

    override fun observeViewModel() {
        viewModel.loading.observe(this, SplashLoadingObserver(this))
    }

    override fun setupViews() {
        noInternetLayout.setOnClickListener(SplashRetryClickListener(this))
        viewModel.loadData()
    }

    fun navigateToMain() {
        splash_progressbar.visibility = View.GONE
        // Copying the launch intent keeps its extras and flags for MainActivity, and only the
        // target class changes.
        val intent = Intent(this.intent)
        intent.setClass(this, MainActivity::class.java)
        // Forward the notification link to MainActivity as the intent data
        this.intent.extras?.let { extras ->
            if (extras.containsKey("extra")) {
                extras.getString("extra")?.let { extra ->
                    if (extra.isNotEmpty()) {
                        // Only a non-empty "extra" string becomes the data and is tracked as an
                        // opened notification.
                        intent.data = Uri.parse(extra)
                        MoajanatApp.instance.trackEvent(
                            TrackingEvent("received_notification_opened", mapOf("notification_extra" to extra))
                        )
                    }
                }
            }
            // This check runs after the plain extra, so when both are present the link from a
            // parcelled notification replaces it as the data.
            if (extras.containsKey("SELECTED_NOTIFICATION")) {
                extras.getParcelable<AppNotification>("SELECTED_NOTIFICATION")?.let { notification ->
                    intent.data = Uri.parse(notification.extra)
                }
            }
        }
        startActivity(intent)
        // Finishing removes the splash from the back stack, and the fade transition is applied
        // right after the new activity is started.
        finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }
}
