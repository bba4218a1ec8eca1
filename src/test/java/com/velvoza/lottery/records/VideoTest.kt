package com.velvoza.lottery.records

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import com.velvoza.lottery.R
import com.velvoza.lottery.app.features.youtube.PlayYoutubeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A video link from the settings plays in the app's own player. */
class VideoTest : RecordsTest() {

    /**
     * The view itself if it is a WebView, else the first WebView found depth-first among its
     * children, or null when there is none.
     */
    private fun View.webView(): WebView? = this as? WebView
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).webView() } }

    @Test
    fun howToVideo() {
        logIn()
        repository.getSettings().blockingFirst() // how_to_video: https://www.youtube.com/watch?v=Vz0HowTo001
        tapOnTab(4, R.id.btnHowTo)
        val intent = next(PlayYoutubeActivity::class.java)
        assertEquals("Vz0HowTo001", intent.getStringExtra("videoId"))

        // Once the player page reports ready, the video is loaded into it.
        val controller = build(PlayYoutubeActivity::class.java, intent)
        val screen = controller.get()
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION)) // sticky on a device: the player starts once online
        idle()
        val player = screen.findViewById<View>(R.id.youtubePlayerView).webView()!!
        // Robolectric runs no JavaScript in a WebView, so the test calls the registered bridge
        // object directly in place of the page.
        val bridge = shadowOf(player).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge
        // Each signal is followed by idle() so that whatever it posts to the main looper has run
        // before the next one is sent.
        bridge.sendYouTubeIFrameAPIReady()
        idle()
        bridge.sendReady()
        idle()
        assertTrue(shadowOf(player).lastLoadedUrl, shadowOf(player).lastLoadedUrl.startsWith("javascript:loadVideo('Vz0HowTo001'"))

        screen.findViewById<View>(R.id.ivBack).performClick()
        // A click only finishes the screen; Robolectric runs no lifecycle by itself, so the
        // controller has to drive the destroy.
        assertTrue(screen.isFinishing)
        // Closing the screen releases the player's page.
        controller.pause().stop().destroy()
        assertTrue(shadowOf(player).wasDestroyCalled())
    }
}
