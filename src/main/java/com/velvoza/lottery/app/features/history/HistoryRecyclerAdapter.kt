/*
 * Holds BetLog rows for a RecyclerView, replaced with setDatas or appended with addDatas, and
 * binds each row through VHHistory.
 */
package com.velvoza.lottery.app.features.history

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velvoza.lottery.data.model.BetLog

class HistoryRecyclerAdapter :
    RecyclerView.Adapter<VHHistory>() {

    private val itemList: ArrayList<BetLog> = ArrayList()

    fun setDatas(list: List<BetLog>) {
        itemList.clear()
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    fun addDatas(list: List<BetLog>) {
        itemList.addAll(list)
        // Both setters refresh the whole list rather than notifying only the changed range.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = itemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHHistory =
        VHHistory.create(parent)

    override fun onBindViewHolder(holder: VHHistory, position: Int) {
        holder.bind(itemList[position])
    }

    /**
     * Returning the position gives every row a distinct view type, so a holder is reused only at
     * the same position.
     */
    override fun getItemViewType(position: Int) = position

}
