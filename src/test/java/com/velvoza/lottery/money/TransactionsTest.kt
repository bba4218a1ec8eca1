/*
 * Checks the transaction history: a cash-in and a cash-out tab, pages of ten with the newest
 * first, status colours, loading on scroll, pull to refresh and opening a row's details. Data is
 * posted through the app's own ApiRepository, taken from Koin, before the screen opens. Statuses
 * are then set on `stub`. Each tab's list is found by its fragment's "type" argument rather than
 * by its pager position.
 */
package com.velvoza.lottery.money

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.velvoza.lottery.R
import com.velvoza.lottery.app.features.transaction.TransactionsActivity
import com.velvoza.lottery.app.features.transaction.details.TransactionDetailsActivity
import com.velvoza.lottery.data.model.CashInRequest
import com.velvoza.lottery.data.model.CashOutRequest
import com.velvoza.lottery.domain.repository.ApiRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config

/** A screen tall enough for three rows of the history. */
@Config(qualifiers = "h800dp")
class TransactionsTest : MoneyTest() {

    /**
     * Resolved on each use from the global Koin context that the app under test started.
     */
    private val repository get() = GlobalContext.get().koin.get<ApiRepository>()

    /**
     * The reference is built from the amount so every row differs; `blockingFirst` waits until the
     * post completes.
     */
    private fun cashIn(amount: Int) =
        repository.postCashIn(CashInRequest("Aung Aung", "0273-3000-1111", "$amount", "1", "KBZ$amount", null, null)).blockingFirst()

    /**
     * Picks the child fragment whose "type" argument matches; `first` throws if no such fragment
     * exists yet.
     */
    private fun TransactionsActivity.list(type: String): RecyclerView =
        supportFragmentManager.findFragmentById(R.id.fcvTransactions)!!.childFragmentManager.fragments
            .first { it.arguments?.getString("type") == type }.requireView().findViewById(R.id.rvTransaction)

    /**
     * Each cell goes through `row`, which idles first, so the list is laid out before it is read.
     */
    private fun RecyclerView.column(id: Int, rows: IntRange) = rows.map { row(it).text(id) }

    @Test
    fun transactionHistory() {
        (1001..1012).forEach { cashIn(it) }
        repository.postCashOut(CashOutRequest("Aung Aung", "09123456789", "5000", "3", "secret1")).blockingFirst()
        // The first id is the newest cash-in (1012), as the status check below relies on.
        val ids = stub.transactions(phone).filter { it["type"] == "in" }.map { (it["id"] as Number).toInt() }
        stub.setTransactionStatus(ids[0], "Approved")
        stub.setTransactionStatus(ids[1], "Rejected")

        val screen = open(TransactionsActivity::class.java, fromWallet(R.id.btnTransactionHistory, TransactionsActivity::class.java))
        val tabs = screen.findViewById<TabLayout>(R.id.tl)
        assertEquals(listOf("Cash In", "Cash Out"), (0..1).map { tabs.getTabAt(it)!!.text.toString() })

        // Newest first, ten to a page, status in its colour.
        val cashIns = screen.list("in")
        // The first page holds 10 of the 12 rows.
        waitFor { cashIns.adapter?.itemCount == 10 }
        assertEquals(listOf("1,012", "1,011", "1,010"), cashIns.column(R.id.tvAmount, 0..2))
        assertEquals(listOf("Approved", "Rejected", "Pending"), cashIns.column(R.id.tvStatus, 0..2))
        // Colour resources are resolved to ints to compare with the rendered text colour.
        assertEquals(listOf(R.color.green, R.color.red, R.color.grey).map { ContextCompat.getColor(app, it) },
            (0..2).map { cashIns.row(it).findViewById<TextView>(R.id.tvStatus).currentTextColor })
        assertEquals("KBZ Bank" to "Aung Aung", cashIns.row(0).text(R.id.tvBank) to cashIns.row(0).text(R.id.tvAccountHolderName))

        // Scrolling to the end loads the next page.
        cashIns.scrollBy(0, 100000)
        waitFor { cashIns.adapter?.itemCount == 12 }
        idle()
        // `row` does not scroll here, so the list is scrolled again for row 11 to be laid out.
        cashIns.scrollBy(0, 100000)
        assertEquals("1,001", cashIns.row(11).text(R.id.tvAmount))

        // Pull to refresh (at the top of the list) reloads the first page with what is new.
        cashIn(2000)
        cashIns.scrollBy(0, -100000)
        val srl = cashIns.parent as SwipeRefreshLayout
        // The spinner is set by hand and the private listener is fetched by reflection and called,
        // as a swipe would do.
        srl.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(srl) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The refresh replaces the list with a fresh first page: 10 rows again, the spinner off.
        waitFor { cashIns.adapter?.itemCount == 10 && !srl.isRefreshing }
        assertEquals(listOf("2,000", "1,012"), cashIns.column(R.id.tvAmount, 0..1))

        // Selecting tab 1 moves the pager, and the cash-out list is read from that fragment.
        tabs.getTabAt(1)!!.select()
        idle()
        assertEquals(1, screen.findViewById<ViewPager>(R.id.vpg).currentItem)
        val cashOuts = screen.list("out")
        waitFor { cashOuts.adapter?.itemCount == 1 }
        assertEquals("K Pay" to "5,000", cashOuts.row(0).text(R.id.tvBank) to cashOuts.row(0).text(R.id.tvAmount))

        // A row opens its details.
        tabs.getTabAt(0)!!.select()
        // Row 0 is now the 2,000 cash-in from the refresh.
        cashIns.row(0).performClick()
        val details = open(TransactionDetailsActivity::class.java, next(screen, TransactionDetailsActivity::class.java))
        assertEquals(listOf("KBZ Bank", "0273-3000-1111", "Aung Aung", "KBZ2000", "2,000", "Pending"),
            listOf(R.id.tvBank, R.id.tvAccountNumber, R.id.tvAccountHolderName, R.id.tvReferenceNumber, R.id.tvAmount, R.id.tvStatus).map { details.text(it) })
        // The time depends on when the row was posted, so only its shape is checked; the message
        // shows the actual text.
        assertTrue(details.text(R.id.tvDate), Regex("\\d{2} \\w{3} \\d{4}, \\d{1,2}:\\d{2} [AP]M").matches(details.text(R.id.tvDate)))
    }
}
