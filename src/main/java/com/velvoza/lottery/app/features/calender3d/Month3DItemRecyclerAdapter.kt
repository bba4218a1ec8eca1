/*
 * Feeds the 3D calendar's month rows to a RecyclerView and binds each stored month item to a
 * VH3DMonthGridItem. setDatas replaces the whole list and redraws every row.
 */
package com.velvoza.lottery.app.features.calender3d

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvoza.lottery.data.model.Calender3DMonthItem

class Month3DItemRecyclerAdapter
    : RecyclerView.Adapter<VH3DMonthGridItem>() {
    private val itemList = ArrayList<Calender3DMonthItem>()

    fun setDatas(list: List<Calender3DMonthItem>) {
        itemList.clear()
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH3DMonthGridItem {
        return VH3DMonthGridItem.create(parent, viewType)
    }

    override fun onBindViewHolder(holder: VH3DMonthGridItem, position: Int) {
        holder.bind(itemList[position])
    }

    // Each position gets its own view type, so the RecyclerView never hands a holder built for one
    // position to another.
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
