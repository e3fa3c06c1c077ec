/*
 * Application entry point that seeds category data, reports app and device info with the messaging
 * token, installs the Firebase analytics tracker, subscribes to a messaging topic and registers a
 * notification channel. Hilt injects the fields during super.onCreate(), so the seeder and use
 * case are usable only after that call. Seeding and reporting run on IO coroutines, while tracker,
 * topic and channel setup run synchronously on the main thread.
 */
package com.belrifen.moajanat

import app.analytics.AnalyticsTracker
import app.analytics.FirebaseTracker
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import com.belrifen.domainsettings.domain.model.AppInfoEntity
import com.belrifen.domainsettings.domain.usecase.settings.UpdateAppInfoUseCase
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.belrifen.moajanat.R.string as StringRes
import app.seed.data.CategorySeeder

@HiltAndroidApp
class MainApplication : BaseApplication() {

    private val FIREBASE_TOPIC_NAME = "RecipesTopic"

    @Inject
    lateinit var seeder: CategorySeeder

    @Inject
    lateinit var updateAppInfoUseCase: UpdateAppInfoUseCase

    /**
     * Subscribes this install to the topic so that topic-addressed pushes reach it, then requests
     * the current token.
     */
    private fun prepareFirebase() {
        FirebaseMessaging.getInstance().subscribeToTopic(FIREBASE_TOPIC_NAME)
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { token ->
            }
            .addOnFailureListener { exception ->
            }
    }

    private fun prepareNotifications() {
        // Notification channels exist only from API 26 (O). Below that, no channel is created and
        // notifications rely on their own settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = getString(StringRes.notificationChannelId)
            val channelName = getString(StringRes.notificationChannelName)
            val channelDescription = getString(StringRes.notificationChannelDescription)
            val importance = NotificationManager.IMPORTANCE_HIGH

            val channel = NotificationChannel(channelId, channelName, importance).apply {
                description = channelDescription
                enableVibration(true)
                setShowBadge(true)
                enableLights(true)
            }

            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * The default argument reads the lateinit field, so calling this before injection throws
     * UninitializedPropertyAccessException. Each call launches its own scope that is not tied to
     * any lifecycle.
     */
    fun sendRegistrationToServer(token: String?, updateAppInfoUseCase: UpdateAppInfoUseCase = this.updateAppInfoUseCase) {
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            // API 33+ requires the PackageInfoFlags overload. Either call can yield a null
            // versionName, which becomes "".
            val versionName: String? = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0L))
            else
                packageManager.getPackageInfo(packageName, 0)).versionName
            // Every nullable source is replaced with "", so the entity never holds null. The
            // versionCode field receives the version name.
            val device = AppInfoEntity(
                securityCode = "2YfYsNinINin2YTYqti32KjZitmCINmE2LXYp9mE2K0g2YHYsdmK2YIgZ29sZGVuY29kZQ==",
                packageName = packageName,
                versionCode = versionName ?: "",
                deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: "",
                fcmToken = token ?: ""
            )
            // Wait before reporting the app info
            delay(5_000)
            updateAppInfoUseCase.execute(UpdateAppInfoUseCase.Input(device))
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Seeding finishes before the token is requested, so reporting starts only after the seed
        // completes.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            seeder.seed()
            // Task listeners run on the main thread. sendRegistrationToServer moves the work to
            // IO, and a failed task reports nothing.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    sendRegistrationToServer(task.result)
                }
            }
        }
        // The tracker must be assigned before enable() is called on it.
        AnalyticsTracker.instance = FirebaseTracker(this)
        AnalyticsTracker.instance.enable()
        prepareFirebase()
        prepareNotifications()
    }
}
