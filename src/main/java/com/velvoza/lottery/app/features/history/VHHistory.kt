/*
 * Binds one bet-log record into a list row and sends taps to the details screen. create inflates
 * the row layout without attaching it to the parent, and bind fills every text field from the
 * BetLog, picking the reward label and colour from reward_amount. Both the whole row and the
 * details button open HistoryDetailsActivity with the same record, but only when that record has a
 * transaction number.
 */
package com.velvoza.lottery.app.features.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseViewHolder
import com.velvoza.lottery.app.features.history.details.HistoryDetailsActivity
import com.velvoza.lottery.data.model.BetLog
import com.velvoza.lottery.databinding.ItemHistoryBinding
import com.velvoza.lottery.utils.DateTimeUtils
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

class VHHistory(private val binding:ItemHistoryBinding) :BaseViewHolder(binding.root) {
    fun bind(item: BetLog){

        binding.tvDate.text = DateTimeUtils.getPlayDate(item.date.orEmpty(), item.round.orEmpty())
        binding.tvTransactionNo.text = "#"+item.transaction_no
        binding.tvQty.text = item.qty?.toString().orEmpty()
        // When multiply_round is present a round suffix is added, e.g. multiply 3 with
        // multiply_round 5 shows "3 (R-5)".
        if (item.multiply_round!=null){
            binding.tvMultiply.text = "${item.multiply} (R-${item.multiply_round})"
        }else{
            binding.tvMultiply.text = item.multiply.toString()
        }
        // Locale.US symbols keep the grouping separator a comma whatever the device locale, and
        // the "#,###" pattern shows no fraction digits, so 1234567 shows as "1,234,567".
        val formatter: NumberFormat = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US))
        binding.tvAmount.text = formatter.format(item.amount)
        // Three reward states: null shows a grey dash, a positive amount shows in green, and zero
        // or a negative value shows "Lost" in red.
        if (item.reward_amount==null){
            binding.tvRewardAmount.text = "-"
            binding.tvRewardAmount.setTextColor(ContextCompat.getColor(itemView.context,R.color.grey))
        }else if (item.reward_amount > 0){
            binding.tvRewardAmount.text = formatter.format(item.reward_amount)
            binding.tvRewardAmount.setTextColor(ContextCompat.getColor(itemView.context,R.color.green))
        }else{
            binding.tvRewardAmount.text = "Lost"
            binding.tvRewardAmount.setTextColor(ContextCompat.getColor(itemView.context,R.color.red))
        }
        val formatterCashBack: NumberFormat = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US))
        // A missing cashback is shown as "0".
        binding.tvCashBack.text = formatterCashBack.format(item.cashback_amount ?: 0L)

        // Listeners are set again on each bind, so a recycled row opens the record it shows now.
        itemView.setOnClickListener {
            item.transaction_no?.let {
                HistoryDetailsActivity.start(itemView.context,item)
            }
        }
        binding.btnDetails.setOnClickListener {
            item.transaction_no?.let {
                HistoryDetailsActivity.start(itemView.context,item)
            }
        }
    }
    companion object {
        fun create(parent: ViewGroup): VHHistory {
            return VHHistory(
                ItemHistoryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
