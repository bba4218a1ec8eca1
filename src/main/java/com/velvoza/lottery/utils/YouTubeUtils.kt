/*
 * Extracts the v parameter's value from a video url, logging each step and returning an empty
 * string if extraction throws.
 */
package com.velvoza.lottery.utils

import timber.log.Timber

object YouTubeUtils {

    fun getVideoIdFromUrl(url: String): String {
        Timber.e("getVideoIdFromUrl : %s", url)
        var vid: String
        try {
            // For "watch?v=abc&t=10" the value runs from after "v=" to the next "&", giving "abc";
            // with no "&" it runs to the end.
            val index = url.indexOf("v=")
            val amper = url.indexOf("&", index)
            Timber.e("v= not found %s", index)
            if (amper < 0) {
                Timber.e("& not found %s", amper)
                vid = url.substring(index + 2)
            } else {
                Timber.d("& found at %s", amper)
                vid = url.substring(index + 2, amper)
            }
        } catch (e: Exception) {
            vid = ""
            Timber.e("Failed to get the vid " + e.message)
        }

        Timber.e("vid : %s", vid)
        return vid
    }
}
