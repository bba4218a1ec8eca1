package com.velvoza.lottery.bet

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.velvoza.lottery.AppTest
import com.velvoza.lottery.R
import com.velvoza.lottery.app.features.landing.LandingActivity
import com.velvoza.lottery.app.features.play.AmountInputDialogFragment
import com.velvoza.lottery.domain.repository.ApiRepository
import java.time.Clock
import java.time.ZoneId
import java.time.ZonedDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Base of the betting tests: a logged-in customer with 100,000 Ks, the app's settings loaded from
 * the stand-in, and the stand-in's clock on a Monday 08:00 in Yangon, when every 2D round and the
 * 3D draw are open. A tall screen lays out the whole 00-99 grid.
 */
@Config(qualifiers = "w411dp-h2000dp")
abstract class BetTest : AppTest() {

    val phone = "09123456789"
    private val screens = ArrayList<ActivityController<*>>()

    @Before
    fun openMonday() {
        // JUnit runs AppTest's @Before first, so this reset with the fixed clock replaces that
        // one. logIn comes after it, so the customer is added to the reset stub.
        stub.reset(mondayAt(8, 0))
        logIn(phone = phone, balance = 100000)
        // Blocks until the settings are loaded, so the screens open with them.
        GlobalContext.get().koin.get<ApiRepository>().getSettings().blockingFirst()
    }

    /** Destroys the screens so that no fragment stays subscribed to the app's event bus. */
    @After
    fun closeScreens() {
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    fun mondayAt(hour: Int, minute: Int): Clock {
        val zone = ZoneId.of("Asia/Yangon")
        // Clock.fixed never advances, so the rounds stay open for the whole test.
        return Clock.fixed(ZonedDateTime.of(2026, 12, 14, hour, minute, 0, 0, zone).toInstant(), zone)
    }

    fun <T : Activity> open(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent).also { screens += it }.setup().get()

    /** Home, as the landing screen shows it after login; [button] is one of its bet buttons. */
    fun fromHome(button: Int): LandingActivity {
        // The landing screen is opened with its own explicit intent, not one the app started.
        val landing = open(LandingActivity::class.java, Intent(app, LandingActivity::class.java))
        // The bet buttons appear only after the landing screen's fragment is added.
        waitFor { landing.findViewById<View>(button) != null }
        landing.findViewById<View>(button).performClick()
        idle()
        return landing
    }

    fun next(from: Activity, cls: Class<*>): Intent {
        // This takes and removes the latest start made from this activity only.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component?.className)
        return intent
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

    fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

    fun View.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    fun Activity.click(id: Int) = window.decorView.click(id)

    fun alert(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    fun alertText(): String = alert().findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** The message of the alert on top, or null while none is (e.g. while a request is loading). */
    fun shownAlert(): String? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
        ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    fun pressAlert(which: Int = DialogInterface.BUTTON_POSITIVE) {
        alert().getButton(which).performClick()
        idle()
    }

    /** The row at adapter position [position], laid out. */
    fun RecyclerView.row(position: Int): View {
        idle()
        // The !! fails when the row is not laid out. The tall screen config keeps the whole grid
        // laid out.
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Types [amount] into the open amount dialog under [fm] and presses OK. */
    fun enterAmount(fm: FragmentManager, amount: String): AmountInputDialogFragment {
        // The amount dialog must be open under the tag "AmountInputDialog" in fm.
        val dialog = fm.findFragmentByTag("AmountInputDialog") as AmountInputDialogFragment
        dialog.requireView().findViewById<EditText>(R.id.edtAmount).setText(amount)
        dialog.requireView().click(R.id.btnOk)
        return dialog
    }
}
