package com.velvoza.lottery.records

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velvoza.lottery.R
import com.velvoza.lottery.app.features.winners.WinnersActivity
import java.time.Clock
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Test

/** Home's winner button (shown when the settings say so): the top three, the rest paged, and refresh. */
class WinnersTest : RecordsTest() {

    @Test
    fun winners() {
        repository.getSettings().blockingFirst() // as the splash stores them: display_winner is on
        tapOnTab(0, R.id.ivWinner)
        val screen = open(WinnersActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.rvCommission)
        waitFor { (list.adapter?.itemCount ?: 0) >= 7 } // ten to a page: three on top, the rest below
        assertEquals(listOf("Ko Zaw", "1,700,000 Ks", "Ma Thida", "850,000 Ks", "U Tun Tun", "425,000 Ks"),
            listOf(R.id.tvNameFirst, R.id.tvRewardAmountFirst, R.id.tvNameSecond, R.id.tvRewardAmountSecond,
                R.id.tvNameThird, R.id.tvRewardAmountThird).map { screen.text(it) })
        assertEquals(listOf("4", "Nilar", "340,000 Ks"), listOf(R.id.tvRank, R.id.tvName, R.id.tvRewardAmount).map { list.row(0).text(it) })

        list.scrollToEnd()
        waitFor { list.adapter!!.itemCount > 7 }
        // Scrolling to the end again, once the second page is in, must not fetch another page: two
        // requests in all.
        list.scrollToEnd()
        assertEquals(2, requests("GET /api/v2/winners"))
        val last = list.row(list.adapter!!.itemCount - 1)
        // The list starts at rank 4 because the top three sit above it, so with 7 rows the last is
        // rank 10.
        assertEquals(listOf("${list.adapter!!.itemCount + 3}", "Khin Khin"), listOf(R.id.tvRank, R.id.tvName).map { last.text(it) })

        // A new big win, then a pull to refresh puts it on top.
        logIn(name = "Aung Aung")
        // A 30,000 Ks win on 11 comes to 2,550,000 Ks, 85 times the stake, which is above the
        // seeded leader's 1,700,000.
        bet2d("pm", "11", 30000)
        val draw = LocalDateTime.parse(stub.currentDraw("pm")!!, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        stub.setResult2D(draw.toLocalDate(), "pm", "11")
        // A result shows and bets settle only once the draw time has passed, so the clock is set
        // an hour after the draw.
        stub.clock = Clock.fixed(draw.plusHours(1).atZone(ZoneId.of("Asia/Yangon")).toInstant(), ZoneId.of("Asia/Yangon"))
        val srl = screen.findViewById<SwipeRefreshLayout>(R.id.srl)
        pullToRefresh(srl)
        waitFor { !srl.isRefreshing && screen.text(R.id.tvNameFirst) == "Aung Aung" }
        assertEquals(listOf("2,550,000 Ks", "Ko Zaw"), listOf(R.id.tvRewardAmountFirst, R.id.tvNameSecond).map { screen.text(it) })
    }
}
