/*
 * Shows a Material alert dialog with two buttons, whose clicks go to UpdateNowListener and
 * UpdateLaterListener, each built with this dialog. onCreateDialog inflates the layout into
 * dialogView, wires the buttons by calling onViewCreated itself, then hands the view to the
 * builder. getView returns dialogView, and findViewCached searches and caches within it. logEvent
 * sends an analytics event that has only a name.
 */
package com.belrifen.moajanat.ui.main.dialogs

import analytics.AnalyticsEvent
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
import dialogactions.UpdateKeyListener
import dialogactions.UpdateLaterListener
import dialogactions.UpdateNowListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EnquireUpdateDialog : DialogFragment() {

    // Taken from the activity, so the fragment manager can recreate the dialog with its no-argument
    // constructor.
    private val viewModel: MainViewModel by sharedViewModel()

    private var dialogView: View? = null
    /**
     * Caches views found in dialogView by id; onDestroyView empties it.
     */
    private val viewCache = mutableMapOf<Int, View>()

    // Only views that were actually found are cached.
    private fun findViewCached(id: Int): View? {
        viewCache[id]?.let { return it }
        // A null dialogView or a missing id yields null without caching it, so the next call
        // searches again.
        val found = dialogView?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }

    /**
     * Overrides the fragment view with the dialog's own inflated layout, so lookups see the wired
     * buttons and not the view from onCreateView.
     */
    override fun getView(): View? {
        return dialogView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.customview_enquiry_update_dialog, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    /**
     * Lookups ignore the view argument and use dialogView. The casts throw if either button id is
     * missing from the layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (findViewCached(R.id.update_now_button) as MaterialButton).setOnClickListener(UpdateNowListener(this)::invoke)
        (findViewCached(R.id.update_later_button) as MaterialButton).setOnClickListener(UpdateLaterListener(this)::invoke)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Create the builder with the theme and context
        val alertDialogBuilder = MaterialAlertDialogBuilder(requireContext(), theme)

        // Inflate the custom layout
        val inflater = LayoutInflater.from(requireContext())
        dialogView = inflater.inflate(R.layout.customview_enquiry_update_dialog, null, false)
        // Wiring happens before setView, so the dialog is interactive as soon as it is shown.
        dialogView?.let { onViewCreated(it, savedInstanceState) }
        alertDialogBuilder.setView(dialogView)

        alertDialogBuilder.setCancelable(false)
        // Key events are handed to UpdateKeyListener together with this dialog.
        alertDialogBuilder.setOnKeyListener(UpdateKeyListener(this))

        return alertDialogBuilder.create()
    }

    companion object {
        @JvmStatic
        fun logEvent(dialog: EnquireUpdateDialog, event: String) {
            val analyticsEvent = AnalyticsEvent(
                name = event,
                params = null
            )
            // Goes through the shared MoajanatApp instance, with null params.
            MoajanatApp.instance.sendEvent(event = analyticsEvent)
        }
    }
}
