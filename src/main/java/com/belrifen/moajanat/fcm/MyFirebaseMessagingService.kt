/*
 * Turns each incoming push message into a system notification. onMessageReceived reads the data
 * map into an AppNotification, and showNotification posts it with a tap intent that opens
 * MainActivity carrying the message's extra value as its data URI. A new token goes to
 * MainApplication, which registers it with the server through the injected UpdateAppInfoUseCase. A
 * failure while reading or posting a message is logged and swallowed, so one bad message does not
 * stop the service.
 */
package com.belrifen.moajanat.fcm

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.belrifen.domainsettings.domain.usecase.settings.UpdateAppInfoUseCase
import com.belrifen.moajanat.MainApplication
import com.belrifen.moajanat.R
import com.belrifen.moajanat.ui.MainActivity
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.SupervisorJob

/**
 * Notifications are built from the data payload; the notification payload is only logged.
 */
@AndroidEntryPoint
class MyFirebaseMessagingService : Hilt_MyFirebaseMessagingService() {

    /**
     * This is lateinit, so reading it before Hilt injects it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var updateAppInfoUseCase: UpdateAppInfoUseCase

    /**
     * A SupervisorJob lets one child fail without cancelling its siblings. It is cancelled in
     * onDestroy.
     */
    private val supervisorJob = SupervisorJob()

    /**
     * @param message Received FCM message.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        Log.d(TAG, "✅ onMessageReceived!")
        Log.d(TAG, "✅ remoteMessage.data: ${message.data}")

        try {
            // Missing keys become empty strings.
            val data: Map<String?, String?> = message.data

            val title = data["title"] ?: ""
            val imgLink = data["imgLink"] ?: ""
            val body = data["body"] ?: ""
            // extra is later parsed as the tap intent's data URI, so an absent key gives an empty
            // Uri.
            val extra = data["extra"] ?: ""
            // This is the arrival time on the device, not the send time.
            val date = System.currentTimeMillis()

            // The first argument is always 1 here, whatever the message says.
            val notification = AppNotification(1, title, imgLink, body, date, extra)

            showNotification(notification)
        } catch (e: Exception) {
            // Any exception from reading the payload or posting is caught here, and the
            // notification-payload check below still runs.
            Log.e(TAG, "notification not shown", e)
        }

        // Check if message contains a notification payload.
        val remoteNotification = message.notification

        if (remoteNotification != null)
            Log.d(TAG, "✅ remoteMessage Notification Body: ${remoteNotification.body}")
    }

    /**
     * Called when the FCM server deletes pending messages.
     */
    override fun onDeletedMessages() {
        Log.w(TAG, "⚠️ onDeletedMessages")
    }

    /**
     * Called when a new FCM token is generated.
     *
     * @param token The token used for sending messages to this application instance.
     */
    override fun onNewToken(token: String) {
        Log.w(TAG, "✅ onNewToken: $token")
        // Sent the way the app registers at start, through the injected use case.
        (application as MainApplication).sendRegistrationToServer(token, updateAppInfoUseCase)
    }

    /**
     * Posts one notification. Tapping it opens MainActivity with the message's extra as the intent
     * data.
     */
    private fun showNotification(notification: AppNotification) {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val intent = Intent(this, MainActivity::class.java)

        // Uri.parse does not validate its input, so any extra string, including an empty one,
        // becomes the intent's data.
        intent.data = Uri.parse(notification.extra)
        // Together these reuse a running instance and deliver the intent to it rather than
        // stacking a new activity.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        val pendingIntent = when {
            // Android 12 and later require a mutability flag on every PendingIntent.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                // FLAG_IMMUTABLE stops the receiving side from changing the intent.
                // FLAG_UPDATE_CURRENT updates a matching existing PendingIntent with request code
                // 0 rather than keeping the old one.
                PendingIntent.getActivity(
                    /* context = */ this,
                    /* requestCode = */ 0 /* Request code */,
                    /* intent = */ intent,
                    /* flags = */ PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            }

            else -> {
                // Below Android 12 no mutability flag is required, so only FLAG_UPDATE_CURRENT is
                // passed.
                PendingIntent.getActivity(
                    this,
                    0 /* Request code */,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        }

        // On Android O and later, a notification posted to a channel ID that has not been created
        // is not shown.
        val channelId = getString(R.string.default_notification_channel_id)
        // DEFAULT_ALL asks for the default sound, vibration and lights. setAutoCancel removes the
        // notification once it is tapped.
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setContentTitle(notification.title)
            .setContentText(notification.body)
            .setSmallIcon(R.drawable.ic_notification)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setTicker(notification.title)
        // Before Android O, priority controls how the notification is shown; later versions use
        // the channel's importance.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
        }
        // The fixed ID means each new message replaces the previous notification instead of adding
        // another.
        manager.notify(1003, notificationBuilder.build())
    }


    /**
     * supervisorJob is cancelled before super.onDestroy, so any coroutine started under it ends
     * with the service.
     */
    override fun onDestroy() {
        supervisorJob.cancel()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "Firebase"
    }
}
