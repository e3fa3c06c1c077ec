// Stand-in for Firebase's push message: the data payload and the optional notification payload
// (keys gcm.notification.title and gcm.notification.body), read from a Bundle as Firebase does.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {

    val data: Map<String?, String?>
        get() = bundle.keySet().filterNot { it.startsWith("gcm.") }.associateWith { bundle.getString(it) }

    val notification: Notification?
        get() = if (bundle.containsKey("gcm.notification.body")) Notification(bundle) else null

    class Notification(bundle: Bundle) {
        val title: String? = bundle.getString("gcm.notification.title")
        val body: String? = bundle.getString("gcm.notification.body")
    }
}
