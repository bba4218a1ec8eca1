/*
 * Hosts the transaction details screen. The activity only sets its layout. Its start helper puts a
 * Transaction into the launch Intent under the "transaction" key, and TransactionDetailsFragment
 * reads it back from that intent.
 */
package com.velvoza.lottery.app.features.transaction.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseActivity
import com.velvoza.lottery.data.model.Transaction

class TransactionDetailsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transaction_details)
    }

    companion object {
        fun start(context: Context, transaction: Transaction) {
            val intent = Intent(context, TransactionDetailsActivity::class.java)
            val bundle = Bundle()
            // The key must match the one TransactionDetailsFragment passes to getParcelableExtra.
            bundle.putParcelable("transaction", transaction)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
