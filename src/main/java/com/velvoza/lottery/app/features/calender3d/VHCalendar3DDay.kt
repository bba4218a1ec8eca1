/*
 * Binds one day cell of the 3D calendar, showing a close icon, the drawn number or an empty cell
 * depending on the item's is_close_day flag.
 */
package com.velvoza.lottery.app.features.calender3d

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseViewHolder
import com.velvoza.lottery.data.model.Myanmar3D
import com.velvoza.lottery.databinding.ItemCalender3dDayBinding

class VHCalendar3DDay(private val binding: ItemCalender3dDayBinding) : BaseViewHolder(binding.root) {

    fun bind(item: Myanmar3D?) {


        if (isCurrent) {
            binding.tvNumber.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
        } else {
            binding.tvNumber.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
        }
        // There are three cases: true shows only the close icon, false shows only the number, and
        // a null item or null flag hides both, so a null item leaves an empty cell.
        when (item?.is_close_day) {
            true -> {
                binding.ivClose.visibility = View.VISIBLE
                binding.tvNumber.visibility = View.GONE
            }
            false -> {
                binding.ivClose.visibility = View.GONE
                binding.tvNumber.visibility = View.VISIBLE
                // A null three_d shows as empty text.
                binding.tvNumber.text = item?.three_d ?: ""
            }
            else -> {
                binding.ivClose.visibility = View.GONE
                binding.tvNumber.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * This is kept in the companion, so one value is shared by every holder of this class
         * rather than held per cell.
         */
        private var isCurrent = false

        fun create(parent: ViewGroup, viewType: Int, current: Boolean): VHCalendar3DDay {
            val binding =
                ItemCalender3dDayBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return VHCalendar3DDay(binding)
        }
    }
}
