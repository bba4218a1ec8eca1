/*
 * Hands messages and token changes straight to MyFirebaseMessagingService, as Firebase would
 * deliver them. It then checks the notifications posted and the requests the stub receives. A data
 * message and a notification message must each become a notification on its own channel, and
 * tapping either one opens SplashActivity. A new token reaches the stub only after a login is
 * stored.
 */
package com.velvoza.lottery.account

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.velvoza.lottery.app.features.services.MyFirebaseMessagingService
import com.velvoza.lottery.app.features.splash.SplashActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

/** Push messages and token updates, as Firebase hands them to MyFirebaseMessagingService. */
class PushTest : AccountTest() {

    /**
     * A getter, so each use sets up a new service instance.
     */
    private val service get() = Robolectric.setupService(MyFirebaseMessagingService::class.java)

    @Test
    fun showsDataAndNotificationMessages() {
        // A data-only message whose "results" topic sends it to the results channel checked below.
        service.onMessageReceived(RemoteMessage.Builder("velvoza@fcm.googleapis.com")
            .addData("topic", "results").addData("title", "2D result").addData("body", "12:01 result is 47").build())
        // Moves the clock forward between the two messages, so the second is posted later than the
        // first.
        ShadowSystemClock.advanceBy(Duration.ofMillis(5))
        // Built from a raw bundle carrying the gcm.n. notification keys, as Firebase messaging
        // delivers a notification message.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "VelvoZa")
            putString("gcm.n.body", "New banners are up")
        }))

        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Sorted by title so that posting order does not matter: "2D result" sorts before
        // "VelvoZa".
        val shown = manager.allNotifications.sortedBy { it.extras.getString(Notification.EXTRA_TITLE) }
        assertEquals(listOf("com.velvoza.lottery.results", "com.velvoza.lottery.general"), shown.map { it.channelId })
        assertEquals(listOf("2D result", "VelvoZa"), shown.map { it.extras.getString(Notification.EXTRA_TITLE) })
        assertEquals(listOf("12:01 result is 47", "New banners are up"), shown.map { it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() })
        // Two channels, one for each message kind.
        assertEquals(2, manager.notificationChannels.size)
        shown.forEach {
            // Sending each content intent must start the splash screen.
            it.contentIntent.send()
            assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        }
    }

    @Test
    fun sendsNewTokenOnlyWhenLoggedIn() {
        // Logged out: no update-push-token request may reach the stub.
        service.onNewToken("token-logged-out")
        idle()
        assertFalse(stub.calls().contains("POST /api/v2/update-push-token"))

        logIn(phone = "09123456789")
        service.onNewToken("token-logged-in")
        // Once logged in, the new token must end up in the stub's customer record.
        waitFor { stub.customer("09123456789")!!["push_token"] == "token-logged-in" }
    }
}
