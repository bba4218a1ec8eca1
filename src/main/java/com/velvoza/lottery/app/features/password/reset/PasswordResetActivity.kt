/*
 * Hosts the password-reset screen: onCreate only sets its layout, and start launches it with the
 * given phone number stored as an intent extra.
 */
package com.velvoza.lottery.app.features.password.reset

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseActivity

class PasswordResetActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_password_reset)
    }

    companion object {

        /**
         * The extra key "phone" must match what PasswordResetFragment reads from the host
         * activity's intent.
         */
        fun start(context: Context, phone: String) {
            val intent = Intent(context, PasswordResetActivity::class.java)
            intent.putExtra("phone", phone)
            // No flags are added, so this screen opens above the caller, which stays on the back
            // stack.
            context.startActivity(intent)
        }
    }
}
