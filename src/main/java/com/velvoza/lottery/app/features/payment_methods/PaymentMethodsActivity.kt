/*
 * Shows the payment methods layout. start() is the entry point: it puts the transaction type into
 * the intent extras under "TransactionType" and launches this activity from the given context.
 */
package com.velvoza.lottery.app.features.payment_methods

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseActivity

class PaymentMethodsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_methods)
    }

    companion object {
        fun start(context: Context, transactionType: Int) {
            val intent = Intent(context, PaymentMethodsActivity::class.java)
            val extras = Bundle()
            extras.putInt("TransactionType", transactionType)
            intent.putExtras(extras)
            context.startActivity(intent)
        }
    }
}
