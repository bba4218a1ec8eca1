/*
 * Screen for cash-in by mobile money. start is the entry point: it builds an intent that carries
 * the payment method as a Parcelable under "PaymentMethod" and the amount string under "Amount".
 * onCreate only sets the layout and does not read these extras here.
 */
package com.velvoza.lottery.app.features.cash_in.mobile_money

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseActivity
import com.velvoza.lottery.data.model.PaymentMethod

class CashInByMobileMoneyActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cash_in_by_mobile_money)
    }

    companion object {
        fun start(context: Context, paymentMethod: PaymentMethod, amount: String) {
            val intent = Intent(context, CashInByMobileMoneyActivity::class.java)
            val bundle = Bundle()
            // Any code that reads these extras must use the same key strings.
            bundle.putParcelable("PaymentMethod", paymentMethod)
            bundle.putString("Amount", amount)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
