/*
 * Robolectric tests of the 2D betting flow: choosing a round from home, selecting numbers, the
 * amount dialog and the confirmation screen, checked against the stub's limits, balances and
 * clock. play2d opens the 9:30 round and waits for its 100 number cells. confirmation builds on
 * play2d: it selects numbers, sets a price through the amount dialog and opens the confirmation
 * screen from the intent the 2D screen started. Amount dialogs are looked up in the child fragment
 * manager of the fragment in each screen's container, so that fragment must be added before
 * enterAmount runs.
 */
package com.velvoza.lottery.bet

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.velvoza.lottery.R
import com.velvoza.lottery.app.features.landing.LandingActivity
import com.velvoza.lottery.app.features.play.AmountInputDialogFragment
import com.velvoza.lottery.app.features.play2d.Play2dActivity
import com.velvoza.lottery.app.features.play2d.confirmation.Play2dConfirmationActivity
import com.velvoza.lottery.data.model.PlayItem
import com.velvoza.lottery.data.model.Section
import com.velvoza.lottery.data.model.cashback
import com.velvoza.lottery.data.model.multiplier
import com.velvoza.lottery.utils.DateTimeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class Play2dTest : BetTest() {

    /** The 2D screen for the 9:30 round, opened with the section the round list passes. */
    private fun play2d(): Play2dActivity {
        // The close time 09:20 is what the screen shows as "Close time: 9:20 AM", and the key
        // "am_09_30" is what the bet intent carries later.
        val section = Section("2026-12-14 09:30:00", "9:30 AM", "am_09_30", "2026-12-14 09:20", "2026-12-14 09:35", true)
        val screen = open(Play2dActivity::class.java, Intent(app, Play2dActivity::class.java).putExtra("section", section))
        // Waits for all 100 cells, 00 to 99, because cell() reads rows by adapter position.
        waitFor { screen.findViewById<RecyclerView>(R.id.rv2DNumber).adapter?.itemCount == 100 }
        return screen
    }

    /**
     * The !! fails the test at once if the container holds no fragment; the amount dialog is shown
     * through this fragment's child manager.
     */
    private val Play2dActivity.fragment: Fragment get() = supportFragmentManager.findFragmentById(R.id.fcvPlay2d)!!

    /**
     * A cell's adapter position is its numeric value, so "07" is position 7.
     */
    private fun Play2dActivity.cell(number: String): View = findViewById<RecyclerView>(R.id.rv2DNumber).row(number.toInt())

    /** Selects [numbers] at [price] on the 2D screen and goes on to the confirmation screen. */
    private fun confirmation(vararg numbers: String, price: String): Play2dConfirmationActivity {
        val screen = play2d()
        // Cells are selected first, then the price is set, then tvBetting starts the confirmation
        // screen; next() takes that started intent and open() launches it.
        numbers.forEach { screen.cell(it).performClick() }
        screen.click(R.id.tvPrice)
        enterAmount(screen.fragment.childFragmentManager, price)
        screen.click(R.id.tvBetting)
        return open(Play2dConfirmationActivity::class.java, next(screen, Play2dConfirmationActivity::class.java))
    }

    @Test
    fun choosingARoundOpensTheTwoDScreenForIt() {
        val home = fromHome(R.id.iv2DBet)
        lateinit var rounds: RecyclerView
        // The lambda returns false until the "ChooseSection" dialog exists with a view, and then
        // until its list shows all four rounds.
        waitFor {
            val dialog = home.supportFragmentManager.findFragmentByTag("ChooseSection") as? DialogFragment
            rounds = dialog?.view?.findViewById(R.id.rvSections) ?: return@waitFor false
            rounds.childCount == 4
        }
        assertEquals(listOf("9:30 AM", "12:01 PM", "2:00 PM", "4:30 PM"), (0..3).map { rounds.row(it).text(R.id.tvSection) })

        // Row 3 is the last round, 4:30 PM, whose section must carry the key "pm".
        rounds.row(3).performClick()
        val section = next(home, Play2dActivity::class.java).getParcelableExtra<Section>("section")!!
        assertEquals("pm" to "4:30 PM", section.key to section.name)
    }

    @Test
    fun pickingTwoDNumbers() {
        val screen = play2d()
        assertEquals("Close time: 9:20 AM", screen.text(R.id.tvCloseTime))
        // 1% is the cashback for key am_09_30, which matches settings.cashback in the last test.
        assertEquals("Cashback 1%", screen.text(R.id.tvCashBack))
        screen.click(R.id.tvBetting)
        assertEquals("Please select a number to play!", alertText())

        // Each cell shows what is left of its limit (00: 20,000, of which the seed has bet 15,000);
        // listed numbers are greyed and ignore taps.
        val bar = screen.cell("00").findViewById<LinearProgressIndicator>(R.id.lpiAmount)
        // max is the 20,000 limit of 00, and progress is the 20,000 - 15,000 = 5,000 left.
        assertEquals(20000 to 5000, bar.max to bar.progress)
        val blocked = screen.cell("13")
        blocked.performClick()
        assertEquals(ContextCompat.getColor(app, R.color.grey_dark), blocked.findViewById<TextView>(R.id.tvNumber).currentTextColor)
        assertEquals(View.GONE, blocked.findViewById<View>(R.id.lpiAmount).visibility)
        // The tap on 13 selected nothing.
        assertEquals("0", screen.text(R.id.tvQty))

        // A tap selects; the round bar then adds the reverse.
        screen.cell("37").performClick()
        assertEquals("R 37", screen.text(R.id.tvRound))
        screen.click(R.id.tvRound)
        assertEquals("Reverse of 37 selected.", ShadowToast.getTextOfLatestToast())
        // The quantity 2 is 37 plus its reverse 73.
        assertEquals("2", screen.text(R.id.tvQty))

        screen.click(R.id.tvQuickSelect)
        val quick = screen.fragment.childFragmentManager.findFragmentByTag("QuickSelect") as DialogFragment
        val doubles = quick.requireView().findViewById<LinearLayout>(R.id.llGroups).getChildAt(0) as TextView
        assertTrue(doubles.text.startsWith("Doubles"))
        doubles.performClick()
        // Lets the dialog's selection reach the screen before the quantity is read.
        idle()
        // The ten doubles 00 to 99 plus 37 and 73 make 12.
        assertEquals("12", screen.text(R.id.tvQty))

        screen.click(R.id.tvPrice)
        enterAmount(screen.fragment.childFragmentManager, "500")
        screen.click(R.id.ivPlus)
        // Plus steps by 100: 500 -> 600, and the total is 600 x 12 = 7,200; minus then returns to
        // 500 and 6,000.
        assertEquals("600" to "7,200", screen.text(R.id.tvPrice) to screen.text(R.id.tvTotalAmount))
        screen.click(R.id.ivMinus)
        assertEquals("500" to "6,000", screen.text(R.id.tvPrice) to screen.text(R.id.tvTotalAmount))

        // The lucky number is drawn once a day.
        screen.click(R.id.tvLuckyNumber)
        val lucky = alertText()
        // The regex needs two digits with the second different from the first, so the lucky number
        // is never a double.
        assertTrue(lucky, Regex("Lucky Number - (\\d)(?!\\1)\\d").matches(lucky))
        screen.click(R.id.tvLuckyNumber)
        // A second tap on the same day repeats the stored number.
        assertEquals(lucky, alertText())
        assertEquals(DateTimeUtils.currentDate, storage.getLuckyDate())

        screen.click(R.id.tvBetting)
        val intent = next(screen, Play2dConfirmationActivity::class.java)
        val items = intent.getParcelableArrayListExtra<PlayItem>("itemList")!!
        // Items reach the intent in ascending order, not in tap order, so 37 and 73 sit among the
        // doubles.
        assertEquals(listOf("00", "11", "22", "33", "37", "44", "55", "66", "73", "77", "88", "99"), items.map { it.number })
        assertTrue(items.all { it.amount == 500 })
        // 12 x 500 = 6,000, and the key comes from the section built in play2d.
        assertEquals(6000 to "am_09_30", intent.getIntExtra("totalAmount", 0) to intent.getStringExtra("key"))
    }

    @Test
    fun confirmingAndPlacingTwoDBets() {
        // Leaves room of only 300 on 45, below the 500 price.
        stub.setLimit("2D", "45", 300)
        val screen = confirmation("45", "46", price = "500")
        assertEquals(app.getString(R.string.error_number_amount_not_available), alertText())
        val rows = screen.findViewById<RecyclerView>(R.id.rv3dNumber)
        // Row 0's amount is cut from 500 to the 300 left and shows multiplier 80; the total 800 is
        // 300 + 500.
        assertEquals(listOf("45", "80", "300"), listOf(R.id.tvNumber, R.id.tvMultiply, R.id.tvAmount).map { rows.row(0).text(it) })
        assertEquals("800 Ks", screen.text(R.id.tvTotalAmount))

        rows.row(0).click(R.id.ivPlus)
        // Plus on a row already at its limit keeps 300.
        assertEquals("300", rows.row(0).text(R.id.tvAmount))
        rows.row(1).click(R.id.ivPlus)
        assertEquals("600", rows.row(1).text(R.id.tvAmount))
        rows.row(1).click(R.id.ivMinus)
        assertEquals("500", rows.row(1).text(R.id.tvAmount))
        rows.row(1).click(R.id.tvAmount)
        // The row's amount dialog is under the confirmation screen's own fragment, not the 2D
        // screen's.
        enterAmount(screen.supportFragmentManager.findFragmentById(R.id.fcvPlay2dConfirmation)!!.childFragmentManager, "700")
        rows.row(0).click(R.id.ivRemove)
        assertEquals(listOf("46", "700"), listOf(R.id.tvNumber, R.id.tvAmount).map { rows.row(0).text(it) })
        // Removing 45 leaves only 46 at 700, so the total is 700.
        assertEquals("700 Ks", screen.text(R.id.tvTotalAmount))

        screen.click(R.id.tvConfirm)
        // This pressAlert answers the confirmation dialog; the next one dismisses "Success!" and
        // leads back to the landing screen.
        pressAlert()
        waitFor { shownAlert() == "Success!" }
        assertEquals(100000L - 700, stub.balanceOf(phone))
        pressAlert()
        next(screen, LandingActivity::class.java)
    }

    @Test
    fun placingTwoDBetsFailsOnAShortBalanceAFullNumberOrAClosedRound() {
        val screen = confirmation("45", price = "500")
        // place() confirms, accepts the confirmation dialog, waits for the next alert whose text
        // differs from the confirmation title, and returns that text.
        fun place(): String {
            screen.click(R.id.tvConfirm)
            pressAlert()
            waitFor { shownAlert().let { it != null && it != app.getString(R.string.title_play_confirmation_dialog) } }
            return shownAlert()!!
        }
        // 400 is less than the 500 stake.
        stub.setBalance(phone, 400)
        assertEquals("\u101c\u1000\u103a\u1000\u103b\u1014\u103a\u1004\u103d\u1031\u1019\u101c\u102f\u1036\u101c\u1031\u102c\u1000\u103a\u1015\u102b\u104b", place())

        stub.setBalance(phone, 100000)
        stub.setLimit("2D", "45", 300)
        // The message lists each number over its limit with the room it has left.
        assertEquals("Some numbers are over their limit.\n45 = 300", place())

        stub.setLimit("2D", "45", 100000)
        // 9:25 is past the round's 9:20 close.
        stub.clock = mondayAt(9, 25)
        assertEquals("Closed!", place())
        // None of the three failed attempts took anything from the balance.
        assertEquals(100000L, stub.balanceOf(phone))
    }

    @Test
    fun theAmountDialogRefusesBadAmountsAtTheField() {
        val screen = play2d()
        screen.click(R.id.tvPrice)
        val dialog = screen.fragment.childFragmentManager.findFragmentByTag("AmountInputDialog") as AmountInputDialogFragment
        val view = dialog.requireView()
        assertEquals("Amount (min 100)", view.text(R.id.tvAmountLabel))
        val field = view.findViewById<EditText>(R.id.edtAmount)
        // Each pair is an input and the field error it must raise; the input doubles as the
        // assertion message, so a failure names its case.
        for ((input, error) in listOf("" to "Invalid Amount!", "1x" to "Invalid Amount!", "99" to "Max 50,000", "50001" to "Max 50,000")) {
            field.setText(input)
            view.click(R.id.btnOk)
            assertEquals(input, error, field.error?.toString())
        }
        // The dialog is still added after all four refusals.
        assertTrue(dialog.isAdded)

        field.setText("2500")
        view.click(R.id.btnOk)
        assertFalse(dialog.isAdded)
        // An accepted amount closes the dialog and shows on the screen with a thousands separator.
        assertEquals("2,500", screen.text(R.id.tvPrice))
    }

    @Test
    fun twoDRulesBlockingDoublesAndPriceBounds() {
        // A number with no room left is blocked like a listed one.
        stub.setLimit("2D", "55", 0)
        // 65 is the reverse of 56.
        stub.setLimit("2D", "65", 0)
        val screen = play2d()
        listOf("13", "31", "55").forEach { screen.cell(it).performClick() }
        // 13 and 31 are listed numbers and 55 has no room, so none of them is selected.
        assertEquals("0", screen.text(R.id.tvQty))
        // A double is its own reverse, and a blocked reverse can't be added: no round bar.
        screen.cell("44").performClick()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.llRound).visibility)
        screen.cell("56").performClick()
        // 56 is selected, but its reverse 65 is blocked, so the round bar stays hidden; the
        // quantity 2 is 44 and 56.
        assertEquals(View.GONE to "2", screen.findViewById<View>(R.id.llRound).visibility to screen.text(R.id.tvQty))

        screen.click(R.id.ivMinus)
        // The price starts at the minimum, 100, and minus does not go below it.
        assertEquals("100", screen.text(R.id.tvPrice))
        screen.click(R.id.tvPrice)
        enterAmount(screen.fragment.childFragmentManager, "49950")
        screen.click(R.id.ivPlus)
        screen.click(R.id.ivPlus)
        // 49,950 + 100 is capped at 50,000, and the second plus stays there.
        assertEquals("50,000", screen.text(R.id.tvPrice))

        val settings = storage.getSettings()!!
        val keys = listOf("am_09_30", "am", "pm_14_00", "pm")
        // The timed keys am_09_30 and pm_14_00 get multiplier 80 and cashback 1, and the plain
        // keys am and pm get 85 and 2.
        assertEquals(listOf(80, 85, 80, 85), keys.map { settings.multiplier(it) })
        assertEquals(listOf(1, 2, 1, 2), keys.map { settings.cashback(it) })
    }
}
