/*
 * Shows a blocking update screen that displays the message carried by the UpdateRequest in the
 * launching intent. Its single button is handled by UpdateButtonClickListener.
 */
package com.belrifen.moajanat.ui.forcedupdate

import app.MoajanatApp
import base.BaseActivity
import com.belrifen.moajanat.R
import kotlinx.android.synthetic.main.activity_forced_update.*
import updates.UpdateButtonClickListener
import updates.UpdateRequest

class ForcedUpdateActivity : BaseActivity(R.layout.activity_forced_update) {

    /**
     * Read on first use in bindViews. A missing intent or extra throws IllegalStateException
     * rather than showing an empty screen.
     */
    private val updateRequest by lazy {
        intent?.getParcelableExtra<UpdateRequest>("INTENT_PARAM_REQUEST")
            ?: error("No Update Request passed!")
    }


    override fun onAfterBind() {}

    override fun trackScreen() {
        MoajanatApp.instance.trackPage(
            pageType = "pageType_forcedUpdateActivity", activity = this
        )
    }

    override fun bindViews() {
        forced_update_body.text = updateRequest.message
        forced_update_button.setOnClickListener(UpdateButtonClickListener(this))
    }

}
