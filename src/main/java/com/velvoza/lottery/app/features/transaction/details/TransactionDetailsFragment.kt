/*
 * Shows one transaction's details, read from the hosting activity's launch intent. The transaction
 * is captured in onCreateView, and onViewCreated then fills the views from it. A presenter is
 * attached in onCreate and detached in onDestroy. The fragment implements TranscationDetailsView
 * so it can hand itself to that presenter.
 */
package com.velvoza.lottery.app.features.transaction.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.velvoza.lottery.app.base.BaseFragment
import com.velvoza.lottery.data.model.Transaction
import com.velvoza.lottery.data.model.statusColor
import com.velvoza.lottery.databinding.FragmentTransactionDetailsBinding
import com.velvoza.lottery.utils.DateTimeUtils
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class TransactionDetailsFragment : BaseFragment(), TranscationDetailsView {


    companion object {

    }

    private var _binding: FragmentTransactionDetailsBinding? = null
    private var transaction: Transaction? = null

    /**
     * Built once with this fragment as its view. It is only attached when onCreate calls onStart.
     */
    private val presenter = TransactionDetailsPresenter(this)


    /**
     * Throws if read before onCreateView assigns _binding. Nothing here sets _binding back to
     * null.
     */
    private val binding get() = _binding!!


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.onStart()

    }

    override fun onDestroy() {
        presenter.onStop()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Read from the activity's intent, not from fragment arguments. If the extra is missing,
        // transaction stays null and setUp leaves every view as the layout defines it.
        transaction = activity?.intent?.getParcelableExtra("transaction")
        _binding = FragmentTransactionDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUp()
        actions()
    }

    private fun actions() {
        binding.ivBack.setOnClickListener {
            activity?.finish()
        }

        binding.srl.setOnRefreshListener {

        }
    }


    private fun setUp() {
        // Runs only when a transaction was found. Text fields are copied as they are, and only the
        // dates, amount and status colour are converted.
        transaction?.let { transaction ->
            binding.tvDate.text = DateTimeUtils.getFormattedDate(
                transaction.created_at ?: "",
                "yyyy-MM-dd HH:mm:ss",
                "dd MMM yyyy, h:mm a"
            )
            binding.tvBank.text = transaction.bank
            binding.tvAccountNumber.text = transaction.account_no
            binding.tvAccountHolderName.text = transaction.account_name
            binding.tvTime.text = transaction.time
            binding.tvReferenceNumber.text = transaction.ref
            // Locale.US keeps the comma as the grouping separator on any device, and the pattern
            // shows no decimals. For example, an amount of 1234567 shows as "1,234,567".
            binding.tvAmount.text =
                DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(transaction.amount)

            // Both dates are parsed from "yyyy-MM-dd HH:mm:ss" into a form like "05 Mar 2024, 3:07
            // PM". When updated_at is null, "-" is passed in instead of the empty string used for
            // created_at.
            binding.tvProcessedTime.text = DateTimeUtils.getFormattedDate(
                transaction.updated_at ?: "-",
                "yyyy-MM-dd HH:mm:ss",
                "dd MMM yyyy, h:mm a"
            )
            binding.tvStatus.text = transaction.status
            // statusColor() supplies a colour resource id, which is resolved against the
            // fragment's context.
            binding.tvStatus.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    transaction.statusColor()
                )
            )
        }
    }
}
