// Stand-in for Firebase Analytics (Google Play services aren't here): events are written to the
// log under the tag FirebaseAnalytics while collection is enabled.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    private var enabled = true

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun logEvent(name: String, params: Bundle?) {
        if (enabled) Log.i("FirebaseAnalytics", "$name ${params?.keySet()?.sorted()?.associateWith { params.get(it) } ?: emptyMap<String, Any?>()}")
    }

    object Event {
        const val SCREEN_VIEW = "screen_view"
    }

    object Param {
        const val SCREEN_NAME = "screen_name"
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = FirebaseAnalytics()
    }
}

class ParametersBuilder {
    val bundle = Bundle()

    fun param(key: String, value: String) = bundle.putString(key, value)
}

fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) =
    logEvent(name, ParametersBuilder().apply(block).bundle)
