/*
 * Provides a screen whose only work is to inflate the activity_commission layout, plus a start
 * helper that launches it from any Context with an explicit intent.
 */
package com.velvoza.lottery.app.features.commission

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseActivity

class CommissionActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CommissionActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_commission)
    }

}
