/*
 * Screen for editing the profile: start() opens it from any Context without extras, and onCreate
 * only sets the activity_profile_edit layout.
 */
package com.velvoza.lottery.app.features.profile.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseActivity

class ProfileEditActivity : BaseActivity() {
    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, ProfileEditActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_edit)
    }

}
