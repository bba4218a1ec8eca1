/*
 * Adapts a list of payment methods for a RecyclerView. Each row is bound with its item plus the
 * payment type and transaction type given at construction, and those two values are the same for
 * every row.
 */
package com.velvoza.lottery.app.features.payment_methods

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velvoza.lottery.data.model.PaymentMethod

class PaymentMethodRecyclerAdapter constructor(
    private val paymentType: String,
    private val transactionType: Int
) :
    RecyclerView.Adapter<VHPaymentMethod>() {

    private val itemList = arrayListOf<PaymentMethod>()

    /**
     * Replaces the whole list with the given items and redraws every row.
     */
    fun setDataList(list: List<PaymentMethod>) {
        this.itemList.clear()
        this.itemList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return this.itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHPaymentMethod {
        return VHPaymentMethod.create(parent)
    }

    override fun onBindViewHolder(holder: VHPaymentMethod, position: Int) {
        holder.bind(itemList.get(position), this.paymentType, this.transactionType)
    }

    /**
     * Returning the position gives each row its own view type, so a holder is never reused for a
     * different position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
