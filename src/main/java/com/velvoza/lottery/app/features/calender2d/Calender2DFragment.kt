/*
 * Shows a month of weekday cells in a five-column grid and fills each cell with the 2D value the
 * presenter fetches for that month. setUp starts at today's month and asks the presenter for it.
 * The arrow buttons move currentMonth and currentYear, wrapping the year, and ask again. When the
 * answer comes through showCalender2DResult, the list is rebuilt for the month shown at that
 * moment, each cell takes the value whose date matches it, and the adapter gets the list. The
 * presenter reaches this fragment only between onStart and onStop.
 */
package com.velvoza.lottery.app.features.calender2d

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseFragment
import com.velvoza.lottery.data.model.Calender2DByMonthResponse
import com.velvoza.lottery.data.model.Calender2DDayItem
import com.velvoza.lottery.databinding.FragmentCalender2dBinding
import com.velvoza.lottery.utils.DateTimeUtils
import java.util.Calendar
import java.util.GregorianCalendar
import timber.log.Timber

class Calender2DFragment : BaseFragment(), Calender2DView {

  companion object {
    fun newInstance() = Calender2DFragment().apply {
      arguments = Bundle()
    }
  }

  /**
   * Created with this fragment as its view; the presenter calls back into it only after onStart
   * attaches it.
   */
  private val presenter: Calender2DPresenter = Calender2DPresenter(calender2DView = this)

  private var _binding: FragmentCalender2dBinding? = null
  /**
   * Reading this while _binding is null throws, so it is only usable once onCreateView has run.
   */
  private val binding get() = _binding!!

  private var monthItemRecyclerAdapter: MonthItemRecyclerAdapter? = null
  /**
   * Rebuilt on every month change and on every result; the adapter keeps its own copy.
   */
  private var dateList: ArrayList<Calender2DDayItem> = ArrayList()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {

    _binding = FragmentCalender2dBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setUp()
    actions()
  }

  private fun actions() {

    binding.llPre.setOnClickListener {
      context?.let {
        showPrev(it)
      }
    }

    binding.llNext.setOnClickListener {
      context?.let {
        showNext(it)
      }
    }
  }

  override fun onStart() {
    super.onStart()
    presenter.onStart()
  }

  override fun onResume() {
    super.onResume()
  }

  override fun onStop() {
    presenter.onStop()
    super.onStop()
  }

  private fun setUp() {

    // Without a context nothing is set up and no first request is sent.
    val context: Context = context ?: return

    val calendar = Calendar.getInstance()
    currentYear = calendar.get(Calendar.YEAR)
    currentMonth = calendar.get(Calendar.MONTH)
    currentDay = calendar.get(Calendar.DAY_OF_MONTH)

    // currentMonth is zero-based as Calendar gives it, so one is added for the month name.
    binding.tvMonth.text = "${DateTimeUtils.getMonthAsString(currentMonth + 1)} $currentYear"

    // Five columns fit Monday to Friday, since createGridItemList leaves out Saturdays and
    // Sundays.
    val spanCount = 5
    val gridLayoutManager = GridLayoutManager(context, spanCount)
    binding.rv.setHasFixedSize(true)
    binding.rv.layoutManager = gridLayoutManager

    monthItemRecyclerAdapter = MonthItemRecyclerAdapter()
    binding.rv.adapter = monthItemRecyclerAdapter

    // The request key is the year, the one-based month and day 1, unpadded: currentMonth 2 (March)
    // of year Y gives "Y-3-1".
    val month = "$currentYear-${currentMonth + 1}-1"
    presenter.getCalender2DByMonth(month = month)


  }



  override fun showLoading() {
    context?.let { progressDialog.show(it) }
  }

  override fun hideLoading() {
    progressDialog.dismiss()
  }

  override fun showMessage(message: String) {

    context?.let {
      val builder = AlertDialog.Builder(it)
        .setMessage(message)
        .setPositiveButton(resources.getString(R.string.ok)) { dialog, _ ->
          dialog.dismiss()
        }

      builder.create()
      builder.show()
    }
  }

  override fun showNetworkError() {

    context?.let {
      val builder = AlertDialog.Builder(it)
        .setMessage(resources.getString(R.string.error_message_network))
        .setPositiveButton(resources.getString(R.string.retry)) { dialog, _ ->
          dialog.dismiss()

          // Retry asks again for the month shown now.
          val month = "$currentYear-${currentMonth + 1}-1"
          presenter.getCalender2DByMonth(month = month)
        }

      builder.create()
      builder.show()
    }
  }

  override fun showCalender2DResult(calender2DByMonthResponse: Calender2DByMonthResponse) {

    context?.let {

      // The grid is rebuilt from the month current when the answer arrives, not taken from the
      // list made in showPrev or showNext.
      dateList = createGridItemList(it,currentYear, currentMonth, currentDay)

      val responseList = calender2DByMonthResponse.data
      for (i in 0 until dateList.size) {
        val dayItem = dateList[i]
        // Each cell's getEngDate is compared with every response item's date; a cell with no match
        // gets a null twoD.
        val match = responseList.find {
          it.date == dayItem.getEngDate()
        }
        dateList[i].twoD = match?.twoD
      }

      monthItemRecyclerAdapter?.setDatas(dateList)
    }
  }

