package com.velvoza.lottery.records

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.velvoza.lottery.AppTest
import com.velvoza.lottery.app.features.landing.LandingActivity
import com.velvoza.lottery.data.model.Customer
import com.velvoza.lottery.data.model.PlayItem
import com.velvoza.lottery.data.model.PlayRequest
import com.velvoza.lottery.domain.repository.ApiRepository
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Base of the record screens' tests: screens opened from the intents the app starts, closed after each test. */
abstract class RecordsTest : AppTest() {

    private val screens = ArrayList<ActivityController<*>>()

    @After
    fun closeScreens() {
        // Newest first, so a screen closes before the one that started it. runCatching keeps one
        // failed close from skipping the rest.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    /**
     * Looked up on each use, so it follows the Koin graph of the running test.
     */
    val repository: ApiRepository get() = GlobalContext.get().koin.get()

    /** A seeded customer of the stand-in, stored in the app as a login stores it. */
    fun logInAs(phone: String) {
        // Stores the stub's token for [phone], then that customer's record.
        storage.saveAuthToken(stub.tokenFor(phone))
        storage.saveCustomer(Gson().fromJson(stub.customerJson(phone), Customer::class.java))
    }

    /** A 2D bet on [round]'s current draw, placed as the confirmation screen places it. */
    fun bet2d(round: String, number: String, amount: Int) {
        // currentDraw gives null when [round] has no draw, and the !! then fails the test.
        repository.postPlay2d(PlayRequest(stub.currentDraw(round)!!, round, listOf(PlayItem(number, amount)))).blockingFirst()
    }

    /**
     * [intent] defaults to the last one the app started, which must be for [cls].
     */
    fun <T : Activity> open(cls: Class<T>, intent: Intent = next(cls)): T = build(cls, intent).get()

    /** The screen's controller, to close it as the system does. */
    fun <T : Activity> build(cls: Class<T>, intent: Intent = next(cls)): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).also { screens += it }.setup()

    /** The intent of the activity the app started last, which must be [cls]. */
    fun next(cls: Class<*>): Intent {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        return intent
    }

    /** Taps [button] on the landing tab [position] (0 Home, 4 Profile), once that tab shows it. */
    fun tapOnTab(position: Int, button: Int) {
        // The start is recorded as an intent on the application; open() then builds the landing
        // screen from it.
        LandingActivity.start(app, position)
        val landing = open(LandingActivity::class.java)
        // The button must be shown, not merely present, before it is tapped.
        waitFor { landing.findViewById<View>(button)?.isShown == true }
        landing.findViewById<View>(button).performClick()
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

    fun Activity.text(id: Int): String = window.decorView.text(id)

    /** The row at adapter position [position], scrolled to and laid out. */
    fun RecyclerView.row(position: Int): View {
        // Scrolls first, so a row beyond the screen gets a view holder.
        scrollToPosition(position)
        idle()
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Every row the adapter holds, each scrolled into view in turn.
     */
    fun RecyclerView.column(id: Int) = (0 until adapter!!.itemCount).map { row(it).text(id) }

    /** Scrolls to the end, as a user looking for more rows does. */
    fun RecyclerView.scrollToEnd() {
        // 100,000 px goes past the end of any list here. The idle lets the load of the next page
        // start.
        scrollBy(0, 100000)
        idle()
    }

    /** A pull on [srl], as the user's gesture triggers it. */
    fun pullToRefresh(srl: SwipeRefreshLayout) {
        srl.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(srl)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /**
     * Counts calls recorded as "METHOD path", e.g. "GET /api/v2/play-logs".
     */
    fun requests(call: String) = stub.calls().count { it == call }

    /** "dd MMM" of a "yyyy-MM-dd HH:mm:ss" date, as the lists label a draw. */
    fun day(date: Any?): String = LocalDateTime.parse(date as String, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        .format(DateTimeFormatter.ofPattern("dd MMM", Locale.US))
}
