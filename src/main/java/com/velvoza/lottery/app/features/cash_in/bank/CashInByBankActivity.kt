/*
 * Opens the bank cash-in screen and hands it the chosen payment method and the entered amount as
 * intent extras. onCreate only sets the layout; the two values are read back from the host
 * activity's intent by CashInByBankFragment.
 */
package com.velvoza.lottery.app.features.cash_in.bank

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseActivity
import com.velvoza.lottery.data.model.PaymentMethod

class CashInByBankActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cash_in_by_bank)
    }

    companion object {
        fun start(context: Context, paymentMethod: PaymentMethod, amount: String) {
            val intent = Intent(context, CashInByBankActivity::class.java)
            val bundle = Bundle()
            // The keys "PaymentMethod" and "Amount" must match the ones CashInByBankFragment
            // reads, or it gets null and closes the screen.
            bundle.putParcelable("PaymentMethod", paymentMethod)
            bundle.putString("Amount", amount)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
