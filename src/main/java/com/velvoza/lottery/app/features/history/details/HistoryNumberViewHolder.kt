/*
 * Inflates one history row and fills it from a HistoryNumber: the number as given, the amount with
 * thousands grouping, and a reward cell whose text and colour depend on the reward amount and
 * type.
 */
package com.velvoza.lottery.app.features.history.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseViewHolder
import com.velvoza.lottery.data.model.HistoryNumber
import com.velvoza.lottery.databinding.ItemHistoryNumberBinding
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class HistoryNumberViewHolder(private val binding: ItemHistoryNumberBinding): BaseViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup): HistoryNumberViewHolder {
            val binding = ItemHistoryNumberBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return HistoryNumberViewHolder(binding)
        }
    }

    fun bind(item: HistoryNumber) {
        // US symbols keep the grouping separator a comma whatever the device locale, so an amount
        // of 1234567 shows as "1,234,567".
        val symbols = DecimalFormatSymbols(Locale.US)
        binding.tvNumber.text = item.number
        binding.tvAmount.text = DecimalFormat("#,###", symbols).format(item.amount)
        // Three cases: a null reward shows "-" in grey; a positive reward is green, and for type
        // "R" gets the type appended, so 1500 becomes "1,500 (R)"; zero or a negative reward shows
        // "0" in grey.
        if (item.reward_amount == null) {
            binding.tvRewardAmount.text = "-"
            binding.tvRewardAmount.setTextColor(ContextCompat.getColor(this.itemView.context, R.color.grey))
        } else if (item.reward_amount > 0) {
            if (item.reward_type == "R") {
                binding.tvRewardAmount.text = "${DecimalFormat("#,###", symbols).format(item.reward_amount)} (${item.reward_type})"
            } else {
                binding.tvRewardAmount.text = DecimalFormat("#,###", symbols).format(item.reward_amount)
            }
            binding.tvRewardAmount.setTextColor(ContextCompat.getColor(this.itemView.context, R.color.green))
        } else {
            binding.tvRewardAmount.text = "0"
            binding.tvRewardAmount.setTextColor(ContextCompat.getColor(this.itemView.context, R.color.grey))
        }
    }
}
