/*
 * Hosts the password-change screen: onCreate only sets its layout, and start opens it on top of
 * the caller with no flags or extras.
 */
package com.velvoza.lottery.app.features.password.change

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseActivity

class PasswordChangeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_password_change)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PasswordChangeActivity::class.java))
        }
    }
}
