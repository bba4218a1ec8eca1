/*
 * Row holder for one payment group that hosts a horizontal nested list of that group's methods.
 * create inflates the row and configures the inner RecyclerView once. bind then gives it a new
 * PaymentMethodRecyclerAdapter built from the group's type, the transaction type and the group's
 * data.
 */
package com.velvoza.lottery.app.features.payment_methods

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvoza.lottery.app.base.BaseViewHolder
import com.velvoza.lottery.data.model.Payment
import com.velvoza.lottery.databinding.ItemPaymentBinding

class VHPaymentItem(private val binding: ItemPaymentBinding) :
    BaseViewHolder(binding.root) {

    companion object {
        /**
         * Kept in the companion, so one reference is shared by every holder and each bind replaces
         * it.
         */
        private var adapter: PaymentMethodRecyclerAdapter? = null
        fun create(parent: ViewGroup): VHPaymentItem {
            val binding = ItemPaymentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            binding.rv.setHasFixedSize(true)
            // Turning nested scrolling off keeps the horizontal list out of the outer list's
            // scroll handling.
            binding.rv.isNestedScrollingEnabled = false
            val layoutManager = LinearLayoutManager(
                binding.root.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            binding.rv.layoutManager = layoutManager

            return VHPaymentItem(binding)
        }
    }

    fun bind(item: Payment, transactionType: Int) {
        // A missing type falls back to "Bank" and missing data to an empty list, so the inner
        // adapter always gets non-null input.
        adapter = PaymentMethodRecyclerAdapter(item.type ?: "Bank", transactionType)
        adapter?.notifyDataSetChanged()
        binding.rv.adapter = adapter
        adapter?.setDataList(item.data ?: emptyList())
    }
}
