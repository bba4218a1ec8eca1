/*
 * Hosts the history details screen. start puts the chosen BetLog into the intent extras under the
 * "history" key, which HistoryDetailsFragment reads back from its host activity's intent. onCreate
 * only sets the content layout.
 */
package com.velvoza.lottery.app.features.history.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseActivity
import com.velvoza.lottery.data.model.BetLog

class HistoryDetailsActivity : BaseActivity() {
    companion object {
        fun start(context: Context, betLog: BetLog){
            val intent = Intent(context, HistoryDetailsActivity::class.java)
            // The "history" key must match the key HistoryDetailsFragment reads in onCreateView.
            val bundle = Bundle().apply { putParcelable("history",betLog) }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history_details)
    }


}
