/*
 * Binds one confirmed play row, showing its number, the multiplier and a grouped amount. Taps on
 * the remove, minus, plus and amount controls are posted to RxBus as a PlayItemChangeEvent. Each
 * event carries an action code, the adapter position and the item, so whatever listens on the bus
 * must map codes 1 to 4 back to those actions.
 */
package com.velvoza.lottery.app.features.play2d.confirmation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseViewHolder
import com.velvoza.lottery.data.model.PlayItem
import com.velvoza.lottery.data.model.PlayItemChangeEvent
import com.velvoza.lottery.databinding.ItemPlayConfirmationBinding
import com.velvoza.lottery.utils.RxBus
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class Play2dConfirmationItemViewHolder(private val binding: ItemPlayConfirmationBinding) : BaseViewHolder(binding.root){
    companion object {
        fun create(parent: ViewGroup): Play2dConfirmationItemViewHolder {
            val binding =
                ItemPlayConfirmationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return Play2dConfirmationItemViewHolder(binding)
        }
    }

    fun bind(item: PlayItem, multi: Int) {

        // Rows with error get the green colour, others the secondary colour; both branches
        // always set it because recycled views keep the previous row's colour.
        if (item.error) {
            binding.tvNumber.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.green
                )
            )
        } else {
            binding.tvNumber.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.secondary
                )
            )
        }

        binding.tvNumber.text = item.number
        binding.tvMultiply.text = "$multi"
        // Locale.US symbols fix the grouping separator to a comma whatever the device locale, and
        // the pattern keeps no fraction digits, so 12500 shows as 12,500 and 12345.6 is rounded to
        // 12,346.
        val formatter = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US))
        binding.tvAmount.text = formatter.format(item.amount)

        // adapterPosition is read when the tap happens rather than at bind time, so the event
        // carries the row's position at the moment of the click.
        binding.ivRemove.setOnClickListener {
            RxBus.get().post(PlayItemChangeEvent(1,adapterPosition,item))
        }

        // Minus posts code 3 and plus posts code 2, so the codes do not follow the on-screen order
        // of the controls.
        binding.ivMinus.setOnClickListener {
            RxBus.get().post(PlayItemChangeEvent(3,adapterPosition,item))
        }

        binding.ivPlus.setOnClickListener {
            RxBus.get().post(PlayItemChangeEvent(2,adapterPosition,item))
        }

        binding.tvAmount.setOnClickListener {
            RxBus.get().post(PlayItemChangeEvent(4,adapterPosition,item))
        }

    }
}
