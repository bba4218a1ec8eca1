package com.velvoza.lottery.money

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.velvoza.lottery.AppTest
import com.velvoza.lottery.R
import com.velvoza.lottery.app.features.cash_in.bank.CashInByBankActivity
import com.velvoza.lottery.app.features.landing.LandingActivity
import com.velvoza.lottery.app.features.payment_methods.PaymentMethodsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Base of the money tests: a logged-in customer with 100,000 Ks, starting from the Wallet tab. */
abstract class MoneyTest : AppTest() {

    /**
     * Also the key for the stub's balance and transactions of this customer.
     */
    val phone = "09123456789"
    /**
     * Every controller built in a test, closed after it.
     */
    private val screens = ArrayList<ActivityController<*>>()

    @Before
    fun logInCustomer() {
        logIn(phone = phone, password = "secret1", balance = 100000)
    }

    /** Destroys the screens so that no fragment stays subscribed to the app's event bus. */
    @After
    fun closeScreens() {
        // Newest first, so a screen closes before the one that started it. runCatching keeps one
        // failed close from skipping the rest.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    fun <T : Activity> open(cls: Class<T>, intent: Intent): T = build(cls, intent).get()

    /** The screen's controller, to recreate it as the system does. */
    fun <T : Activity> build(cls: Class<T>, intent: Intent): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).also { screens += it }.setup()

    /** The Wallet tab, as LandingActivity.start(context, 1) opens it: the intent [button] there starts. */
    fun fromWallet(button: Int, cls: Class<*>): Intent {
        // The start is recorded on the application; the landing screen is then built from that
        // intent.
        LandingActivity.start(app, 1)
        val landing = open(LandingActivity::class.java, shadowOf(app).nextStartedActivity)
        // The tab's content loads after the screen is built, so the button may not exist yet.
        waitFor { landing.findViewById<View>(button) != null }
        landing.findViewById<View>(button).performClick()
        idle()
        return next(landing, cls)
    }

    /** The payment-methods screen the Wallet's cash-in (or cash-out) button opens, with its list loaded. */
    fun paymentMethods(button: Int = R.id.btnCashIn): PaymentMethodsActivity {
        val screen = open(PaymentMethodsActivity::class.java, fromWallet(button, PaymentMethodsActivity::class.java))
        // The groups load asynchronously; a missing or empty adapter counts as not loaded.
        waitFor { (screen.groups().adapter?.itemCount ?: 0) > 0 }
        return screen
    }

    fun Activity.groups(): RecyclerView = findViewById(R.id.rvPayment)

    /** The logo of method [index] in payment group [group]. */
    fun Activity.method(group: Int, index: Int): View = groups().row(group).findViewById<RecyclerView>(R.id.rv).row(index)

    /** Picks a cash-in method, enters [amount] and taps Next: the intent of the form it opens. */
    fun cashInForm(group: Int, index: Int, amount: String, cls: Class<*> = CashInByBankActivity::class.java): Intent {
        val screen = paymentMethods()
        screen.method(group, index).performClick()
        idle()
        screen.type(R.id.edtAmount, amount)
        screen.click(R.id.tvCashIn)
        return next(screen, cls)
    }

    fun next(from: Activity, cls: Class<*>): Intent {
        // nextStartedActivity removes the intent it returns, so each call sees the next start.
        // When nothing was started, the assertion fails and names the class expected.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        return intent
    }

    /**
     * Runs everything queued on the main looper, so the next check sees its effects.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

    fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

    fun Activity.error(id: Int): String? = findViewById<TextView>(id).error?.toString()

    fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * Idles after the click, so callers check the click's results rather than the state before it.
     */
    fun View.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Searches the whole window, so views of fragments inside the activity are found too.
     */
    fun Activity.click(id: Int) = window.decorView.click(id)

    fun alert(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    /** The message of the latest alert; "" while the progress dialog is the latest. */
    fun alertText(): String =
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString() ?: ""

    fun pressAlert(which: Int = DialogInterface.BUTTON_POSITIVE) {
        // Fails if the latest dialog is not an AlertDialog.
        alert().getButton(which).performClick()
        idle()
    }

    /** The row at adapter position [position], laid out. */
    fun RecyclerView.row(position: Int): View {
        // Idle first so the rows are laid out. A row that is not laid out has no holder and fails
        // the !!.
        idle()
        return findViewHolderForAdapterPosition(position)!!.itemView
    }
}
