/*
 * Screen that only sets the activity_winners layout; the companion start method opens it with an
 * explicit Intent from a given Context, passing no extras.
 */
package com.velvoza.lottery.app.features.winners

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseActivity

class WinnersActivity : BaseActivity() {
    companion object{
        //region start
        fun start(context: Context){
            context.startActivity(Intent(context, WinnersActivity::class.java))
        }
        //endregion
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_winners)
    }


}
