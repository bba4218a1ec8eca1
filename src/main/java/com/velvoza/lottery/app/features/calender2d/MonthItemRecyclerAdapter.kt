/*
 * Shows the day cells in a RecyclerView; setDatas replaces the whole list and redraws it.
 */
package com.velvoza.lottery.app.features.calender2d

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvoza.lottery.data.model.Calender2DDayItem

class MonthItemRecyclerAdapter: RecyclerView.Adapter<VHMonthGridItem>() {

  private val itemList = ArrayList<Calender2DDayItem>()

  /**
   * Copies the given items, so later changes to the caller's list stay unseen until the next call.
   */
  fun setDatas(list: List<Calender2DDayItem>) {
    itemList.clear()
    itemList.addAll(list)
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int {
    return itemList.size
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHMonthGridItem {
    return VHMonthGridItem.create(parent)
  }

  override fun onBindViewHolder(holder: VHMonthGridItem, position: Int) {
    holder.bind(itemList[position])
  }

  /**
   * Each position gets its own view type, so holders are not shared across positions.
   */
  override fun getItemViewType(position: Int): Int {
    return position
  }

}
