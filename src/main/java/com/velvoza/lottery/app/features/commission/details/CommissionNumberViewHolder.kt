/*
 * Row holder for one HistoryNumber. create inflates the row binding without attaching it to the
 * parent. bind writes the number plus its amount and commission amount, each with US thousands
 * separators and no decimals.
 */
package com.velvoza.lottery.app.features.commission.details

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvoza.lottery.app.base.BaseViewHolder
import com.velvoza.lottery.data.model.HistoryNumber
import com.velvoza.lottery.databinding.ItemCommissionNumberBinding
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class CommissionNumberViewHolder(
    private val binding: ItemCommissionNumberBinding
) : BaseViewHolder(binding.root) {


    fun bind(item: HistoryNumber) {
        binding.tvNumber.text = item.number
        // For example, an amount of 25000 shows as "25,000", and a fraction such as 99.5 is
        // rounded half-even to "100".
        val amountFormat = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US))
        binding.tvAmount.text = amountFormat.format(item.amount)
        val cAmountFormat = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US))
        binding.tvCommissionAmount.text = cAmountFormat.format(item.commission_amount)
    }

    companion object {
        fun create(parent: ViewGroup): CommissionNumberViewHolder {
            val binding = ItemCommissionNumberBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return CommissionNumberViewHolder(binding)
        }
    }
}
