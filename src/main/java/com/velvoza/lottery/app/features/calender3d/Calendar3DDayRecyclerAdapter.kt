/*
 * Feeds a list of Myanmar3D entries to VHCalendar3DDay holders and hands every holder the
 * adapter's isCurrent flag. setDataList swaps the whole list and redraws all rows.
 */
package com.velvoza.lottery.app.features.calender3d

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvoza.lottery.data.model.Myanmar3D

class Calendar3DDayRecyclerAdapter(private val isCurrent: Boolean) :
    RecyclerView.Adapter<VHCalendar3DDay>() {

    private val itemList = ArrayList<Myanmar3D>()

    fun setDataList(list: List<Myanmar3D>) {
        itemList.clear()
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHCalendar3DDay {
        return VHCalendar3DDay.create(parent, viewType, isCurrent)
    }

    override fun onBindViewHolder(holder: VHCalendar3DDay, position: Int) {
        holder.bind(itemList[position])
    }

    /**
     * Each position is its own view type, so holders are never reused across positions, and create
     * receives the position as its viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
