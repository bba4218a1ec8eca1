/*
 * Binds one commission to an item row, filling the text fields from the commission and its
 * optional bet log. Tapping the row opens the details screen only when a bet log exists.
 */
package com.velvoza.lottery.app.features.commission

import android.view.LayoutInflater
import android.view.ViewGroup

import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseViewHolder
import com.velvoza.lottery.app.features.commission.details.CommissionDetailsActivity
import com.velvoza.lottery.data.model.Commission
import com.velvoza.lottery.databinding.ItemCommissionBinding
import com.velvoza.lottery.utils.DateTimeUtils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class VHCommission(private val binding: ItemCommissionBinding): BaseViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): VHCommission {
            val layoutInflater = LayoutInflater.from(parent.context)
            // The row is inflated against the parent for its layout params but not attached,
            // because RecyclerView attaches it itself.
            val binding = ItemCommissionBinding.inflate(layoutInflater, parent, false)
            return VHCommission(binding)
        }
    }

    fun bind(item: Commission) {
        // A missing date or round is passed as an empty string rather than null, and other missing
        // bet log fields show a dash.
        binding.tvDate.text = DateTimeUtils.getPlayDate(item.date ?: "", item.bet_log?.round ?: "")
        binding.tvTransactionNo.text = item.bet_log?.transaction_no ?: "-"
        binding.tvCustomerName.text = item.bet_log?.commission_customer ?: "-"
        // Groups thousands with US commas and shows no decimals, so 1234567 becomes 1,234,567.
        binding.tvAmount.text = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(item.amount)
        binding.tvQty.text = item.bet_log?.qty?.toString() ?: "-"
        binding.tvPercentage.text = String.format(itemView.context.getString(R.string.lbl_percentage_placeholder), item.commission_percentage)
        binding.tvCommissionAmount.text = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(item.commission_amount)

        itemView.setOnClickListener {
            // Rows without a bet log ignore taps. The whole item, not only the bet log, is passed
            // to the details screen.
            item.bet_log?.let { betLog ->
                CommissionDetailsActivity.start(itemView.context, item)
            }
        }
    }
}
