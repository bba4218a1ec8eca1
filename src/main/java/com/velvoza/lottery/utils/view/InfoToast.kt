/*
 * Shows a short toast with the given message, or "Unknown Error!" when msg is null or empty.
 */
package com.velvoza.lottery.utils.view

import android.content.Context
import android.widget.Toast

class InfoToast(private val context: Context) {
    fun show(msg: String?){
        Toast.makeText(context, msg.isNullOrEmpty().let { if (it) "Unknown Error!" else msg }, Toast.LENGTH_SHORT).show()
    }
}
