// Stand-in for Firebase Cloud Messaging (Google's push service can't be reached here). The token
// is made on this device once per install and kept; topic subscriptions are only logged.
package com.google.firebase.messaging

import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor(private val context: Context) {

    val token: Task<String>
        get() {
            val preferences = context.getSharedPreferences("firebase_messaging", Context.MODE_PRIVATE)
            val token = preferences.getString("token", null)
                ?: UUID.randomUUID().toString().also { preferences.edit().putString("token", it).apply() }
            return Tasks.forResult(token)
        }

    fun subscribeToTopic(topic: String): Task<Void> {
        Log.i("FirebaseMessaging", "subscribed to topic $topic")
        return Tasks.forResult(null)
    }

    companion object {
        @JvmStatic
        fun getInstance() = FirebaseMessaging(
            // The process's Application, which Firebase's own start-up provider would hand over.
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
        )
    }
}
