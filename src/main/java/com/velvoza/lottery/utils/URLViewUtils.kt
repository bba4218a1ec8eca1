package com.velvoza.lottery.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.velvoza.lottery.app.features.youtube.PlayYoutubeActivity

object URLViewUtils {

    /**
     * A YouTube watch link ("...youtube.com/watch?v=<id>") plays in the app's own player; any
     * other link opens in the app the system picks for it.
     */
    fun showURL(context: Context, url: String) {
        // This is a substring match, so any link containing both "youtube.com" and "v=" goes to
        // the player. Links without them open outside the app.
        if (url.contains("youtube.com") && url.contains("v=")) {
            PlayYoutubeActivity.start(context, YouTubeUtils.getVideoIdFromUrl(url))
        } else {
            // startActivity throws ActivityNotFoundException when no app handles the link. It is
            // not caught here.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
}
