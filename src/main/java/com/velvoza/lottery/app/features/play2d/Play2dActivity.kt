/*
 * Shows the activity_play_2d layout. The start helper launches this screen and passes an optional
 * Section as a parcelable extra under the key "section".
 */
package com.velvoza.lottery.app.features.play2d

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseActivity
import com.velvoza.lottery.data.model.Section

class Play2dActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play_2d)
    }

    companion object {
        fun start(context: Context, section: Section?) {
            Intent(context, Play2dActivity::class.java).apply {
                Bundle().apply {
                    putParcelable("section", section)
                    // The extras are added while the Bundle is the receiver. A null section is
                    // still stored under the key.
                    putExtras(this)
                }
                // Here this is the Intent again, because the inner apply block has closed.
                context.startActivity(this)
            }
        }
    }
}
