/*
 * Logs in as a seeded customer and opens the commission list from Profile. One row per page makes
 * two rows take two requests, after which paging stops. It then checks each row's figures and a
 * row's breakdown on the details screen. Worked numbers: 4,000 at 5% gives 200, and 1,500 at 5%
 * gives 75.
 */
package com.velvoza.lottery.records

import androidx.recyclerview.widget.RecyclerView
import com.velvoza.lottery.R
import com.velvoza.lottery.app.features.commission.CommissionActivity
import com.velvoza.lottery.app.features.commission.details.CommissionDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** Profile's commission: what a customer earned from the bets of friends who used their referral code. */
class CommissionTest : RecordsTest() {

    @Test
    fun commissions() {
        logInAs("09250000001") // seeded friend Su Su bet 4,000 Ks (pm) and 1,500 Ks (am) with this code
        // One row per page forces paging with only two commissions.
        stub.pageSize = 1
        // Tab 4 is Profile.
        tapOnTab(4, R.id.btnCommission)
        val screen = open(CommissionActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.rvCommission)
        waitFor { list.adapter?.itemCount == 1 }
        list.scrollToEnd()
        waitFor { list.adapter?.itemCount == 2 }
        // The second scroll after the last page must not fetch again, so exactly two requests are
        // counted.
        list.scrollToEnd()
        assertEquals(2, requests("GET /api/v2/commissions"))

        val earned = stub.commissions("09250000001")
        val row = list.row(0)
        // The day comes from the stub's own date, so the label does not depend on when the test
        // runs.
        assertEquals("${day(earned[0]["date"])} 4:30 PM Section", row.text(R.id.tvDate))
        assertEquals(listOf((earned[0]["bet_log"] as Map<*, *>)["transaction_no"], "Su Su", "4,000", "2", "5%", "200"),
            listOf(R.id.tvTransactionNo, R.id.tvCustomerName, R.id.tvAmount, R.id.tvQty, R.id.tvPercentage, R.id.tvCommissionAmount)
                .map { row.text(it) })
        assertEquals(listOf("1,500", "75"), listOf(R.id.tvAmount, R.id.tvCommissionAmount).map { list.row(1).text(it) })

        // A row opens the numbers behind it.
        list.row(0).performClick()
        // The details screen opens from the intent the row click started.
        val details = open(CommissionDetailsActivity::class.java)
        val numbers = details.findViewById<RecyclerView>(R.id.rvCommission)
        idle()
        assertEquals(listOf("Su Su", "2", "5%", "4,000", "200"),
            listOf(R.id.tvCustomerName, R.id.tvQty, R.id.tvPercentage, R.id.tvAmount, R.id.tvCommissionAmount).map { details.text(it) })
        // The two numbers carry 2,000 each and earn 100 each, adding up to the row's 4,000 and
        // 200.
        assertEquals(listOf("12", "21"), numbers.column(R.id.tvNumber))
        assertEquals(listOf("2,000", "2,000"), numbers.column(R.id.tvAmount))
        assertEquals(listOf("100", "100"), numbers.column(R.id.tvCommissionAmount))
    }
}
