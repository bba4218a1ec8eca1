/*
 * Binds one transaction row in the history list. create inflates the row layout, and bind fills it
 * with the transaction's dates, bank, account name, amount and status. The status text is colored
 * with statusColor. Tapping the row or its details button opens the details screen for that
 * transaction.
 */
package com.velvoza.lottery.app.features.transaction

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.velvoza.lottery.app.base.BaseViewHolder
import com.velvoza.lottery.app.features.transaction.details.TransactionDetailsActivity
import com.velvoza.lottery.data.model.Transaction
import com.velvoza.lottery.data.model.statusColor
import com.velvoza.lottery.databinding.ItemTransactionHistoryBinding
import com.velvoza.lottery.utils.DateTimeUtils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class VHTransaction(private val binding: ItemTransactionHistoryBinding) :
    BaseViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): VHTransaction {
            return VHTransaction(ItemTransactionHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    fun bind(item: Transaction) {
        // Reads the timestamp as "yyyy-MM-dd HH:mm:ss" and shows it as day, short month name, year
        // and 12-hour time; a missing value is passed on as an empty string.
        binding.tvDate.text = DateTimeUtils.getFormattedDate(
            item.created_at ?: "",
            "yyyy-MM-dd HH:mm:ss",
            "dd MMM yyyy, h:mm a"
        )
        binding.tvBank.text = item.bank
        binding.tvAccountHolderName.text = item.account_name
        // US symbols keep the comma as the grouping separator whatever the device locale. For
        // example, an amount of 1234567 is shown as "1,234,567", and no decimal digits are shown.
        binding.tvAmount.text =
            DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(item.amount)
        // A missing processed time is passed as "-", unlike the created time above, which falls
        // back to "".
        binding.tvProcessedTime.text = DateTimeUtils.getFormattedDate(
            item.updated_at ?: "-",
            "yyyy-MM-dd HH:mm:ss",
            "dd MMM yyyy, h:mm a"
        )
        binding.tvStatus.text = item.status
        binding.tvStatus.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                item.statusColor()
            )
        )
        // The row and the button open the same screen with the same item, so either can be tapped.
        itemView.setOnClickListener {
            TransactionDetailsActivity.start(itemView.context, item)
        }
        binding.btnDetails.setOnClickListener {
            TransactionDetailsActivity.start(itemView.context, item)
        }
    }

}
