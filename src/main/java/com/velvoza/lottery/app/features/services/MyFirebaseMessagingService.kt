/*
 * Turns Firebase Cloud Messaging events into app behaviour: a refreshed token is sent to the
 * backend, but only while the user is logged in, and each incoming message becomes a system
 * notification. onMessageReceived takes topic, title and body from the data payload when it has
 * entries, otherwise from the notification payload, and hands them to sendNotification. That
 * method builds a notification that opens SplashActivity, registers a channel for the topic on
 * Android O and above, and then posts it.
 */
package com.velvoza.lottery.app.features.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.velvoza.lottery.R
import com.velvoza.lottery.app.features.splash.SplashActivity
import com.velvoza.lottery.data.model.BaseResponse
import com.velvoza.lottery.data.model.UpdatePushTokenRequest
import com.velvoza.lottery.data.storage.InternalStorageManager
import com.velvoza.lottery.domain.executor.BackgroundThread
import com.velvoza.lottery.domain.executor.MainThread
import com.velvoza.lottery.domain.repository.ApiRepository
import io.reactivex.observers.DisposableObserver
import org.koin.android.ext.android.inject
import timber.log.Timber

class MyFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Koin resolves these delegates lazily on first access, so nothing is looked up until a
     * callback actually uses it.
     */
    private val internalStorageManager: InternalStorageManager by inject()
    private val apiRepository : ApiRepository by inject()
    private val mainThread: MainThread by inject()
    private val backgroundThread: BackgroundThread by inject()

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        Timber.e("New FCM token received")

        // A logged-out user gets no server call, and nothing in this method keeps the token for a
        // later send.
        if(!internalStorageManager.isLoggedIn()) {
            return
        }

        // The request runs on the background scheduler and delivers on the main one. The
        // observer's callbacks take no action, so success and failure end the same way, and the
        // returned disposable is not kept.
        apiRepository.updatePushToken(UpdatePushTokenRequest(newToken))
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
            .subscribeWith(object : DisposableObserver<BaseResponse>() {
                override fun onComplete() {

                }

                override fun onNext(result: BaseResponse) {

                }

                override fun onError(throwable: Throwable) {

                }
            })
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        try {
            val hasData = message.data.isNotEmpty()
            // A non-empty data map wins even when a notification payload is also present. Missing
            // keys fall back to topic "general" and empty strings.
            if (hasData) {

                val topic = message.data["topic"] ?: "general"
                val title = message.data["title"] ?: ""
                val body = message.data["body"] ?: ""

                sendNotification(topic, title, body)

                return
            }


            // This is reached only when the message has no data entries. Null notification fields
            // become empty strings.
            sendNotification("general", message.notification?.title ?: "", message.notification?.body ?: "")
        }
        catch (ex: Throwable) {
            // Any exception while reading the message or posting is logged, and that message
            // produces no notification.
            Timber.e(ex, "Error parsing FCM message")
        }
    }

    private fun sendNotification(topic: String, title: String, body: String) {

        val intent = Intent(this, SplashActivity::class.java)
        // If SplashActivity is already in the task, the activities above it are cleared instead of
        // stacking another copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // The notification's id is its request code, so each notification gets its own one-shot
        // PendingIntent; FLAG_IMMUTABLE is required when targeting Android 12 and above.
        val notificationId = System.currentTimeMillis().toInt()
        val pendingIntent = PendingIntent.getActivity(
            this,
            notificationId,
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // Each topic gets its own channel id, so a data message with topic "results" posts to
        // "com.velvoza.lottery.results" while notification-only messages use the "general" channel.
        val channelId = "com.velvoza.lottery.${topic}"

        // Sound, vibration, lights and priority set here apply only before Android O; from O on,
        // the channel's settings decide them.
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_notifications)
            .setContentText(body)
            .setColor(ContextCompat.getColor(this, R.color.secondary))
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setSound(defaultSoundUri)
            .setDefaults(NotificationCompat.DEFAULT_VIBRATE or NotificationCompat.DEFAULT_LIGHTS)
            .setGroup("VelvoZa.NOTIFICATIONS")

        // With an empty title no content title is set, so only the body text shows.
        if(title.isNotEmpty()) {
            notificationBuilder.setContentTitle(title)
        }

        // region [If version >= Oreo | Need Notification Channels]

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists keeps any settings the user changed, so
            // repeating this on every message leaves that topic's choices intact.
            val channel = NotificationChannel(
                channelId,
                "General",
                NotificationManager.IMPORTANCE_HIGH
            )

            channel.setSound(
                defaultSoundUri,
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
            )

            notificationManager.createNotificationChannel(channel)
        }

        //endregion

        notificationManager.notify(notificationId, notificationBuilder.build())
    }
}
