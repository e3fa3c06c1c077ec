package app.update.view

import com.belrifen.core.util.forceupdate.model.UpdateInfo

/**
 * Screen contract for showing an update prompt and handling its buttons.
 */
interface UpdateView {
    fun showUpdate(info: UpdateInfo)
    fun showMessage(message: String)
    fun dismiss()
    fun onRetry()
    fun onLater()
    fun onConfirm()
    fun showUrl(url: String)
}
