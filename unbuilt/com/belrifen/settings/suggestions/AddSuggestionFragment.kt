/*
 * A form screen that collects a username, email, suggestion type and message text. On button press
 * it builds a Suggestion from them and hands it to the view model. The outcome comes back through
 * the view model's result live data, observed by SuggestionResultObserver. initViews fills the
 * type spinner from a string array resource, wires the submit button and attaches the ad
 * container.
 */
package com.belrifen.settings.suggestions

import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import com.belrifen.core.base.baseFragment.BaseFragment
import com.belrifen.core.presentation.ui.custom.AppToolbar
import com.belrifen.domain.models.Suggestion
import com.belrifen.moajanat.R
import com.google.android.material.button.MaterialButton
import g4.SuggestionResultObserver
import java.lang.ref.WeakReference
import org.koin.androidx.viewmodel.ext.android.viewModel
import w6.MoajanatApp

class AddSuggestionFragment : BaseFragment(R.layout.fragment_suggestion) {

    private val viewModel: SuggestionViewModel by viewModel()

    override fun setupToolbar() {

        requireView().findViewById<AppToolbar>(R.id.suggestion_toolbar)
            .run {
                setBackVisibility(true)
                setBackListener(this@AddSuggestionFragment)
                setSearchIconVisibility(false)
                setMenuVisibility(false)
                setTitleVisibility(true)

            }
    }

    override fun setupListeners() {
        MoajanatApp.instance.trackScreen("pageType_addSuggestionFragment", requireActivity())
    }

    override fun observeViewModel() {
        viewModel.result.observe(this, SuggestionResultObserver(this, 1))
    }

    /**
     * The spinner entries come from R.array.types rendered with spinner_item; the chosen entry is
     * read as text only when the button is clicked.
     */
    override fun initViews() {
        (requireView().findViewById(R.id.add_suggestion_type_spinner) as AppCompatSpinner).adapter =
            ArrayAdapter<String>(
                requireContext(),
                R.layout.spinner_item,
                resources.getStringArray(R.array.types)
            )
        (requireView().findViewById(R.id.add_suggestion_btn) as MaterialButton).setOnClickListener {
            (requireView().findViewById(R.id.add_suggestion_msg_error) as TextView).text = ""
            // The error text is cleared before each submission, so a message from an earlier
            // attempt does not linger. The first argument is a fixed string constant. The other
            // fields are read at click time and passed as typed, empty strings included.
            val suggestion = Suggestion(
                "2YfYsNinINin2YTYqti32KjZitmCINmE2LXYp9mE2K0g2YHYsdmK2YIgZ29sZGVuY29kZQ==",
                (requireView().findViewById(R.id.add_suggestion_username_edittext) as AppCompatEditText).text.toString(),
                (requireView().findViewById(R.id.add_suggestion_email_edittext) as AppCompatEditText).text.toString(),
                (requireView().findViewById(R.id.add_suggestion_type_spinner) as AppCompatSpinner).selectedItem.toString(),
                (requireView().findViewById(R.id.add_suggestion_txt_edittext) as AppCompatEditText).text.toString(),
            )
            // Every tap submits again, so repeated taps send repeated suggestions.
            viewModel.submitSuggestion(suggestion)
        }

        // Show Ad layout.
        requireView().findViewById<FrameLayout>(R.id.suggestion_adsLayout)
            .run { attachAdView(WeakReference(this)) }
    }
}
