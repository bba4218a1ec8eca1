/*
 * Keeps at most one transparent progress dialog per instance. show returns early while one is
 * visible, and dismiss closes it only if it is showing.
 */
package com.velvoza.lottery.utils.view

import android.app.Dialog
import android.content.Context

import com.velvoza.lottery.R

class ProgressDialog{

    private var dialog: Dialog? = null

    fun show(context: Context) {
        if (dialog != null && dialog!!.isShowing) {
            return
        }
        dialog = Dialog(context, R.style.TransparentDialog)
        dialog!!.setContentView(R.layout.dialog_progress)
        dialog?.show()
    }
    /**
     * The reference is kept after dismissal, so the next show builds a fresh dialog.
     */
    fun dismiss(){
        if (dialog != null){
            if (dialog!!.isShowing){
                dialog?.dismiss()
            }
        }
    }
}