  private var currentYear = 0
  private var currentMonth = 0
  private var currentDay = 0
  private var firstDayOfM: Calender2DDayItem? = null
  private var lastDayOfM: Calender2DDayItem? = null

  private fun showPrev(context: Context) {

    // Stepping back from January (0) gives December (11) of the year before.
    currentMonth--

    if (currentMonth < 0) {
      currentMonth = 11
      currentYear--
    }

    binding.tvMonth.text = "${DateTimeUtils.getMonthAsString(currentMonth + 1)} $currentYear"

    // currentDay is the day-of-month from setUp; createGridItemList flags it only in today's month.
    dateList = createGridItemList(context, currentYear, currentMonth, currentDay)

    val month = "$currentYear-${currentMonth + 1}-1"
    presenter.getCalender2DByMonth(month = month)
  }

  private fun showNext(context: Context) {
    currentMonth++
    if (currentMonth > 11) {
      currentMonth = 0
      currentYear++
    }

    binding.tvMonth.text = "${DateTimeUtils.getMonthAsString(currentMonth + 1)} $currentYear"

    // This list is not handed to the adapter here; the grid changes only when showCalender2DResult
    // rebuilds it after the answer.
    dateList = createGridItemList(context, currentYear, currentMonth, currentDay)

    val month = "$currentYear-${currentMonth + 1}-1"
    presenter.getCalender2DByMonth(month = month)
  }

  private fun createGridItemList(
    context: Context,
    year: Int,
    month: Int,
    today: Int
  ): ArrayList<Calender2DDayItem> {

    val calendar: Calendar = GregorianCalendar()
    calendar[year, month] = 1

    // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so minus one gives the count of days from
    // Sunday up to day 1.
    var firstMonthDay = calendar[Calendar.DAY_OF_WEEK]
    firstMonthDay -= 1

    val list: ArrayList<Calender2DDayItem> = ArrayList()

    val daysInPrevMonth = getDaysOfPrevM(month, year)

    val currMonthDays = numOfDayInMonth(month, year)

    val now = Calendar.getInstance()
    val isTodaysMonth = year == now.get(Calendar.YEAR) && month == now.get(Calendar.MONTH)

    // Lead cells are the last firstMonthDay days of the previous month. Example: day 1 on a
    // Wednesday gives 3, and with a 30-day previous month this starts at 28, so 28, 29 and 30 fall
    // on Sunday, Monday and Tuesday; Sunday is skipped, leaving Monday and Tuesday before
    // Wednesday in the row.
    var prevMonthDay = daysInPrevMonth - firstMonthDay + 1

    // Previous Month Days
    for (i in 0 until firstMonthDay) {
      val pre_month = if (month == 0) 11 else month - 1
      val pre_year = if (month == 0) year - 1 else year

      val cd = Calendar.getInstance()
      cd.set(pre_year, pre_month, prevMonthDay)
      // Weekend days are dropped in both loops so each row holds Monday to Friday; when day 1 is a
      // Saturday the lead days fill one whole row.
      if (cd.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY && cd.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
        val item = createMonthGridItem(context, pre_year, pre_month, prevMonthDay, 0, false)
        list.add(item)
      }

      prevMonthDay++
    }

    // Current Month Days
    for (i in 1..currMonthDays) {
      val cd = Calendar.getInstance()
      cd.set(year, month, i)

      if (cd.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY && cd.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
        // monthType 1 marks this month's days and 0 the lead days; only today's day in today's
        // month is flagged.
        val item = createMonthGridItem(context, year, month, i, 1, isTodaysMonth && i == today)
        list.add(item)

        // firstDayOfM and lastDayOfM are set only when day 1 or the last day is a weekday.
        if (i == 1)
          firstDayOfM = item

        if(i == currMonthDays)
          lastDayOfM = item
      }
    }
    Timber.e("${list.size}")
    return list
  }

  private fun createMonthGridItem(
    context: Context,
    year: Int,
    month: Int,
    day: Int,
    monthType: Int,
    isToday: Boolean,
  ): Calender2DDayItem {

    val cell = GregorianCalendar()
    cell.set(year, month, day)

    return Calender2DDayItem(context, cell, monthType, isToday, null)
  }

  /**
   * January looks back to December of the year before.
   */
  private fun getDaysOfPrevM(currentMonth: Int, currentYear: Int): Int {
    val pre_month = if (currentMonth == 0) 11 else currentMonth - 1
    val pre_year = if (currentMonth == 0) currentYear - 1 else currentYear

    return numOfDayInMonth(pre_month, pre_year)
  }

  /**
   *
   * @param currentMonth jan=0
   * @param currentYear 1999
   * @return number of days in the month
   */
  private fun numOfDayInMonth(currentMonth: Int, currentYear: Int): Int {
    // Month length by zero-based index; an index outside 0..11 throws.
    val daysInMonth = intArrayOf(31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)
    var res = daysInMonth[currentMonth]

    val now = GregorianCalendar()

    // Only February gains a day, by the leap rule for the given year, not the current one.
    if (now.isLeapYear(currentYear) && currentMonth == 1) {
      res++
    }
    return res
  }
}
