/*
 * Keeps the groups, description and callbacks of one permission request, and turns grant checks
 * and launcher results into a single Boolean report. Callers must fill groups first, because
 * allPermissions, isAllGranted and launchRequest all read them. onResultsReceived then reports the
 * outcome and may clear the state.
 */
package app.permission

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.view.ContextThemeWrapper
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat

class PermissionState {

    val groups = mutableListOf<PermissionGroup>()
    var description: String? = null

    var resultCallback: (Boolean) -> Unit = { result -> Unit }
    private var mapCallback: (Map<PermissionGroup, Boolean>) -> Unit = {}

    private fun reset() {
        groups.clear()
        description = null
        resultCallback = {}
        mapCallback = {}
    }


    /**
     * Flattens the groups in order, so a group added twice contributes its strings twice.
     */
    private fun allPermissions(): Array<String> =
        groups.flatMap { it.permissions.asList() }.toTypedArray()

    private fun isGroupGranted(group: PermissionGroup, context: Context): Boolean =
        group.permissions.all { isPermissionGranted(context, it) }

    fun isAllGranted(context: Context): Boolean =
        groups.all { isGroupGranted(it, context) }

    fun showRationaleDialog(
        context: Context,
        launcher: ActivityResultLauncher<Array<String>>?,
        message: String,
        positiveText: String,
        negativeText: String,
        dialogThemeId: Int,
        negativeAction: DialogInterface.OnClickListener
    ) {
        // ContextThemeWrapper applies dialogThemeId to the dialog's styling.
        with(AlertDialog.Builder(ContextThemeWrapper(context, dialogThemeId))) {
            setMessage(message)
            // Back presses and outside touches cannot dismiss the dialog, so one of the two
            // buttons must be chosen.
            setCancelable(false)
            setPositiveButton(positiveText) { _, _ -> launchRequest(launcher) }
            setNegativeButton(negativeText, negativeAction)
            show()
        }
    }

    fun isPermissionGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun launchRequest(launcher: ActivityResultLauncher<Array<String>>?) {
        launcher?.launch(allPermissions())
    }

    /**
     * Builds an all-true map so that the already-granted case takes the same reporting path.
     */
    fun markAllGranted() {
        onResultsReceived(
            allPermissions().associate { it to true }
        )
    }

    fun onResultsReceived(grantResults: Map<String, Boolean>) {

        resultCallback(grantResults.values.all { it })
        // Permissions from the same group collapse to one key, which keeps the value of the last
        // entry.
        mapCallback(grantResults.mapKeys { (permission, _) ->
            PermissionGroup.forPermission(permission)
        })

        // reset runs once per granted entry, after the callbacks. For example, {A: true, B: false}
        // reports false yet clears the state, while all-denied results keep it.
        grantResults.forEach { (_, isGranted) -> if (isGranted) reset() }
    }

}
