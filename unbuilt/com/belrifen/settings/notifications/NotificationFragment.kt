/*
 * Shows the user's notifications in a vertical list together with an ad container. It builds a
 * list adapter whose item click logs an analytics event and, when the item carries extra data,
 * turns that data into a deep link for the hosting activity. initViews creates the adapter,
 * attaches it to the RecyclerView and ad slot, then asks the view model to load. Results arrive
 * through the view model's notifications live data via NotificationsObserver. onDestroyView
 * releases the adapter, detaches it from the list and empties the ad container.
 */
package com.belrifen.settings.notifications

import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrifen.core.base.baseFragment.BaseFragment
import com.belrifen.core.presentation.ui.custom.AppToolbar
import com.belrifen.domain.models.AppNotification
import com.belrifen.moajanat.R
import j3.NotificationsAdapter
import java.lang.ref.WeakReference
import n3.DeepLink
import n3.DeepLinkHost
import org.koin.androidx.viewmodel.ext.android.viewModel
import r4.NotificationItemDiff
import r4.NotificationsObserver
import s3.ErrorLogger
import t3.AnalyticsEvent
import w6.MoajanatApp

class NotificationFragment : BaseFragment(R.layout.fragment_notification) {

    private val viewModel: com.belrifen.settings.notifications.NotificationViewModel by viewModel()

    /**
     * Assigned only in initViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var notificationsAdapter: NotificationsAdapter<AppNotification>

    override fun onDestroyView() {
        super.onDestroyView()

        (requireView().findViewById<RecyclerView>(R.id.notification_recyclerview).adapter as? NotificationsAdapter<*>)
            ?.release()

        // The release call above uses a safe cast, so it is skipped when the list has no
        // NotificationsAdapter. Nulling the adapter afterwards makes the RecyclerView drop its
        // reference.
        requireView().findViewById<RecyclerView>(R.id.notification_recyclerview).adapter = null

        // Clear our ad view manually
        requireView().findViewById<FrameLayout>(R.id.notification_adsLayout).removeAllViews()

    }

    override fun setupToolbar() {
        requireView().findViewById<AppToolbar>(R.id.notification_toolbar)
            .run {
                setBackVisibility(true)
                // The fragment itself is passed as the back listener, so it must satisfy the
                // listener type the toolbar expects.
                setBackListener(this@NotificationFragment)
                setSearchIconVisibility(false)
                setMenuVisibility(false)
                setTitleVisibility(true)
            }
    }

    override fun setupListeners() {
        MoajanatApp.instance.trackScreen("pageType_notificationFragment", requireActivity())
    }

    override fun observeViewModel() {
        viewModel.notifications.observe(this, NotificationsObserver(this))
    }

    override fun initViews() {
        notificationsAdapter = NotificationsAdapter(
            NotificationItemDiff(),
            { notification: AppNotification, _: View ->

                // pass current log event data to analytics.
                MoajanatApp.instance.logEvent(
                    AnalyticsEvent(
                        "notification_item_pressed",
                        mapOf(
                            "notification_title" to notification.title,
                            "notification_txt" to notification.body
                        )
                    )
                )
                // An empty extra means the item has no target, so tapping it only logs the
                // analytics event.
                if (notification.extra.isNotEmpty()) {
                    // Any Throwable from parsing is logged and mapped to null, so a malformed
                    // extra opens nothing and does not escape the click handler.
                    val deepLink = try {
                        val parsedUri = Uri.parse(notification.extra)
                        // The text passes through Uri.parse and back to a string before
                        // DeepLinkUri.parse. A null result from that parser means no DeepLink is
                        // built.
                        DeepLink.DeepLinkUri.parse(parsedUri.toString())?.let(::DeepLink)
                    } catch (throwable: Throwable) {
                        ErrorLogger.log(this, throwable.localizedMessage)
                        null
                    }
                    // If the hosting activity is not a DeepLinkHost, the safe cast yields null and
                    // the link is dropped silently.
                    deepLink?.let {
                        (requireActivity() as? DeepLinkHost)?.openDeepLink(it)
                    }
                }
            }
        )
        requireView().findViewById<RecyclerView>(R.id.notification_recyclerview)
            .run {

                // Vertical and not reversed, so the first item in the adapter appears at the top.
                layoutManager = LinearLayoutManager(
                    context, RecyclerView.VERTICAL, false
                )
                // Loading is started only after the list and ad slot are set up, at the end of
                // this method.
                adapter = notificationsAdapter
            }

        // Show Ad layout.
        requireView().findViewById<FrameLayout>(R.id.notification_adsLayout)
            .run { attachAdView(WeakReference(this)) }

        // Fetch notifications
        viewModel.loadNotifications()
    }
}
