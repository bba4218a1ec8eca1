/*
 * Exercises the 2D/3D history. The seeded customer has one lost 2D bet and one won 3D bet; ten new
 * 2D bets make the 2D tab span two pages of ten. Request counts from `stub.calls()` show that
 * paging stops once there is no next page. The final test pins how `DateTimeUtils.getPlayDate`
 * labels a round and handles a date it cannot read.
 */
package com.velvoza.lottery.records

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.velvoza.lottery.R
import com.velvoza.lottery.app.features.history.HistoryActivity
import com.velvoza.lottery.app.features.history.details.HistoryDetailsActivity
import com.velvoza.lottery.utils.DateTimeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Profile's 2D/3D history: the customer's play logs by type, paged, refreshed, and one log's numbers. */
class HistoryTest : RecordsTest() {

    private val phone = "09250000001" // seeded: a lost 2D bet on 33 and a won 3D bet on 745/457/123

    private fun HistoryActivity.list(type: String): RecyclerView =
        supportFragmentManager.findFragmentById(R.id.fcvHistory)!!.childFragmentManager.fragments
            .first { it.arguments?.getString("type") == type }.requireView().findViewById(R.id.rvHistory)

    /**
     * The rendered colour as an int, compared with resolved colour resources.
     */
    private fun color(row: View, id: Int) = row.findViewById<TextView>(id).currentTextColor

    @Test
    fun betHistory() {
        logInAs(phone)
        (1..10).forEach { bet2d("pm", "%02d".format(it), 100 * it) }
        tapOnTab(4, R.id.btn2d3dHistory)
        val screen = open(HistoryActivity::class.java)
        val tabs = screen.findViewById<TabLayout>(R.id.tl)
        assertEquals(listOf("2D", "3D"), (0..1).map { tabs.getTabAt(it)!!.text.toString() })

        // Newest first, ten to a page; scrolling loads the next page until there is no next link.
        val logs = stub.playLogs(phone)
        val twoD = screen.list("2D")
        waitFor { twoD.adapter?.itemCount == 10 }
        twoD.scrollToEnd()
        // 11 rows: the ten new bets plus the seeded lost one.
        waitFor { twoD.adapter?.itemCount == 11 }
        twoD.scrollToEnd()
        assertEquals(3, requests("GET /api/v2/play-logs")) // 2D pages 1 and 2, 3D page 1

        val pending = twoD.row(0)
        assertEquals("#${logs[0]["transaction_no"]}", pending.text(R.id.tvTransactionNo))
        assertEquals("${day(logs[0]["date"])} 4:30 PM Section", pending.text(R.id.tvDate))
        // An unsettled bet shows "-" as its reward and 0 cash back, in grey.
        assertEquals(listOf("1", "85", "1,000", "-", "0"),
            listOf(R.id.tvQty, R.id.tvMultiply, R.id.tvAmount, R.id.tvRewardAmount, R.id.tvCashBack).map { pending.text(it) })
        assertEquals(ContextCompat.getColor(app, R.color.grey), color(pending, R.id.tvRewardAmount))
        val lost = twoD.row(10)
        // The lost bet shows 1,000 staked and 10 cash back, in red.
        assertEquals(listOf("1,000", "Lost", "10"), listOf(R.id.tvAmount, R.id.tvRewardAmount, R.id.tvCashBack).map { lost.text(it) })
        assertEquals(ContextCompat.getColor(app, R.color.red), color(lost, R.id.tvRewardAmount))
        assertTrue(lost.text(R.id.tvDate).endsWith(" 9:30 AM Section"))

        // Pull to refresh starts again from the first page, with the new bet on top.
        bet2d("pm", "55", 100)
        val srl = twoD.parent as SwipeRefreshLayout
        pullToRefresh(srl)
        val newest = "#${stub.playLogs(phone)[0]["transaction_no"]}"
        // Waits until the refresh has finished and the new bet's number is on top.
        waitFor { !srl.isRefreshing && twoD.row(0).text(R.id.tvTransactionNo) == newest }

        // The 3D tab: a won bet, its round multiplier, and its numbers on the details screen.
        tabs.getTabAt(1)!!.select()
        idle()
        val threeD = screen.list("3D")
        waitFor { threeD.adapter?.itemCount == 1 }
        val won = threeD.row(0)
        // The stake is 400 = 200 + 100 + 100, and the reward is 101,000 = 100,000 + 1,000 + 0,
        // matching the numbers below.
        assertEquals(listOf("3", "500 (R-10)", "400", "101,000", "3"),
            listOf(R.id.tvQty, R.id.tvMultiply, R.id.tvAmount, R.id.tvRewardAmount, R.id.tvCashBack).map { won.text(it) })
        assertTrue(won.text(R.id.tvDate).endsWith(" 3D"))
        assertEquals(ContextCompat.getColor(app, R.color.green), color(won, R.id.tvRewardAmount))

        won.performClick()
        // `next` pops the intent that the row click started.
        val details = open(HistoryDetailsActivity::class.java, next(HistoryDetailsActivity::class.java))
        val numbers = details.findViewById<RecyclerView>(R.id.rvCommission)
        waitFor { numbers.adapter?.itemCount == 3 }
        assertEquals(won.text(R.id.tvTransactionNo), details.text(R.id.tvTitle))
        assertEquals("101,000", details.text(R.id.tvRewardAmount))
        assertEquals(listOf("745", "457", "123"), numbers.column(R.id.tvNumber))
        assertEquals(listOf("200", "100", "100"), numbers.column(R.id.tvAmount))
        assertEquals(listOf("100,000", "1,000 (R)", "0"), numbers.column(R.id.tvRewardAmount))
    }

    @Test
    fun noBetsHidesTheList() {
        // A customer with no play logs: both lists come back empty.
        logIn()
        tapOnTab(4, R.id.btn2d3dHistory)
        val screen = open(HistoryActivity::class.java)
        // Each list's parent container is hidden, and each tab asks only once.
        waitFor { listOf("2D", "3D").all { (screen.list(it).parent as View).visibility == View.GONE } }
        assertEquals(2, requests("GET /api/v2/play-logs"))
    }

    @Test
    fun roundLabelOfPlayDate() {
        // A round code carries its time; "pm" alone maps to the 4:30 PM label.
        assertEquals("07 Dec 9:30 AM Section", DateTimeUtils.getPlayDate("2026-12-07 09:30:00", "am_09_30"))
        assertEquals("07 Dec 2:00 PM Section", DateTimeUtils.getPlayDate("2026-12-07 14:00:00", "pm_14_00"))
        assertEquals("07 Dec 4:30 PM Section", DateTimeUtils.getPlayDate("2026-12-07 16:30:00", "pm"))
        // An empty round gives the "3D" label.
        assertEquals("16 Dec 3D", DateTimeUtils.getPlayDate("2026-12-16 15:30:00", ""))
        // A date in another format yields "-" for the day.
        assertEquals("- 3D", DateTimeUtils.getPlayDate("16/12/2026", ""))
    }
}
