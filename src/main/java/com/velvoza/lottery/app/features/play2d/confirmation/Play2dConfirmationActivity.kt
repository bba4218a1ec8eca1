/*
 * Opens the 2D play confirmation screen. start packs a date, the list of PlayItem entries, a total
 * amount and a key into intent extras. onCreate only inflates the layout.
 */
package com.velvoza.lottery.app.features.play2d.confirmation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseActivity
import com.velvoza.lottery.data.model.PlayItem

class Play2dConfirmationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play_2d_confirmation)
    }

    companion object {

        fun start(
            context: Context,
            date: String,
            itemList: ArrayList<PlayItem>,
            totalAmount: Int,
            key: String
        ) {
            // The extra names "date", "itemList", "totalAmount" and "key" must match the names
            // Play2dConfirmationFragment reads from its activity's intent.
            val intent = Intent(context, Play2dConfirmationActivity::class.java)
            val bundle = Bundle()
            bundle.putString("date", date)
            bundle.putParcelableArrayList("itemList", itemList)
            bundle.putInt("totalAmount", totalAmount)
            bundle.putString("key", key)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

}
