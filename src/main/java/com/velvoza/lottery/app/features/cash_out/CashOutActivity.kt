/*
 * Opens the cash-out screen: start() bundles the payment type string and the parcelable payment
 * method into the launch intent, and onCreate only inflates the layout. The fragment reads the
 * same "paymentType" and "paymentMethod" keys from its host activity's intent, so the keys must
 * match.
 */
package com.velvoza.lottery.app.features.cash_out

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseActivity
import com.velvoza.lottery.data.model.PaymentMethod

class CashOutActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cash_out)
    }

    companion object {
        fun start(context: Context, paymentType: String, paymentMethod: PaymentMethod) {
            val intent = Intent(context, CashOutActivity::class.java)
            val bundle = Bundle()
            bundle.putString("paymentType", paymentType)
            bundle.putParcelable("paymentMethod", paymentMethod)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
