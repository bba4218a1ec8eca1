/*
 * Hosts the history screen: start launches this activity from any context, and onCreate only sets
 * activity_history as its content, so the screen comes from that layout.
 */
package com.velvoza.lottery.app.features.history

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseActivity

class HistoryActivity : BaseActivity() {

    companion object {
        fun start(context: Context) =
            context.startActivity(Intent(context, HistoryActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history)
    }
}
