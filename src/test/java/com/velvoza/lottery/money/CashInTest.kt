/*
 * Drives cash-in through the real screens under Robolectric. The path runs from the
 * payment-methods list opened from the Wallet tab, through the chosen method's details and amount
 * check, to the bank or mobile-money form, which posts a request and returns to the landing
 * screen. Each test starts from the customer logged in by MoneyTest with a balance of 100,000 Ks.
 * The tests check both what the screens show and what `stub` recorded. A screen change is followed
 * by reading the screen's next started intent with `next`, which pops it, so a click that should
 * open nothing leaves that intent null.
 */
package com.velvoza.lottery.money

import android.app.TimePickerDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.velvoza.lottery.R
import com.velvoza.lottery.app.features.cash_in.bank.CashInByBankActivity
import com.velvoza.lottery.app.features.cash_in.mobile_money.CashInByMobileMoneyActivity
import com.velvoza.lottery.app.features.landing.LandingActivity
import com.velvoza.lottery.data.model.PaymentMethod
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class CashInTest : MoneyTest() {

    @Test
    fun choosingACashInMethod() {
        val screen = paymentMethods()
        // Title and balance are compared as one pair so a failure shows both; the balance is the
        // 100,000 from login, shown with a grouping separator.
        assertEquals("Cash In" to "100,000 Ks", screen.text(R.id.tvTitle) to screen.text(R.id.tvBalance))
        // Bank and Mobile Money groups; CB Pay takes no cash-in.
        assertEquals(listOf(2, 2), (0..1).map { screen.groups().row(it).findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount })
        // The details panel stays hidden until a method is picked.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.llPaymentDetails).visibility)

        // `method(0, 0)` is the first logo of the first group; the click's work is posted to the
        // main looper, so `idle()` runs it before the panel is read.
        screen.method(0, 0).performClick()
        idle()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.llPaymentDetails).visibility)
        // The minimum and the label's range belong to the picked method, here 1,000 to 1,000,000.
        assertEquals("Minimum amount is 1,000 Ks", screen.text(R.id.tvMinAmount))
        assertEquals("Amount (1,000 - 1,000,000 Ks)", screen.text(R.id.tvAmountLabel))
        assertEquals("KBZ Bank Account Number", screen.text(R.id.tvVelvoZaAccountNumberLabel))
        assertEquals("0273-1010-0456-789" to "VelvoZa Co., Ltd.", screen.text(R.id.btnAccountNumber) to screen.text(R.id.btnHolderName))

        // The copy is read back from the system clipboard to prove that the exact text, dashes
        // included, was stored.
        screen.click(R.id.btnAccountNumber)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("0273-1010-0456-789", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Copied!", alertText())
        // The second copy replaces the clip, so item 0 now holds the holder name.
        screen.click(R.id.btnHolderName)
        assertEquals("VelvoZa Co., Ltd.", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // K Pay: no holder name shown; 600,000 is above its limit.
        screen.method(1, 0).performClick()
        idle()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.vgBankInformation).visibility)
        assertEquals("K Pay Account Number" to "09777123456", screen.text(R.id.tvVelvoZaAccountNumberLabel) to screen.text(R.id.btnAccountNumber))
        // 600000 is above this method's upper limit, so the amount field gets the error and no
        // screen is started.
        screen.type(R.id.edtAmount, "600000")
        screen.click(R.id.tvCashIn)
        assertEquals("Invalid Amount!", screen.error(R.id.edtAmount))
        assertNull(shadowOf(screen).nextStartedActivity)

        screen.type(R.id.edtAmount, "20000")
        screen.click(R.id.tvCashIn)
        // A mobile-money method opens the mobile form; the amount travels as the typed string,
        // without separators, next to the parcelled PaymentMethod.
        val intent = next(screen, CashInByMobileMoneyActivity::class.java)
        assertEquals("K Pay" to "20000", intent.getParcelableExtra<PaymentMethod>("PaymentMethod")!!.name to intent.getStringExtra("Amount"))
    }

    @Test
    fun cashInByBank() {
        // `cashInForm(0, 1, "50000")` picks the second method of the first group, types the
        // amount, taps Next and returns the form's intent, which `open` builds.
        val screen = open(CashInByBankActivity::class.java, cashInForm(0, 1, "50000"))
        // The amount reaches the form's field raw ("50000"), while the label keeps the method's
        // range.
        assertEquals(listOf("AYA Bank", "100,000 Ks", "50000", "Amount (1,000 - 1,000,000 Ks)"),
            listOf(R.id.tvTitle, R.id.tvBalance, R.id.edtAmount, R.id.tvAmountLabel).map { screen.text(it) })

        // With all three fields empty, one tap sets an error on each of them, not only on the
        // first.
        screen.click(R.id.tvConfirm)
        assertEquals(listOf("Invalid Bank Account!", "Invalid Holder Name!", "Invalid Reference Number!"),
            listOf(R.id.edtBankAccount, R.id.edtHolderName, R.id.edtReferenceNumber).map { screen.error(it) })

        screen.type(R.id.edtBankAccount, "0201-5555-6666")
        screen.type(R.id.edtHolderName, "Aung Aung")
        screen.type(R.id.edtReferenceNumber, "AYA123456")
        screen.click(R.id.tvConfirm)
        // Valid fields lead to a confirmation first; nothing is posted until it is accepted.
        assertEquals("Is the information correct?", alertText())
        pressAlert()
        // The request completes asynchronously, so the test polls until the result alert replaces
        // the confirmation.
        waitFor { alertText().startsWith("Your cash in") }
        assertEquals("Your cash in request of 50000 Ks is received and will be checked soon.", alertText())

        // The first stored transaction is the one just posted; the amount goes through Number so
        // the check does not depend on the boxed numeric type.
        val txn = stub.transactions(phone).first()
        assertEquals(listOf("in", "AYA Bank", "0201-5555-6666", "Aung Aung", "AYA123456", 50000L, "Pending"),
            listOf(txn["type"], txn["bank"], txn["account_no"], txn["account_name"], txn["ref"], (txn["amount"] as Number).toLong(), txn["status"]))
        // Accepting the result alert opens the landing screen on position 1, the Wallet tab.
        pressAlert()
        val landing = next(screen, LandingActivity::class.java)
        assertEquals(1, landing.getIntExtra("position", -1))
    }

    @Test
    fun cashInByMobileMoney() {
        // `build` keeps the controller so the screen can be recreated; the form class is passed
        // because `cashInForm` expects the bank form by default.
        val form = build(CashInByMobileMoneyActivity::class.java, cashInForm(1, 1, "30000", CashInByMobileMoneyActivity::class.java))
        // A var, because recreation yields a new activity and the old reference would point at the
        // destroyed one.
        var screen = form.get()
        assertEquals(listOf("Wave Money", "Wave Money Account Number", "Wave Money Account Name", "Wave Money Transaction No. (last digits)"),
            listOf(R.id.tvTitle, R.id.tvAccountNumberLabel, R.id.tvHolderNameLabel, R.id.tvReferenceNumberLabel).map { screen.text(it) })

        // Where the transaction number is: the sample screenshot.
        screen.click(R.id.tvSampleImage)
        // It stays through a rotation, which recreates the screen and the dialog.
        screen = form.recreate().get()
        idle()
        // The fragment manager restores the dialog fragment under its tag, so it is found again
        // after recreation.
        val sample = screen.supportFragmentManager.findFragmentByTag("ShowSampleImage") as DialogFragment
        assertEquals(true, sample.dialog?.isShowing)
        // The image is set asynchronously, so the test waits for a drawable before closing.
        waitFor { sample.requireView().findViewById<ImageView>(R.id.iv).drawable != null }
        sample.requireView().click(R.id.ivClose)
        assertNull(screen.supportFragmentManager.findFragmentByTag("ShowSampleImage"))

        screen.type(R.id.edtAccountNumber, "09123456789")
        screen.type(R.id.edtHolderName, "Aung Aung")
        screen.type(R.id.edtReferenceNumber, "WV123")
        screen.click(R.id.tvConfirm)
        // The time is the only field still empty, so it alone gets an error.
        assertEquals("Invalid Time!", screen.error(R.id.tvTime))

        // The time is sent in ASCII digits, also on a phone set to Burmese.
        val locale = Locale.getDefault()
        // The default locale is set before the picker opens so that formatting sees it; `finally`
        // restores it even if a step fails, keeping later tests unaffected.
        Locale.setDefault(Locale("my", "MM"))
        try {
            screen.click(R.id.tvTime)
            val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
            // 9 and 5 must come out zero-padded as "09:05".
            picker.updateTime(9, 5)
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
        } finally {
            Locale.setDefault(locale)
        }
        assertEquals("09:05", screen.text(R.id.tvTime))

        screen.click(R.id.tvConfirm)
        pressAlert()
        waitFor { alertText().startsWith("Your cash in") }
        val txn = stub.transactions(phone).first()
        // The stored time is the same "09:05" string shown on the screen.
        assertEquals(listOf("Wave Money", "09123456789", "09:05", "WV123", 30000L, "Pending"),
            listOf(txn["bank"], txn["account_no"], txn["time"], txn["ref"], (txn["amount"] as Number).toLong(), txn["status"]))
        pressAlert()
        next(screen, LandingActivity::class.java)
    }

    /** An amount must lie within the method's limits, both ends included, on every cash-in screen. */
    @Test
    fun amountLimits() {
        val screen = paymentMethods()
        screen.method(1, 1).performClick() // Wave Money: 1,000 - 300,000
        idle()
        // Cases: empty, one below the minimum, both bounds, one above the maximum, and a value too
        // large for an Int.
        for ((amount, ok) in listOf("" to false, "999" to false, "1000" to true, "300000" to true, "300001" to false, "99999999999" to false)) {
            // The error is cleared first so that a leftover error from the previous case cannot
            // satisfy the check.
            screen.findViewById<EditText>(R.id.edtAmount).error = null
            screen.type(R.id.edtAmount, amount)
            screen.click(R.id.tvCashIn)
            // The amount is the assertion message, naming the failing case.
            assertEquals(amount, if (ok) null else "Invalid Amount!", screen.error(R.id.edtAmount))
            // Reading `nextStartedActivity` pops it, so each round starts with no pending intent.
            assertEquals(amount, ok, shadowOf(screen).nextStartedActivity != null)
        }

        // The form checks the same limits again: an edited amount above them is refused there.
        val form = open(CashInByBankActivity::class.java, cashInForm(0, 0, "1000"))
        // 1000001 is one above the 1,000,000 maximum of the method picked with the minimum 1000.
        form.type(R.id.edtAmount, "1000001")
        form.click(R.id.tvConfirm)
        assertEquals("Invalid Amount!", form.error(R.id.edtAmount))
    }
}
