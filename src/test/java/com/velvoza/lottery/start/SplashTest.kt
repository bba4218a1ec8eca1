/*
 * Checks the app's start from the launcher intent. In the normal case, the settings are stored
 * and, a second later, the splash finishes and opens Landing on Home. When the server reports
 * version_code 10, a dialog that cannot be cancelled asks for the update; its button opens apk_url
 * and the splash goes no further. When no server answers, a network error alert offers Retry,
 * which replaces it with a new alert, and no settings are stored.
 */
package com.velvoza.lottery.start

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.velvoza.lottery.R
import com.velvoza.lottery.app.features.home.HomeFragment
import com.velvoza.lottery.app.features.landing.LandingActivity
import com.velvoza.lottery.app.features.update.UpdateDialogFragment
import com.velvoza.lottery.data.network.service.ApiService
import java.net.ServerSocket
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Job 1: the app's start, from the manifest's launcher activity. */
class SplashTest : StartTest() {

    /** The launcher activity, started with the intent the package manager gives for the app. */
    private fun launch(): AppCompatActivity {
        // Resolving through the package manager means the test follows whichever activity the
        // manifest marks as launcher, without naming the splash class.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Class.forName gives a Class<*>, so the cast cannot be checked; a launcher that is not an
        // AppCompatActivity fails only when the built activity is returned.
        @Suppress("UNCHECKED_CAST")
        return open(Class.forName(intent.component!!.className) as Class<AppCompatActivity>, intent)
    }

    @Test
    fun startStoresTheSettingsThenOpensHome() {
        val splash = launch()
        // The settings request runs asynchronously, so the test polls until storage holds its
        // result.
        waitFor { storage.getSettings() != null }
        assertEquals("9:00 AM - 9:00 PM", storage.getSettings()!!.service_time)

        // The move to Landing is posted with a delay; advancing the main looper one second of fake
        // time lets it run, and plain idling would leave the splash open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(splash.isFinishing)
        val landing = open(LandingActivity::class.java, next(splash, LandingActivity::class.java))
        assertTrue(landing.tab is HomeFragment)
    }

    @Test
    fun aNewerVersionAsksForTheUpdateInstead() {
        // The server reads its settings map on each settings request, so these values must be set
        // before launch.
        stub.settings["version_code"] = 10
        stub.settings["version_name"] = "1.4.0"
        val splash = launch()
        lateinit var dialog: UpdateDialogFragment
        waitFor {
            // Until the fragment is added, the lambda returns false; lateinit is assigned again on
            // each poll.
            dialog = splash.supportFragmentManager.findFragmentByTag("UpdateDialog") as? UpdateDialogFragment ?: return@waitFor false
            // Polling continues until the dialog's view exists, because the text checks below need
            // it.
            dialog.view != null
        }
        // A dialog that cannot be cancelled keeps back presses and outside taps from getting past
        // the update.
        assertFalse(dialog.isCancelable)
        val version = dialog.requireView().findViewById<TextView>(R.id.tvVersionName).text.toString()
        assertEquals("Version 1.4.0 is available. Please update the app to continue.", version)

        dialog.requireView().findViewById<TextView>(R.id.btnUpdate).performClick()
        val download = shadowOf(splash).nextStartedActivity
        // Comparing pairs checks both the action and the URL in one assertion.
        assertEquals(Intent.ACTION_VIEW to stub.settings["apk_url"], download.action to download.dataString)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // nextStartedActivity already took the download intent, so null here means that two more
        // seconds started nothing, not even Landing.
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun withTheStandInDownTheStartOffersRetry() {
        // Port 0 binds any free port, and `use` closes the socket at once, so connections to that
        // port are very likely refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        // With override = true, this definition replaces the app's ApiService, so later lookups
        // through Koin get this one.
        loadKoinModules(module(override = true) {
            single<ApiService> {
                // The Gson and RxJava2 factories let the service's methods be built as usual; only
                // the base URL leads nowhere.
                Retrofit.Builder().baseUrl("http://127.0.0.1:$closedPort/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build().create(ApiService::class.java)
            }
        })
        launch()
        // alert() throws until some dialog exists, because it casts the latest dialog, so
        // runCatching turns that into false.
        waitFor { runCatching { alert().isShowing }.getOrDefault(false) }
        // Comparing against the string resource keeps the check independent of its wording.
        assertEquals(app.getString(R.string.error_message_network), alertText())
        val first = alert()
        assertEquals("Retry", first.getButton(DialogInterface.BUTTON_POSITIVE).text)

        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The identity test shows that Retry opened a new dialog rather than reshowing the first
        // one.
        waitFor { alert() !== first && alert().isShowing }
        assertFalse(first.isShowing)
        // Every request failed, so nothing was saved.
        assertNull(storage.getSettings())
    }
}
