/*
 * Covers cash-out from the Wallet tab: which methods accept it, form checks against the limits and
 * the stored balance, a confirmation, then a password dialog that must succeed before money moves.
 * `verify` fills that dialog and taps its button. The server balance is checked after each attempt
 * to show that only a successful verification deducts. The 100,000 balance and the password
 * "secret1" come from MoneyTest's login.
 */
package com.velvoza.lottery.money

import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.velvoza.lottery.R
import com.velvoza.lottery.app.features.cash_out.CashOutActivity
import com.velvoza.lottery.app.features.landing.LandingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class CashOutTest : MoneyTest() {

    /**
     * `click` idles the main looper, so a local check's result is applied before this returns; a
     * server reply may still need `waitFor`.
     */
    private fun DialogFragment.verify(password: String) {
        requireView().findViewById<EditText>(R.id.edtPassword).setText(password)
        requireView().click(R.id.btnVerifyOTP)
    }

    @Test
    fun cashOut() {
        // Passing the cash-out button opens the same payment-methods screen for cash-out.
        val methods = paymentMethods(R.id.btnCashOut)
        assertEquals("Cash Out", methods.text(R.id.tvTitle))
        // KBZ Bank; K Pay, Wave Money and CB Pay (AYA Bank takes no cash-out).
        assertEquals(listOf(1, 3), (0..1).map { methods.groups().row(it).findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount })
        methods.method(0, 0).performClick()
        // Picking a method starts the cash-out form directly, with no amount step in between.
        val screen = open(CashOutActivity::class.java, next(methods, CashOutActivity::class.java))
        assertEquals(listOf("KBZ Bank", "100,000 Ks", "Amount (1,000 - 1,000,000 Ks)", "KBZ Bank Account Number", "KBZ Bank Account Holder Name"),
            listOf(R.id.tvTitle, R.id.tvBalance, R.id.tvAmountLabel, R.id.tvAccountNumberLabel, R.id.tvHolderNameLabel).map { screen.text(it) })

        // More than the balance, and empty fields, are refused at their fields.
        screen.type(R.id.edtAmount, "100001")
        screen.click(R.id.tvConfirm)
        assertEquals(listOf("Invalid Amount!", "Invalid Account Number!", "Invalid Holder Name!"),
            listOf(R.id.edtAmount, R.id.edtAccountNumber, R.id.edtHolderName).map { screen.error(it) })

        screen.type(R.id.edtAmount, "40000")
        screen.type(R.id.edtAccountNumber, "0273-3000-2222")
        screen.type(R.id.edtHolderName, "Aung Aung")
        screen.click(R.id.tvConfirm)
        assertEquals("Is the information correct?", alertText())
        pressAlert()
        // The password dialog belongs to the fragment in `fcvCashOut`, so it is found through that
        // fragment's child manager.
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.fcvCashOut)!!
        val password = fragment.childFragmentManager.findFragmentByTag("TransactionOTP") as DialogFragment

        // This password is refused at its field, and the server balance is unchanged.
        password.verify("12345")
        assertEquals("Invalid Password!", password.requireView().findViewById<EditText>(R.id.edtPassword).error?.toString())
        assertEquals(100000L, stub.balanceOf(phone))

        // A password that passes the field check but is wrong comes back as a toast, which arrives
        // asynchronously.
        password.verify("wrong12")
        waitFor { ShadowToast.shownToastCount() > 0 }
        assertEquals("Something went wrong!", ShadowToast.getTextOfLatestToast())
        assertEquals(100000L, stub.balanceOf(phone))

        // The right password posts the request: the balance goes from 100,000 to 60,000.
        password.verify("secret1")
        waitFor { alertText().startsWith("Your cash out") }
        assertEquals("Your cash out request of 40000 Ks is received and will be paid soon.", alertText())
        assertEquals(60000L, stub.balanceOf(phone))
        val txn = stub.transactions(phone).first()
        assertEquals(listOf("out", "KBZ Bank", "0273-3000-2222", "Aung Aung", 40000L, "Pending"),
            listOf(txn["type"], txn["bank"], txn["account_no"], txn["account_name"], (txn["amount"] as Number).toLong(), txn["status"]))
        pressAlert()
        assertEquals(1, next(screen, LandingActivity::class.java).getIntExtra("position", -1))
    }

    /** The form checks the balance the app last stored; the server still refuses more than it holds. */
    @Test
    fun balanceCheck() {
        val methods = paymentMethods(R.id.btnCashOut)
        methods.method(1, 0).performClick()
        val screen = open(CashOutActivity::class.java, next(methods, CashOutActivity::class.java))
        assertEquals("K Pay Account Number" to "K Pay Account Name", screen.text(R.id.tvAccountNumberLabel) to screen.text(R.id.tvHolderNameLabel))
        // The server balance drops after the form loaded, so the form still checks against 100,000
        // and lets 100,000 through.
        stub.setBalance(phone, 50000)
        screen.type(R.id.edtAmount, "100000")
        screen.type(R.id.edtAccountNumber, "09123456789")
        screen.type(R.id.edtHolderName, "Aung Aung")
        screen.click(R.id.tvConfirm)
        assertNull(screen.error(R.id.edtAmount))
        // The confirmation is accepted, then the right password is sent.
        pressAlert()
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.fcvCashOut)!!
        (fragment.childFragmentManager.findFragmentByTag("TransactionOTP") as DialogFragment).verify("secret1")
        waitFor { ShadowToast.shownToastCount() > 0 }
        // The server refuses the amount above the 50,000 it holds, and the balance stays at
        // 50,000.
        assertEquals("Something went wrong!", ShadowToast.getTextOfLatestToast())
        assertEquals(50000L, stub.balanceOf(phone))
    }
}
