/*
 * Sends events and screen views to Firebase Analytics and keeps an opt-in flag in private shared
 * preferences. The flag defaults to true. It is applied to collection at construction, and enable
 * sets it true.
 */
package app.analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.core.content.edit
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.logEvent

class FirebaseTracker(context: Context) : AnalyticsTracker() {

    private val firebase = FirebaseAnalytics.getInstance(context)
    private val preferences = context.getSharedPreferences("my_tracking_prefs", Context.MODE_PRIVATE)

    init {
        // Apply saved state on startup
        firebase.setAnalyticsCollectionEnabled(isTrackingEnabled())
    }

    override fun enable() {
        preferences.edit { putBoolean("tracking_active", true) }
        firebase.setAnalyticsCollectionEnabled(true)
    }

    override fun logEvent(event: TrackingEvent) {
        val bundle = Bundle().apply {
            // Int values stay numeric. Any other value is stored as its string, cut to 100
            // characters, so a 150-character string keeps 100.
            event.params?.forEach { (key, value) ->
                when (value) {
                    is Int -> putInt(key, value)
                    else -> putString(key, if (value.toString().length < 100) value.toString() else value.toString().take(100))
                }
            }
        }
        firebase.logEvent(event.eventName, bundle)
    }

    override fun trackScreen(screen: String, activity: Activity) {
        // Screen views are sent only while the stored flag is on.
        if (!isTrackingEnabled()) return
        firebase.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, screen)
            param("screen_class", activity::class.java.name)
        }
    }

    fun isTrackingEnabled(): Boolean {
        return preferences.getBoolean("tracking_active", true)
    }

    companion object
}
