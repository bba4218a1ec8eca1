/*
 * Shows one alert dialog at a time, with an OK button that closes it. If a dialog from an earlier
 * call is still showing, it is dismissed before the new one replaces it. A null or empty title or
 * message is left out.
 */
package com.velvoza.lottery.utils.view

import android.content.Context

import androidx.appcompat.app.AlertDialog

import com.velvoza.lottery.R

class ErrorDialog{
    private var dialog: AlertDialog? = null

    fun show(context: Context, title: String?, msg: String?){
        if (dialog != null && dialog!!.isShowing){
            dialog!!.dismiss()
        }

        dialog = AlertDialog.Builder(context)
            .setPositiveButton(context.resources.getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
            }
            .create()

        if (!title.isNullOrEmpty()){
            dialog!!.setTitle(title)
        }

        if (!msg.isNullOrEmpty()){
            dialog!!.setMessage(msg)
        }

        dialog!!.show()

    }
}
