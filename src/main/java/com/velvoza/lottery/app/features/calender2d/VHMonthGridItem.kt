/*
 * Binds one day cell of a month grid for the 2D calendar. A cell whose dateStatus is 1 shows its
 * day number and up to four result slots, and any other status only hides the date block. Text
 * turns white when the day's twoD entry is flagged current and goes back to secondary and grey
 * otherwise. The day's is_close_day flag picks the open panel, the close panel or neither. Tapping
 * the date block opens a detail dialog only for an open day. Holders should be built through
 * create so the binding is inflated against the parent.
 */
package com.velvoza.lottery.app.features.calender2d

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseViewHolder
import com.velvoza.lottery.data.model.Calender2DDayItem
import com.velvoza.lottery.databinding.ItemCalender2dBinding

class VHMonthGridItem(private val binding: ItemCalender2dBinding) :
    BaseViewHolder(binding.root) {

    companion object {
        /**
         * The parent is passed only for its layout params; attachToParent is false because
         * RecyclerView attaches holder views itself.
         */
        fun create(parent: ViewGroup): VHMonthGridItem {
            val binding =
                ItemCalender2dBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return VHMonthGridItem(binding)
        }
    }

    /**
     * Views are recycled, so every branch must set each state it depends on, the text colours
     * included.
     */
    fun bind(item: Calender2DDayItem) {
        // Only status 1 counts as a shown day. Any other value hides llDate and leaves its
        // children's text and colours as the previous bind set them.
        when (item.dateStatus) {
            1 -> {
                binding.llDate.visibility = View.VISIBLE
                binding.tvDate.text = item.getEngDay()
                // Comparing to true treats a null twoD or a null is_current as not current, so
                // those cells get the default colours.
                if (item.twoD?.is_current == true) {
                    binding.tvDate.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.white
                        )
                    )
                    binding.tvAM930.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.white
                        )
                    )
                    binding.tvAM.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.white
                        )
                    )
                    binding.tvPM2.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.white
                        )
                    )
                    binding.tvPM.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.white
                        )
                    )
                } else {
                    // Any other day gets the layout's colours back.
                    binding.tvDate.setTextColor(ContextCompat.getColor(itemView.context, R.color.secondary))
                    listOf(binding.tvAM930, binding.tvAM, binding.tvPM2, binding.tvPM).forEach {
                        it.setTextColor(ContextCompat.getColor(itemView.context, R.color.grey))
                    }
                }
                // is_close_day is nullable, so there are three outcomes: false shows llOpen, true
                // shows llClose, and null (or no twoD at all) hides both panels.
                if (item.twoD?.is_close_day == false) {
                    binding.llClose.visibility = View.INVISIBLE
                    binding.llOpen.visibility = View.VISIBLE
                    val am0930Two = item.twoD?.am0930?.two_d
                    // A null or empty result hides the slot with INVISIBLE rather than GONE, so it
                    // keeps its space and the four slots stay aligned. The hint text replaces
                    // whatever number a recycled view still held.
                    if (am0930Two.isNullOrEmpty()) {
                        binding.tvAM930.visibility = View.INVISIBLE
                        binding.tvAM930.text = itemView.context.getString(R.string.hint_2d)
                    } else {
                        binding.tvAM930.visibility = View.VISIBLE
                        binding.tvAM930.text = am0930Two
                    }

                    val amTwo = item.twoD?.am?.two_d
                    if (amTwo.isNullOrEmpty()) {
                        binding.tvAM.visibility = View.INVISIBLE
                        binding.tvAM.text = itemView.context.getString(R.string.hint_2d)
                    } else {
                        binding.tvAM.visibility = View.VISIBLE
                        binding.tvAM.text = amTwo
                    }
                    val pm1400Two = item.twoD?.pm1400?.two_d
                    if (pm1400Two.isNullOrEmpty()) {
                        binding.tvPM2.visibility = View.INVISIBLE
                        binding.tvPM2.text = itemView.context.getString(R.string.hint_2d)
                    } else {
                        binding.tvPM2.visibility = View.VISIBLE
                        binding.tvPM2.text = pm1400Two
                    }

                    val pmTwo = item.twoD?.pm?.two_d
                    if (pmTwo.isNullOrEmpty()) {
                        binding.tvPM.visibility = View.INVISIBLE
                        binding.tvPM.text = itemView.context.getString(R.string.hint_2d)
                    } else {
                        binding.tvPM.visibility = View.VISIBLE
                        binding.tvPM.text = item.twoD?.pm?.two_d
                    }
                } else if (item.twoD?.is_close_day == true) {
                    // On a closed day, only the panels change visibility. The four slots get hint
                    // text, but their visibility stays as an earlier open bind left it, hidden
                    // behind llOpen.
                    binding.llClose.visibility = View.VISIBLE
                    binding.llOpen.visibility = View.INVISIBLE
                    binding.tvAM930.text = itemView.context.getString(R.string.hint_2d)
                    binding.tvAM.text = itemView.context.getString(R.string.hint_2d)
                    binding.tvPM2.text = itemView.context.getString(R.string.hint_2d)
                    binding.tvPM.text = itemView.context.getString(R.string.hint_2d)
                } else {
                    // This is reached when twoD is null or its close flag is null; the texts are
                    // still reset so a recycled cell shows no stale results.
                    binding.llClose.visibility = View.INVISIBLE
                    binding.llOpen.visibility = View.INVISIBLE
                    binding.tvAM930.text = itemView.context.getString(R.string.hint_2d)
                    binding.tvAM.text = itemView.context.getString(R.string.hint_2d)
                    binding.tvPM2.text = itemView.context.getString(R.string.hint_2d)
                    binding.tvPM.text = itemView.context.getString(R.string.hint_2d)
                }
            }
            else -> {
                binding.llDate.visibility = View.INVISIBLE
            }
        }
        // The listener is replaced on every bind so it captures this item, not the one a recycled
        // holder showed before. It is also set on cells whose date block is hidden.
        binding.llDate.setOnClickListener {
            item.twoD?.let {
                if (it.is_close_day == false) {
                    // The cast requires the holder's context to be an AppCompatActivity; any other
                    // context makes the cast throw at tap time. The dialog is shown with the tag
                    // "2D".
                    Calendar2DDateDialogFragment.newInstance(item.twoD!!)
                        .show((itemView.context as AppCompatActivity).supportFragmentManager, "2D")
                }
            }
        }
    }
}
