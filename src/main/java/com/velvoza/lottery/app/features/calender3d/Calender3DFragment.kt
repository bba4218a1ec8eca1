/*
 * Shows one year of 3D results as a four-column grid of twelve months, with data loaded through
 * Calender3DPresenter. onViewCreated must run setUp before the first request, because setUp sets
 * currentYear and builds the month list and adapter. Every request, whether initial, retry,
 * previous or next, asks for the current year using a January date string. The presenter calls
 * back into showCalender3DResult, which merges each month's data into the fixed month list. The
 * presenter's start and stop follow the fragment's onStart and onStop.
 */
package com.velvoza.lottery.app.features.calender3d

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseFragment
import com.velvoza.lottery.data.model.Calender3DByMonthResponse
import com.velvoza.lottery.data.model.Calender3DMonthItem
import com.velvoza.lottery.databinding.FragmentCalender3dBinding
import java.util.Calendar

class Calender3DFragment : BaseFragment(), Calender3DView {

    private var _binding: FragmentCalender3dBinding? = null

    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    private val presenter = Calender3DPresenter(this)

    private var month3DItemRecyclerAdapter: Month3DItemRecyclerAdapter? = null
    /**
     * The same twelve items are reused for every year shown, and each response overwrites their
     * threeDList.
     */
    private var monthList: ArrayList<Calender3DMonthItem> = ArrayList()
    /**
     * Stays 0 until setUp runs with a context.
     */
    private var currentYear = 0

    companion object {

        fun newInstance(): Calender3DFragment {
            val args = Bundle()
            val fragment = Calender3DFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCalender3dBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUp()
        actions()
        // Runs after setUp, so the year is set. The string puts the year before "-01-1", with the
        // day written as one digit.
        presenter.getCalender3DByMonth("$currentYear-01-1")
    }

    private fun actions() {
        binding.llPre.setOnClickListener {
            context?.let {
                showPrev()
            }
        }

        binding.llNext.setOnClickListener {
            context?.let {
                showNext()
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
        // The presenter is stopped before the fragment's own onStop runs.
        presenter.onStop()
        super.onStop()
    }

    private fun setUp() {
        context?.let {
            // This block runs only when a context exists. Without one, currentYear stays 0 and the
            // first request asks for year 0.
            currentYear = Calendar.getInstance().get(Calendar.YEAR)
            binding.tvYear.text = currentYear.toString()
            monthList.clear()
            // The range 1 until 13 gives months 1 to 12, all starting with no data.
            for (i in 1 until 13) {
                monthList.add(Calender3DMonthItem(i, null))
            }
            val layoutManager = GridLayoutManager(context, 4)
            binding.rv3DCalender.setHasFixedSize(true)
            binding.rv3DCalender.layoutManager = layoutManager
            month3DItemRecyclerAdapter = Month3DItemRecyclerAdapter()
            binding.rv3DCalender.adapter = month3DItemRecyclerAdapter
        }
    }

    override fun showLoading() {
        context?.let {
            progressDialog.show(it)
        }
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
                    // Retry asks for the year shown at the moment of tapping, not necessarily the
                    // year of the request that failed.
                    presenter.getCalender3DByMonth("$currentYear-01-1")
                }
            builder.create()
            builder.show()
        }
    }

    override fun showCalender3DResult(calender3DByMonthResponse: Calender3DByMonthResponse) {
        val responseMonths = calender3DByMonthResponse.data

        // For each month, the first response entry with the same month and a non-empty threeD list
        // is used. For example, if month 3 appears once empty and once filled, the filled one
        // wins. A month with no such entry gets null, which clears data left from the previously
        // shown year.
        monthList.forEach {
            val data =
                responseMonths.firstOrNull { item -> item.month == it.month && item.threeD.isNotEmpty() }
            it.threeDList = data?.threeD
        }
        // The same list object is passed on every call.
        month3DItemRecyclerAdapter?.setDatas(monthList)
    }

    private fun showPrev() {
        // There is no lower or upper bound on the year, and each tap sends a new request.
        currentYear--
        binding.tvYear.text = currentYear.toString()
        presenter.getCalender3DByMonth("$currentYear-01-1")
    }

    private fun showNext() {
        currentYear++
        binding.tvYear.text = currentYear.toString()
        presenter.getCalender3DByMonth("$currentYear-01-1")
    }

}
