/*
 * Backs a RecyclerView of transactions: setDatas replaces the rows for a first page, addDatas
 * appends later pages, and each change redraws the whole list.
 */
package com.velvoza.lottery.app.features.transaction

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvoza.lottery.data.model.Transaction

class TransactionRecyclerAdapter : RecyclerView.Adapter<VHTransaction>() {
    private val itemList = ArrayList<Transaction>()

    fun setDatas(list: List<Transaction>) {
        itemList.clear()
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    fun addDatas(list: List<Transaction>) {
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHTransaction {
        return VHTransaction.create(parent)
    }

    override fun onBindViewHolder(holder: VHTransaction, position: Int) {
        holder.bind(itemList[position])
    }

    override fun getItemViewType(position: Int): Int {
        // Every position reports its own view type, so a holder is never reused for a different
        // position and each row gets its own VHTransaction.
        return position
    }
}
