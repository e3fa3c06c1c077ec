/*
 * Shows a Material alert dialog with three buttons, whose clicks go to RateNowListener,
 * RateLaterListener and RateWillNotRateListener, each built with this dialog. onCreateDialog
 * inflates the layout itself and keeps it in dialogView. It then wires the buttons by calling
 * onViewCreated directly and passes the view to the builder. getView returns that stored view, and
 * findViewCached searches it. logEvent sends an analytics event that has a name and no parameters.
 */
package com.belrifen.moajanat.ui.main.dialogs

import analytics.AnalyticsEvent
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.MoajanatApp
import com.belrifen.moajanat.R
import com.belrifen.moajanat.ui.main.MainViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dialogactions.RateKeyListener
import dialogactions.RateLaterListener
import dialogactions.RateNowListener
import dialogactions.RateWillNotRateListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EnquireRateDialog : DialogFragment() {

    // Taken from the activity, so the fragment manager can recreate the dialog with its no-argument
    // constructor.
    private val viewModel: MainViewModel by sharedViewModel()

    private var dialogView: View? = null
    /**
     * Maps view ids to views found in dialogView, so repeated lookups skip the view-tree search;
     * it is emptied in onDestroyView.
     */
    private val viewCache = mutableMapOf<Int, View>()

    // Only views that were actually found are cached.
    private fun findViewCached(id: Int): View? {
        viewCache[id]?.let { return it }
        // If dialogView is null or the id is absent, it returns null and caches nothing, so a
        // later call searches again.
        val found = dialogView?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }

    /**
     * Returns the view inflated in onCreateDialog rather than the one from onCreateView, so view
     * lookups see the buttons that were actually wired.
     */
    override fun getView(): View? {
        return dialogView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.customview_enquiry_rate_dialog, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    /**
     * The view parameter is not used; lookups go through dialogView. Each result is cast to
     * MaterialButton, so the layout must contain all three ids or this throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (findViewCached(R.id.rate_now_button) as MaterialButton).setOnClickListener(RateNowListener(this)::invoke)
        (findViewCached(R.id.rate_later_button) as MaterialButton).setOnClickListener(RateLaterListener(this)::invoke)
        (findViewCached(R.id.rate_will_not_rate_button) as MaterialButton).setOnClickListener(RateWillNotRateListener(this)::invoke)
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Create the builder with the theme and context
        val alertDialogBuilder = MaterialAlertDialogBuilder(requireContext(), theme)

        // Inflate the custom layout
        val inflater = LayoutInflater.from(requireContext())
        dialogView = inflater.inflate(R.layout.customview_enquiry_rate_dialog, null, false)
        // Buttons get their listeners before the view reaches the builder, so the shown dialog is
        // already interactive.
        dialogView?.let { onViewCreated(it, savedInstanceState) }
        alertDialogBuilder.setView(dialogView)

        alertDialogBuilder.setCancelable(false)
        // Key events from the dialog go to RateKeyListener, which also receives this dialog
        // instance.
        alertDialogBuilder.setOnKeyListener(RateKeyListener(this))

        return alertDialogBuilder.create()
    }

    companion object {
        @JvmStatic
        fun logEvent(dialog: EnquireRateDialog, event: String) {
            val analyticsEvent = AnalyticsEvent(
                name = event,
                params = null
            )
            // Sends through the app-wide MoajanatApp instance. The params are null, so only the
            // event name is recorded.
            MoajanatApp.instance.sendEvent(event = analyticsEvent)
        }
    }
}
