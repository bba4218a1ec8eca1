/*
 * Shows a short toast, replacing a null or empty message with a fixed fallback text.
 */
package com.velvoza.lottery.utils

import android.content.Context
import android.widget.Toast

class InfoToast(private val context: Context) {
    fun show(s: String?) {
        Toast.makeText(context, if (s != null && !s.isEmpty()) s else "Unknown Error!", Toast.LENGTH_SHORT).show()
    }
}
