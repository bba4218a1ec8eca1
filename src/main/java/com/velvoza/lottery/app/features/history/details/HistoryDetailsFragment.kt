/*
 * Shows one bet's summary and its list of numbers, and acts as the view for
 * HistoryDetailsPresenter. The BetLog comes from the host activity's intent in onCreateView.
 * onViewCreated fills the summary from it, sets up the list and asks the presenter for details by
 * transaction number. Pull-to-refresh and the network-error retry send that same request again.
 * The presenter is attached in onCreate and detached in onDestroy, and while attached it calls
 * back into the loading, message, error and showHistoryItems methods here.
 */
package com.velvoza.lottery.app.features.history.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseFragment
import com.velvoza.lottery.data.model.BetLog
import com.velvoza.lottery.data.model.HistoryNumber
import com.velvoza.lottery.databinding.FragmentHistoryDetailsBinding
import com.velvoza.lottery.utils.DateTimeUtils
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

class HistoryDetailsFragment :BaseFragment(),HistoryDetailsView {
    companion object

    private var _binding : FragmentHistoryDetailsBinding?=null
    /**
     * Reading binding while _binding is null, such as before onCreateView, throws
     * IllegalStateException.
     */
    private val binding : FragmentHistoryDetailsBinding get() = checkNotNull(_binding)
    /**
     * Built with this fragment at construction, but the presenter forwards nothing until onStart
     * attaches it.
     */
    private val presenter = HistoryDetailsPresenter(this)
    private var historyNumberRecyclerAdapter:HistoryNumberRecyclerAdapter?=null
    private var betLog:BetLog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaching in onCreate means the presenter already knows the view when onViewCreated
        // sends the first request.
        presenter.onStart()
    }

    override fun onDestroy() {
        // onStop disposes pending requests and drops the view, so no result arrives after the
        // fragment is destroyed.
        presenter.onStop()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):View? {
        // Read before setUp runs, because setUp and the first request both depend on it.
        betLog = activity?.intent?.getParcelableExtra("history")
        _binding = FragmentHistoryDetailsBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUp()
        actions()
        // A missing transaction number is sent as an empty string id.
        presenter.getHistoryDetails(betLog?.transaction_no.orEmpty())
    }

    private fun actions() {
        binding.ivBack.setOnClickListener {
            activity?.finish()
        }
        binding.srl.setOnRefreshListener {
            presenter.getHistoryDetails(betLog?.transaction_no.orEmpty())
        }
    }

    private fun setUp() {
        // Same comma-grouped, fraction-free formatting as the list row.
        val formatter: NumberFormat = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US))
        binding.tvTitle.text = "#"+betLog?.transaction_no
        binding.tvQty.text = betLog?.qty?.toString()
        // Same round-suffix rule as the list row, e.g. "3 (R-5)".
        if (betLog?.multiply_round!=null){
            binding.tvMultiply.text = "${betLog?.multiply} (R-${betLog?.multiply_round})"
        }else{
            binding.tvMultiply.text = betLog?.multiply.toString()
        }
        binding.tvDate.text = DateTimeUtils.getPlayDate(betLog?.date.orEmpty(), betLog?.round.orEmpty())
        binding.tvAmount.text = formatter.format(betLog?.amount)
        // Same three-way reward rule as VHHistory: null gives a grey dash, positive gives green,
        // anything else gives a red "Lost".
        if (betLog?.reward_amount==null){
            binding.tvRewardAmount.text = "-"
            binding.tvRewardAmount.setTextColor(
                ContextCompat.getColor(requireContext(),R.color.grey))
        }else if (betLog?.reward_amount!! > 0){
            binding.tvRewardAmount.text = formatter.format(betLog?.reward_amount)
            binding.tvRewardAmount.setTextColor(
                ContextCompat.getColor(requireContext(),R.color.green))
        }else{
            binding.tvRewardAmount.text = "Lost"
            binding.tvRewardAmount.setTextColor(
                ContextCompat.getColor(requireContext(),R.color.red))
        }
        val formatterCashBack: NumberFormat = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US))
        binding.tvCashBack.text = formatterCashBack.format(betLog?.cashback_amount ?: 0L)

        // The adapter is created only while a context is attached. Otherwise
        // historyNumberRecyclerAdapter stays null and showHistoryItems does nothing.
        context?.let {

            val layoutManager = LinearLayoutManager(it, LinearLayoutManager.VERTICAL, false)
            binding.rvCommission.setHasFixedSize(true)
            binding.rvCommission.layoutManager = layoutManager
            binding.rvCommission.addItemDecoration(DividerItemDecoration(it, DividerItemDecoration.VERTICAL))
            historyNumberRecyclerAdapter = HistoryNumberRecyclerAdapter()
            binding.rvCommission.adapter = historyNumberRecyclerAdapter
        }

    }

    override fun showLoading() {
        context?.let { progressDialog.show(it) }
    }

    override fun hideLoading() {
        // Ends the swipe-refresh spinner as well as the dialog, so a request started either way
        // stops all loading indicators.
        binding.srl.isRefreshing = false
        progressDialog.dismiss()
    }

    override fun showMessage(message: String) {
        context?.let {
            AlertDialog.Builder(it)
                .setMessage(message)
                .setPositiveButton(resources.getString(R.string.ok)) { dialog, which -> dialog.dismiss() }
                .create()
                .show()
        }
    }

    override fun showNetworkError() {
        context?.let {
            AlertDialog.Builder(it)
                .setMessage(resources.getString(R.string.error_message_network))
                .setPositiveButton(resources.getString(R.string.retry)) { dialog, which ->
                    dialog.dismiss()
                    // Retry sends the same request again, with the same transaction number.
                    presenter.getHistoryDetails(betLog?.transaction_no.orEmpty())
                }
                .create()
                .show()
        }
    }

    override fun showHistoryItems(historyNumberList: List<HistoryNumber>) {
        // The safe call drops the results if setUp did not create the adapter.
        historyNumberRecyclerAdapter?.setDatas(historyNumberList)
    }
}
