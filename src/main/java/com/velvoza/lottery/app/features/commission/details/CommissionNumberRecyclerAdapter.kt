/*
 * Recycler adapter listing HistoryNumber rows. setDatas replaces the whole list and redraws every
 * row, and each row is bound by CommissionNumberViewHolder.
 */
package com.velvoza.lottery.app.features.commission.details

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvoza.lottery.data.model.HistoryNumber

class CommissionNumberRecyclerAdapter :
    RecyclerView.Adapter<CommissionNumberViewHolder>() {

    private val itemList = arrayListOf<HistoryNumber>()

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommissionNumberViewHolder {
        return CommissionNumberViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: CommissionNumberViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    fun setDatas(list: List<HistoryNumber>) {
        itemList.clear()
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position reports its own view type, so a holder is never reused for a different
        // position.
        return position
    }
}
