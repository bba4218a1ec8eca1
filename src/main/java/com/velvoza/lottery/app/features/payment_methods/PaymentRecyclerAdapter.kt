/*
 * Outer list of payment groups, where each row is a VHPaymentItem bound with its Payment and the
 * transaction type fixed at construction.
 */
package com.velvoza.lottery.app.features.payment_methods

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvoza.lottery.data.model.Payment

class PaymentRecyclerAdapter(private val transactionType: Int) :
    RecyclerView.Adapter<VHPaymentItem>() {

    private val itemList = arrayListOf<Payment>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHPaymentItem {
        return VHPaymentItem.create(parent)
    }

    /**
     * Replaces the whole list and redraws every row; an empty list leaves the adapter with no
     * rows.
     */
    fun setDatas(list: List<Payment>){
        itemList.clear()
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = itemList.size

    override fun onBindViewHolder(holder: VHPaymentItem, position: Int) {
        holder.bind(itemList[position], transactionType)
    }

    /**
     * Each position gets its own view type, so RecyclerView only reuses a holder for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
