/*
 * Shows one commission's details. It reads the Commission parcel from the host activity's intent,
 * then fills the header fields and the number list from that parcel. It also asks the presenter to
 * fetch history details by transaction number. The presenter reports back through the loading,
 * message and error methods here, but only between onStart and onStop. Pull-to-refresh and the
 * network-error retry repeat the same fetch.
 */
package com.velvoza.lottery.app.features.commission.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseFragment
import com.velvoza.lottery.data.model.Commission
import com.velvoza.lottery.data.model.HistoryNumber
import com.velvoza.lottery.databinding.FragmentCommissionDetailsBinding
import com.velvoza.lottery.utils.DateTimeUtils
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class CommissionDetailsFragment : BaseFragment(), CommissionDetailsView {

    /**
     * Created in setUp only when a context exists; otherwise it stays null and its calls are
     * skipped.
     */
    private var commissionNumberRecyclerAdapter: CommissionNumberRecyclerAdapter? = null
    override fun showCommissionItems(itemList: List<HistoryNumber>) {
    }

    private val presenter =
        CommissionDetailsPresenter(this)

    /**
     * Read in onCreateView and null if the intent has no parcel; every fetch then falls back to an
     * empty transaction number.
     */
    private var commission: Commission? = null

    /**
     * Valid only between onCreateView and the view's teardown; reading it while _binding is null
     * throws.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentCommissionDetailsBinding? = null


    companion object {}
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reads from the activity intent rather than fragment arguments, so the host must be
        // started the way CommissionDetailsActivity.start does it.
        commission = activity?.intent?.getParcelableExtra("commission")
        _binding = FragmentCommissionDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUp()
        actions()
        // Called before onStart, while the presenter holds no view yet; its callbacks reach this
        // fragment only once onStart has attached it.
        presenter.getHistoryDetails(commission?.bet_log?.transaction_no ?: "")
    }

    private fun actions() {
        binding.ivBack.setOnClickListener {
            activity?.finish()
        }
        binding.srl.setOnRefreshListener {
            presenter.getHistoryDetails(commission?.bet_log?.transaction_no ?: "")
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        presenter.onStop()
        super.onStop()
    }

    override fun showLoading() {
        context?.let {
            progressDialog.show(it)
        }
    }

    override fun hideLoading() {
        // Stops the swipe spinner as well as the dialog, so the same call ends both a refresh and
        // the first load.
        binding.srl.isRefreshing = false
        progressDialog.dismiss()
    }

    override fun showMessage(message: String) {
        context?.let {
            val dialog = androidx.appcompat.app.AlertDialog.Builder(it)
                .setMessage(message)
                .setPositiveButton(resources.getString(R.string.ok)) { dialog, _ ->
                    dialog.dismiss()
                }
            dialog.create()
            dialog.show()
        }
    }

    override fun showNetworkError() {
        context?.let {
            val dialog = androidx.appcompat.app.AlertDialog.Builder(it)
                .setMessage(resources.getString(R.string.error_message_network))
                .setPositiveButton(resources.getString(R.string.retry)) { dialog, _ ->
                    dialog.dismiss()
                    // The retry dismisses the dialog first, then repeats the fetch with the same
                    // transaction number fallback.
                    presenter.getHistoryDetails(commission?.bet_log?.transaction_no ?: "")

                }
            dialog.create()
            dialog.show()
        }
    }

    private fun setUp() {
        binding.tvTitle.text = "#${commission?.bet_log?.transaction_no}"
        binding.tvDate.text = DateTimeUtils.getPlayDate(
            commission?.date ?: "",
            commission?.bet_log?.round ?: ""
        )
        binding.tvCustomerName.text = commission?.bet_log?.commission_customer ?: "-"
        binding.tvQty.text = commission?.bet_log?.qty?.toString()
        binding.tvPercentage.text =
            String.format(getString(R.string.lbl_percentage_placeholder), commission?.commission_percentage)
        // "#,###" groups thousands with US commas and drops any fraction, rounding half-even:
        // 1234567 shows as "1,234,567" and 1234.5 as "1,234".
        val amountFormat = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US))
        binding.tvAmount.text = amountFormat.format(commission?.amount)
        val cAmountFormat = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US))
        binding.tvCommissionAmount.text = cAmountFormat.format(commission?.commission_amount)

        context?.let {
            // Vertical list with a divider between rows; fixed size tells RecyclerView that
            // adapter changes don't resize the list itself.
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            binding.rvCommission.setHasFixedSize(true)
            binding.rvCommission.layoutManager = layoutManager
            binding.rvCommission.addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )

            commissionNumberRecyclerAdapter =
                CommissionNumberRecyclerAdapter()
            binding.rvCommission.adapter = commissionNumberRecyclerAdapter
            // Rows come from the Commission parcel, or from an empty list when it has none.
            commissionNumberRecyclerAdapter?.setDatas(commission?.bet_log?.numbers ?: emptyList())
        }
    }
}
