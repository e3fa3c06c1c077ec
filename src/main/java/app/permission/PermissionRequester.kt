/*
 * Runs a runtime-permission request for a ComponentActivity. Callers create it, add groups with
 * withPermissions, then call request with dialog texts and a Boolean callback. request checks
 * current grants through the shared PermissionState. It reports success at once when every
 * permission is held, shows a rationale dialog when any permission needs one, and otherwise
 * launches the system request directly. Results from the permission launcher flow back into
 * PermissionState, which invokes the stored callback.
 */
package app.permission

import android.content.DialogInterface
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult

@Suppress("unused")
class PermissionRequester private constructor(activity: ComponentActivity) {

    /**
     * Holds the groups, the callback and the result handling that both launchers use.
     */
    private val state = PermissionState()

    /**
     * Registration happens in the constructor because Activity Result APIs require registering
     * before the activity reaches STARTED, so create must run early, for example in onCreate.
     */
    private val multiplePermissionsLauncher: ActivityResultLauncher<Array<String>> =
        activity.registerForActivityResult(RequestMultiplePermissions()) {
            state.onResultsReceived(it)
        }
    /**
     * Whatever the intent-sender result is, it moves on to the permission request.
     */
    private val intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest> =
        activity.registerForActivityResult(StartIntentSenderForResult()
        ) { state.launchRequest(multiplePermissionsLauncher) }

    private var activity: ComponentActivity? = activity
    fun request(
        message: String,
        positiveText: String,
        negativeText: String,
        dialogThemeId: Int,
        negativeAction: DialogInterface.OnClickListener,
        callback: (Boolean) -> Unit,
    ) {
        // Stored before showRationale, because the all-granted path invokes it synchronously.
        state.resultCallback = callback
        showRationale(message, positiveText, negativeText, dialogThemeId, negativeAction)
    }


    fun withDescription(description: String): PermissionRequester = apply {
        state.description = description
    }

    fun withPermissions(vararg permission: PermissionGroup): PermissionRequester =
        apply {
            state.groups.addAll(permission)
        }

    private fun showRationale(
        message: String,
        positiveText: String,
        negativeText: String,
        dialogThemeId: Int,
        negativeAction: DialogInterface.OnClickListener
    ) {
        activity?.let {
            // With no groups added, all() on an empty list is true, so the callback receives true
            // immediately.
            if (state.isAllGranted(it)) {
                state.markAllGranted()
            } else {
                if (needsRationale(it)) {
                    state.showRationaleDialog(
                        it,
                        multiplePermissionsLauncher,
                        message, positiveText, negativeText, dialogThemeId, negativeAction
                    )
                } else {
                    state.launchRequest(multiplePermissionsLauncher)
                }
            }
        }
    }
    fun needsRationale(activity: ComponentActivity?): Boolean =
        // check each group of permissions for showing the rationale ui
        state.groups.any { it.shouldShowRationale(activity) }

    /**
     * Whether the activity should show a rationale for any permission of this group
     */
    private fun PermissionGroup.shouldShowRationale(activity: ComponentActivity?): Boolean =
        this.permissions.any {
            activity?.shouldShowRequestPermissionRationale(it)!!
        }
    companion object {
        fun create(activity: ComponentActivity) = PermissionRequester(activity)
    }

}
