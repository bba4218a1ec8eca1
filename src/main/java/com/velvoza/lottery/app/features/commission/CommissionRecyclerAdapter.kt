/*
 * Holds the commission items shown in the list and binds each position through a VHCommission.
 * setDatas replaces the contents, addDatas appends to them, and both redraw the full list.
 */
package com.velvoza.lottery.app.features.commission

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velvoza.lottery.data.model.Commission

class CommissionRecyclerAdapter : RecyclerView.Adapter<VHCommission>() {

    private var itemList: ArrayList<Commission> = arrayListOf()

    fun setDatas(list: List<Commission>) {
        itemList.clear()
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    fun addDatas(list: List<Commission>) {
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHCommission {
        return VHCommission.create(parent)
    }

    override fun onBindViewHolder(holder: VHCommission, position: Int) {
        val item = itemList[position]
        holder.bind(item)
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so a holder is only reused for the same position.
        return position
    }
}
