/*
 * Launches other apps: the store page for this package, and the system share sheet for plain text.
 */
package app.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object IntentHelper {
    /**
     * Opens the app's page in the store app, or in a browser when no store app answers.
     */
    fun rateApp(context: Context) {
        // FLAG_ACTIVITY_NEW_TASK lets these start from any Context, not only from an Activity.
        val storeIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(storeIntent)
        } catch (e: ActivityNotFoundException) {
            // If no app can open the web page either, this second call throws
            // ActivityNotFoundException to the caller.
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    /**
     * Lets the user pick an app to send the plain text with.
     */
    fun shareText(context: Context, text: String) {
        val sendIntent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        // A null title leaves the chooser's heading to the system.
        context.startActivity(Intent.createChooser(sendIntent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
