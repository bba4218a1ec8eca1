/*
 * Shows the splash screen, moves this device's push topic subscription from "test" to "general",
 * then asks SplashPresenter for the server settings. The presenter answers through the SplashView
 * callbacks below with one of three outcomes: an error dialog, an update dialog, or a delayed move
 * to the landing screen. The presenter is given its view in onCreate before the request starts and
 * loses it in onDestroy, so replies that arrive after the activity is gone are dropped.
 */
package com.velvoza.lottery.app.features.splash

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.google.firebase.messaging.FirebaseMessaging
import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseActivity
import com.velvoza.lottery.app.features.landing.LandingActivity
import com.velvoza.lottery.app.features.update.UpdateDialogFragment
import com.velvoza.lottery.databinding.ActivitySplashBinding

class SplashActivity : BaseActivity(), SplashView {

    private lateinit var binding: ActivitySplashBinding
    /**
     * The presenter is built with this activity at field initialisation, but it only forwards
     * results once onStart has run.
     */
    private val presenter = SplashPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        FirebaseMessaging.getInstance().unsubscribeFromTopic("test")
        FirebaseMessaging.getInstance().subscribeToTopic("general")

        // onStart must come before getSettings, or the presenter's view is still null and the
        // reply is silently lost.
        presenter.onStart()
        presenter.getSettings()
    }

    override fun onDestroy() {
        presenter.onStop()
        super.onDestroy()
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showMessage(message: String) {
        val builder = AlertDialog.Builder(this).setMessage(message)
            .setPositiveButton(resources.getString(R.string.ok)) { dialog: DialogInterface, i: Int ->
                dialog.dismiss()
            }
        builder.create()
        builder.show()
    }

    override fun showNetworkError() {
        val builder = AlertDialog.Builder(this)
            .setMessage(resources.getString(R.string.error_message_network))
            .setPositiveButton(resources.getString(R.string.retry)) { dialog: DialogInterface, i: Int ->
                dialog.dismiss()
                // Retry sends the settings request again, which adds another subscription to the
                // presenter's composite.
                presenter.getSettings()
            }
        builder.create()
        builder.show()
    }

    override fun showUpdateDialog() {
        UpdateDialogFragment.newInstance().show(supportFragmentManager, "UpdateDialog")
    }

    override fun goToLanding() {
        val handler = Handler(Looper.getMainLooper())
        // Waits 1000 ms on the main looper so the splash stays visible for at least a second after
        // the settings check passes.
        handler.postDelayed({
            runOnUiThread {
                // A splash screen closed during the delay opens nothing.
                if (isFinishing || isDestroyed) return@runOnUiThread
                // finishAffinity closes this task's activities before the landing screen starts,
                // so Back from landing cannot return to the splash.
                finishAffinity()
                LandingActivity.start(this)
            }
        }, 1000)
    }
}
