/*
 * Closed set of permission groups, each carrying the Android permission strings it covers.
 */
package app.permission

import android.Manifest

sealed class PermissionGroup private constructor(vararg val permissions: String) {

    data object PostNotifications : PermissionGroup(Manifest.permission.POST_NOTIFICATIONS)

    companion object {
        /**
         * PermissionState uses this to rekey grant results; an unmatched string throws
         * IllegalArgumentException.
         */
        fun forPermission(permission: String): PermissionGroup =
            when (permission) {
                Manifest.permission.POST_NOTIFICATIONS -> PostNotifications
                else -> throw IllegalArgumentException("Unknown permission: $permission")
            }
    }

}
