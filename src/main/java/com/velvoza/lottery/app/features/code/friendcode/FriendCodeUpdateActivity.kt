/*
 * Opens a screen whose content is entirely the activity_friend_code_update layout, and the
 * companion start method launches it from any Context with an explicit intent.
 */
package com.velvoza.lottery.app.features.code.friendcode

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseActivity

class FriendCodeUpdateActivity: BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_friend_code_update)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, FriendCodeUpdateActivity::class.java))
        }
    }
}
