/*
 * Hosts the 3D play screen. The start helper launches it with an empty extras bundle, and onCreate
 * only sets the activity_play_3d layout after BaseActivity's own setup.
 */
package com.velvoza.lottery.app.features.play3d

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseActivity

class Play3dActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, Play3dActivity::class.java).apply {
                putExtras(Bundle())
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play_3d)
    }
}
