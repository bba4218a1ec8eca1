package com.velvoza.lottery.utils.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.widget.Toast

/**
 * Opens a Viber chat with the phone number; tells the user when Viber is not installed.
 */
fun Context.launchViber(phone: String) {
    // Uri.encode keeps characters such as "+" inside the number value. FLAG_ACTIVITY_NEW_TASK is
    // needed because the Context need not be an Activity.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("viber://chat?number=" + Uri.encode(phone)))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(this, "Viber is not installed.", Toast.LENGTH_SHORT).show()
    }
}

/**
 * A short buzz as feedback for a tap.
 */
fun Context.vibrate() {
    // Returns without a buzz when there is no Vibrator service.
    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
    // VibrationEffect exists from API 26 only. Both paths buzz for 50 ms.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        @Suppress("DEPRECATION")
        vibrator.vibrate(50)
    }
}
