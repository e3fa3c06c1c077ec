/*
 * Abstract analytics contract with one shared instance, which must be assigned before any access.
 */
package app.analytics

import android.app.Activity

abstract class AnalyticsTracker {

    abstract fun enable()
    abstract fun logEvent(event: TrackingEvent)
    abstract fun trackScreen(screenName: String, activity: Activity)

    companion object {
        lateinit var instance: AnalyticsTracker
    }
}
