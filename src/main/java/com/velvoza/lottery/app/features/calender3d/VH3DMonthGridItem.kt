/*
 * Binds one month row: a three-letter month heading and a single-column list of that month's days,
 * drawn by a new Calendar3DDayRecyclerAdapter. Whether any day in the month has is_current set is
 * worked out once and passed to the day adapter.
 */
package com.velvoza.lottery.app.features.calender3d

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseViewHolder
import com.velvoza.lottery.data.model.Calender3DMonthItem
import com.velvoza.lottery.databinding.ItemCalender3dBinding
import com.velvoza.lottery.utils.DateTimeUtils

class VH3DMonthGridItem(private val binding: ItemCalender3dBinding) : BaseViewHolder(binding.root) {

    private var adapter: Calendar3DDayRecyclerAdapter? = null

    fun bind(item: Calender3DMonthItem) {
        // This is the first day with is_current set, or null when no day has it or the list itself
        // is null.
        val currentDraw = item.threeDList?.find { it.is_current }


        if (currentDraw != null) {
            binding.llMonth.background = itemView.context.getDrawable(R.drawable.bg_btn_outline2)
            binding.tvMonth.setTextColor(ContextCompat.getColor(itemView.context, R.color.secondary))
        } else {
            binding.llMonth.background = itemView.context.getDrawable(R.drawable.bg_btn_outline2)
            binding.tvMonth.setTextColor(ContextCompat.getColor(itemView.context, R.color.secondary))
        }
        // The month name is cut to its first three characters and upper-cased; a null name leaves
        // the text null.
        binding.tvMonth.text = DateTimeUtils.getMonthAsString(item.month)?.take(3)?.uppercase()

        // A new adapter is built on every bind, so no day data carries over from the month this
        // holder showed before.
        val mAdapter = Calendar3DDayRecyclerAdapter(currentDraw != null)
        // Held by this row's holder only, so no shared field keeps a row's views alive.
        adapter = mAdapter
        mAdapter.notifyDataSetChanged()

        binding.rvNumbers.adapter = mAdapter
        // A null day list binds as empty, giving a row with no days.
        mAdapter.setDataList(item.threeDList ?: listOf())
    }

    companion object {
        fun create(parent: ViewGroup, viewType: Int): VH3DMonthGridItem {
            val binding = ItemCalender3dBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).apply {
                rvNumbers.apply {
                    setHasFixedSize(true)
                    isNestedScrollingEnabled = false
                    // A span count of 1 stacks the days in one column.
                    layoutManager = GridLayoutManager(root.context,1)
                }
            }

            return VH3DMonthGridItem(binding)
        }
    }
}
