/*
 * Shows a commission's details; start packs the chosen Commission into the intent that launches
 * this screen, and the layout supplies the content.
 */
package com.velvoza.lottery.app.features.commission.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseActivity
import com.velvoza.lottery.data.model.Commission

class CommissionDetailsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_commission_details)

    }

    companion object {

        fun start(context: Context, commission: Commission) {
            context.startActivity(
                Intent(context, CommissionDetailsActivity::class.java)
                    .apply {
                        val bundle = Bundle().apply {
                            // The key "commission" must match the one the details fragment reads
                            // back from the activity intent.
                            putParcelable("commission", commission)
                        }
                        putExtras(bundle)
                    }
            )
        }
    }
}
