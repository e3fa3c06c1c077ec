package app.update.check

import version.Version
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.belrifen.core.util.forceupdate.model.UpdateInfo

class UpdateChecker(
    private val context: Context,
) {
    private fun getVersionName(): String {
        val packageInfo =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.PackageInfoFlags.of(0L)
                )
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getPackageInfo(
                    context.packageName,
                    0
                )
            }
        // A null versionName becomes an empty string before it is compared.
        return packageInfo.versionName ?: ""
    }

    /**
     * Returns current.isAtLeast(target), so argument order decides which side must be higher.
     */
    private fun isAtLeast(current: Version, target: String): Boolean {
        return current.isAtLeast(target)
    }

    fun checkForUpdate(
        latestAppVersion: String,
        forcedUntil: String,
        message: String,
        updateUrl: String,
    ): UpdateInfo {
        val currentAppVersion = getVersionName()

        // If the user is at least at the latest version,
        // no update needed
        if (isAtLeast(Version(currentAppVersion), latestAppVersion)) {
            return UpdateInfo.None
        }
        // If the user is not yet at the forced update version,
        // show mandatory update
        if (isAtLeast(Version(forcedUntil), currentAppVersion)) {
            return UpdateInfo.Mandatory(forcedUntil, message, updateUrl)
        }
        // user is still able to skip the update
        return UpdateInfo.Normal(message, updateUrl)
    }
}
