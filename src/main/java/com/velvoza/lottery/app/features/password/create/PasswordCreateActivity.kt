/*
 * Hosts the password-creation screen: start packs the phone and optional friend code into intent
 * extras, which the password fragment reads back from its host activity's intent.
 */
package com.velvoza.lottery.app.features.password.create

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseActivity

class PasswordCreateActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_password_create)
    }

    companion object {

        fun start(context: Context, phone: String, friendCode: String?) {
            val intent = Intent(context, PasswordCreateActivity::class.java)
            val bundle = Bundle()
            bundle.putString("phone", phone)
            // A null friendCode is stored as null, and the fragment turns a missing value into an
            // empty string.
            bundle.putString("friendCode", friendCode)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
