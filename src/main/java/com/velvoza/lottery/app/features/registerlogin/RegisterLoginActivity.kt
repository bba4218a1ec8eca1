/*
 * Hosts the register/login screen by inflating its layout. Other screens open it through the
 * companion start method, which builds an explicit Intent from whatever Context it is given.
 */
package com.velvoza.lottery.app.features.registerlogin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseActivity

class RegisterLoginActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_login)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, RegisterLoginActivity::class.java))
        }
    }
}
