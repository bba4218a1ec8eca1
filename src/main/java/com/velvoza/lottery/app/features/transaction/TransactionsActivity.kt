/*
 * Shows the transaction layout; the companion start method opens this screen from a given context.
 */
package com.velvoza.lottery.app.features.transaction

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseActivity

class TransactionsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transactions)
    }

    companion object {
        fun start(context: Context) {
            // The intent carries no extras, so the screen takes no arguments.
            val intent = Intent(context, TransactionsActivity::class.java)
            context.startActivity(intent)
        }
    }
}
