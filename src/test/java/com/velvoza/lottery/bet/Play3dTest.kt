/*
 * Robolectric tests of the 3D betting screen: typing a number, adding it alone or with its
 * permutations, stepping row amounts and placing the bet against the stub's limits and balance.
 * add drives the form, and numbers reads every row's number in adapter order. The round checkbox
 * is set on each call to add, so a call without round clears an earlier check. opened waits until
 * the date label is filled, which the tests take as the screen having loaded.
 */
package com.velvoza.lottery.bet

import android.content.Intent
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.velvoza.lottery.R
import com.velvoza.lottery.app.features.landing.LandingActivity
import com.velvoza.lottery.app.features.play3d.Play3dActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class Play3dTest : BetTest() {

    private fun Play3dActivity.add(number: String, round: Boolean = false) {
        findViewById<CheckBox>(R.id.cbRound).isChecked = round
        findViewById<EditText>(R.id.edtNumber).setText(number)
        click(R.id.tvNumberAdd)
    }

    private fun Play3dActivity.rows(): RecyclerView = findViewById(R.id.rv3dNumber)

    /**
     * Reads rows by adapter position, from 0 up to the adapter's item count.
     */
    private fun Play3dActivity.numbers() = (0 until rows().adapter!!.itemCount).map { rows().row(it).text(R.id.tvNumber) }

    private fun opened(screen: Play3dActivity): Play3dActivity {
        waitFor { screen.text(R.id.tvDate2D).isNotEmpty() }
        return screen
    }

    @Test
    fun placingThreeDBets() {
        val home = fromHome(R.id.iv3DBet)
        val screen = opened(open(Play3dActivity::class.java, next(home, Play3dActivity::class.java)))
        assertEquals("16 Dec 2026" to "Cashback 3%", screen.text(R.id.tvDate2D) to screen.text(R.id.tvCashBack))

        screen.add("12")
        // A two-digit entry is refused and adds no row.
        assertEquals("Invalid number!", alertText())
        screen.add("123", round = true)
        // The rows are compared as a set because only their contents are checked here; 123 has six
        // permutations of distinct digits.
        assertEquals(setOf("123", "132", "213", "231", "312", "321"), screen.numbers().toSet())
        // Row 0 shows the multiplier 500.
        assertEquals("500", screen.rows().row(0).text(R.id.tvMultiply))
        screen.add("666")
        // 666 is refused and named in the alert, which leaves six rows.
        assertEquals("Some numbers are not available!\n666.", alertText())
        // 6 rows x 100 = 600.
        assertEquals("6" to "600", screen.text(R.id.tvQty) to screen.text(R.id.tvTotalAmount))

        screen.rows().row(0).click(R.id.ivPlus)
        screen.rows().row(5).click(R.id.ivRemove)
        // Row 0 rising to 200 makes the total 700; removing row 5, at 100, then leaves 5 rows and
        // 600.
        assertEquals("5" to "600", screen.text(R.id.tvQty) to screen.text(R.id.tvTotalAmount))

        screen.click(R.id.tvPlay)
        pressAlert()
        waitFor { shownAlert() == "Success!" }
        // The stake of 600 is taken from the starting 100,000.
        assertEquals(100000L - 600, stub.balanceOf(phone))
        pressAlert()
        next(screen, LandingActivity::class.java)
    }

    @Test
    fun threeDScreenOpensBeforeTheSettingsAreStored() {
        // Removing "settings" from the "VelvoZa" preferences opens the screen with no stored
        // settings.
        app.getSharedPreferences("VelvoZa", 0).edit().remove("settings").commit()
        val screen = opened(open(Play3dActivity::class.java, Intent(app, Play3dActivity::class.java)))
        screen.add("123")
        // Without round, only 123 itself is added.
        assertEquals(listOf("123"), screen.numbers())
    }

    @Test
    fun threeDRulesPermutationsAndRowSteps() {
        stub.setLimit("3D", "112", 250)
        val screen = opened(open(Play3dActivity::class.java, Intent(app, Play3dActivity::class.java)))
        screen.click(R.id.tvPlay)
        assertEquals("Please select a number to play!", alertText())

        // Repeated digits give each distinct permutation once.
        screen.add("112", round = true)
        // 112 has three distinct permutations, and they are listed in this order.
        assertEquals(listOf("211", "121", "112"), screen.numbers())

        // A row steps by the minimum, up to what is left of the number's limit and down to the minimum.
        val amounts = listOf(R.id.ivPlus, R.id.ivPlus, R.id.ivPlus, R.id.ivMinus, R.id.ivMinus, R.id.ivMinus).map {
            screen.rows().row(2).click(it)
            screen.rows().row(2).text(R.id.tvAmount)
        }
        // Row 2 is 112, which has 250 of room: 100 -> 200 -> 250 (capped) -> 250, then 150 -> 100
        // -> 100.
        assertEquals(listOf("200", "250", "250", "150", "100", "100"), amounts)
    }
}
