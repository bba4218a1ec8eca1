package com.velvoza.lottery.calendar

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.velvoza.lottery.AppTest
import com.velvoza.lottery.R
import com.velvoza.lottery.app.features.calender.CalenderFragment
import com.velvoza.lottery.app.features.calender2d.Calender2DFragment
import com.velvoza.lottery.app.features.calender3d.Calender3DFragment
import com.velvoza.lottery.app.features.landing.LandingActivity
import com.velvoza.lottery.utils.Constants
import java.time.Clock
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlin.math.abs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The Calendar tab of the landing screen against the stand-in. A tall screen lays out whole grids.
 */
@Config(qualifiers = "w411dp-h2000dp")
class CalendarTest : AppTest() {

    private var screen: ActivityController<LandingActivity>? = null
    /**
     * Locale.US keeps month names parsable whatever the device locale.
     */
    private val monthYear = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US)

    @After
    fun closeScreen() {
        // Null when a test never opened the screen. Tearing it down keeps one test's screen from
        // running into the next.
        screen?.pause()?.stop()?.destroy()
    }

    /** The landing screen opened on the Calendar tab the way the app opens it. */
    private fun openCalendarTab(): CalenderFragment {
        // Starting through LandingActivity.start gives the same intent and extras the app uses.
        // That intent is then built into a real activity.
        LandingActivity.start(app, Constants.NAV_CALENDAR)
        val intent: Intent = shadowOf(app).nextStartedActivity
        screen = Robolectric.buildActivity(LandingActivity::class.java, intent).setup()
        return screen!!.get().supportFragmentManager.fragments.filterIsInstance<CalenderFragment>().single()
    }

    private fun CalenderFragment.page(cls: Class<*>): View =
        childFragmentManager.fragments.single { cls.isInstance(it) }.requireView()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

    private fun View.shown(id: Int): Boolean = findViewById<View>(id).visibility == View.VISIBLE

    /** Presses a month/year button and waits until the loading spinner is gone. */
    private fun View.press(id: Int) {
        findViewById<View>(id).performClick()
        // The loading spinner is a dialog, so no showing dialog means the answer has been applied.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing != true }
    }

    private fun RecyclerView.cells(): List<View> {
        idle()
        // Idling first lets the list lay out. The !! fails on any cell not laid out, which is why
        // the screen is configured tall.
        return (0 until adapter!!.itemCount).map { findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /** The 2D grid as the user reads it: each cell's date, "" for an empty cell. */
    private fun View.grid(): List<String> =
        findViewById<RecyclerView>(R.id.rv).cells().map { if (it.shown(R.id.llDate)) it.text(R.id.tvDate) else "" }

    /**
     * single() fails if the day is missing or appears twice.
     */
    private fun View.day(day: Int): View =
        findViewById<RecyclerView>(R.id.rv).cells().single { it.shown(R.id.llDate) && it.text(R.id.tvDate) == "$day" }

    /** The 3D draws listed in the cell of [month] (1-12). */
    private fun View.draws(month: Int): List<String> {
        // The 3D grid has one cell per month, January first.
        val cell = findViewById<RecyclerView>(R.id.rv3DCalender).cells()[month - 1]
        return cell.findViewById<RecyclerView>(R.id.rvNumbers).cells().map { it.text(R.id.tvNumber) }
    }

    /** Taps previous/next in a row until [target] is shown, then waits for the grid. */
    private fun View.goTo(target: YearMonth) {
        val steps = YearMonth.parse(text(R.id.tvMonth), monthYear).until(target, ChronoUnit.MONTHS)
        // All clicks go in before any waiting, so only the last month's answer should end up
        // shown.
        repeat(abs(steps).toInt()) { findViewById<View>(if (steps > 0) R.id.llNext else R.id.llPre).performClick() }
        waitFor { ShadowDialog.getLatestDialog()?.isShowing != true }
    }

    /** Sets the stand-in's today, evening in Yangon: by default the last weekday of the month the app shows first. */
    private fun standInToday(
        today: LocalDate = generateSequence(YearMonth.now().atEndOfMonth()) { it.minusDays(1) }.first { it.dayOfWeek.value <= 5 }
    ): LocalDate {
        val yangon = ZoneId.of("Asia/Yangon")
        // 20:00 in Asia/Yangon is after the day's last round, so all four results exist.
        stub.reset(Clock.fixed(today.atTime(20, 0).atZone(yangon).toInstant(), yangon))
        return today
    }

    @Test
    fun browsingTwoDByMonthAndThreeDByYear() {
        val month = YearMonth.now()
        val today = standInToday()

        val calendar = openCalendarTab()
        val twoD = calendar.page(Calender2DFragment::class.java)
        assertEquals(month.format(monthYear), twoD.text(R.id.tvMonth))
        // Results arrive after the grid is drawn.
        waitFor { twoD.day(today.dayOfMonth).shown(R.id.llOpen) }
        val cell = twoD.day(today.dayOfMonth)
        assertEquals(listOf("70", "08", "61", "84"), listOf(R.id.tvAM930, R.id.tvAM, R.id.tvPM2, R.id.tvPM).map { cell.text(it) })
        assertEquals(ContextCompat.getColor(app, R.color.white), cell.findViewById<TextView>(R.id.tvDate).currentTextColor)

        // The day's dialog.
        cell.findViewById<View>(R.id.llDate).performClick()
        idle()
        val fm = screen!!.get().supportFragmentManager
        val dialog = fm.findFragmentByTag("2D")!!.requireView()
        assertEquals(today.format(DateTimeFormatter.ofPattern("EEE, d MMM, yyyy", Locale.US)), dialog.text(R.id.tvDate2D))
        assertEquals(
            listOf("70", "08", "1,498.90", "25,738.10", "61", "84", "1,415.58", "83,884.58", "17", "31", "49", "63"),
            listOf(R.id.tv2DResultNineThirty, R.id.tv2DResultTwelve, R.id.tvSetTwelve, R.id.tvValueTwelve,
                R.id.tv2DResultTwo, R.id.tv2DResultFourThirty, R.id.tvSetFourThirty, R.id.tvValueFourThirty,
                R.id.tvModernMorning, R.id.tvInternetMorning, R.id.tvModernEvening, R.id.tvInternetEvening).map { dialog.text(it) })
        dialog.findViewById<View>(R.id.ivClose).performClick()
        idle()
        assertNull(fm.findFragmentByTag("2D"))

        // The previous month has no results yet (the seed's draws are all in this month); next comes back.
        twoD.press(R.id.llPre)
        assertEquals(month.minusMonths(1).format(monthYear), twoD.text(R.id.tvMonth))
        // No cell carries results.
        assertEquals(emptyList<View>(), twoD.findViewById<RecyclerView>(R.id.rv).cells().filter { it.shown(R.id.llOpen) })
        twoD.press(R.id.llNext)
        assertEquals("84", twoD.day(today.dayOfMonth).text(R.id.tvPM))

        // 3D by year: this month's two draws (the 1st and the 16th); none in the same month a year before.
        calendar.requireView().findViewById<TabLayout>(R.id.tl).getTabAt(1)!!.select()
        idle()
        val threeD = calendar.page(Calender3DFragment::class.java)
        assertEquals("${month.year}", threeD.text(R.id.tvYear))
        waitFor { threeD.draws(month.monthValue).isNotEmpty() }
        assertEquals(listOf("364", "745"), threeD.draws(month.monthValue))
        threeD.press(R.id.llPre)
        assertEquals("${month.year - 1}" to emptyList<String>(), threeD.text(R.id.tvYear) to threeD.draws(month.monthValue))
        threeD.press(R.id.llNext)
        assertEquals(listOf("364", "745"), threeD.draws(month.monthValue))
    }

    @Test
    fun onlyTheShownMonthAndYearFillTheGridsAfterAStopOrALateAnswer() {
        val today = standInToday()
        val month = YearMonth.from(today)
        // The answers for the shown month and year are still on their way when the app is left.
        stub.delay("date=${month.year}-${month.monthValue}-1", 400)
        stub.delay("date=${month.year}-01-1", 400)
        val calendar = openCalendarTab()
        screen!!.pause().stop()
        Thread.sleep(600)
        idle()
        screen!!.restart().resume()
        val twoD = calendar.page(Calender2DFragment::class.java)
        waitFor { twoD.grid().isNotEmpty() }
        // After restart, the grid still shows today's results.
        assertTrue(twoD.day(today.dayOfMonth).shown(R.id.llOpen))
        calendar.requireView().findViewById<TabLayout>(R.id.tl).getTabAt(1)!!.select()
        idle()
        val threeD = calendar.page(Calender3DFragment::class.java)
        waitFor { threeD.draws(month.monthValue).isNotEmpty() }

        // Back and forth at once: the earlier month's (and year's) answer comes last, and is not shown.
        stub.delay("date=${month.minusMonths(1).year}-${month.minusMonths(1).monthValue}-1", 800)
        stub.delay("date=${month.year - 1}-01-1", 800)
        listOf(twoD, threeD).forEach {
            it.findViewById<View>(R.id.llPre).performClick()
            it.findViewById<View>(R.id.llNext).performClick()
        }
        Thread.sleep(1200)
        waitFor { twoD.day(today.dayOfMonth).text(R.id.tvPM) == "84" && threeD.draws(month.monthValue) == listOf("364", "745") }
    }

    /** The dates shown in white, today's colour. */
    private fun View.whiteDates(): List<String> = findViewById<RecyclerView>(R.id.rv).cells()
        .filter { it.shown(R.id.llDate) && it.findViewById<TextView>(R.id.tvDate).currentTextColor == ContextCompat.getColor(app, R.color.white) }
        .map { it.text(R.id.tvDate) }

    @Test
    fun monthGridHoldsWeekdaysOnlyWithLeadingEmptyCells() {
        // 13 January 2027 is a Wednesday.
        standInToday(LocalDate.of(2027, 1, 13))
        val twoD = openCalendarTab().page(Calender2DFragment::class.java)
        waitFor { twoD.grid().isNotEmpty() }

        // Each case: month, its first row and a half, last weekday, number of cells.
        val cases = listOf(
            YearMonth.of(2026, 11), // starts on a Sunday: Monday the 2nd opens the grid
            YearMonth.of(2027, 1), // starts on a Friday: four empty cells first
            YearMonth.of(2027, 2), // starts on a Monday, 28 days ending on a Sunday
            YearMonth.of(2028, 2) // leap year, starts on a Tuesday
        )
        val grids = cases.map { month ->
            twoD.goTo(month)
            twoD.grid().let { Triple(it.take(7), it.last(), it.size) }
        }
        // For example, November 2026 has 30 days, with 5 Sundays and 4 Saturdays, giving 21
        // weekday cells. January 2027 has 21 weekdays plus 4 leading empty cells, giving 25.
        assertEquals(
            listOf(
                Triple(listOf("2", "3", "4", "5", "6", "9", "10"), "30", 21),
                Triple(listOf("", "", "", "", "1", "4", "5"), "29", 25),
                Triple(listOf("1", "2", "3", "4", "5", "8", "9"), "26", 20),
                Triple(listOf("", "1", "2", "3", "4", "7", "8"), "29", 22)
            ), grids
        )

        // Today, the 13th, is white in January; the cell in its place in February (the 17th) is not.
        twoD.goTo(YearMonth.of(2027, 1))
        assertEquals(listOf("13"), twoD.whiteDates())
        twoD.goTo(YearMonth.of(2027, 2))
        // Only the month holding today shows a white date.
        assertEquals(emptyList<String>(), twoD.whiteDates())
    }
}
