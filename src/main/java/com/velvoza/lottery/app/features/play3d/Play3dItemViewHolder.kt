/*
 * Shows one play item as a confirmation row with its number, the shared multiplier and a grouped
 * amount. Taps on the remove, minus, plus and amount controls are posted to RxBus as a
 * PlayItemChangeEvent carrying a type code, the adapter position and the item. The holder never
 * changes the item or the list itself. Whatever subscribes to the bus decides how each event
 * alters the data and refreshes the adapter.
 */
package com.velvoza.lottery.app.features.play3d

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvoza.lottery.app.base.BaseViewHolder
import com.velvoza.lottery.data.model.PlayItem
import com.velvoza.lottery.data.model.PlayItemChangeEvent
import com.velvoza.lottery.databinding.ItemPlayConfirmationBinding
import com.velvoza.lottery.utils.RxBus
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class Play3dItemViewHolder(
    private val binding: ItemPlayConfirmationBinding
) : BaseViewHolder(binding.root) {

    fun bind(
        item: PlayItem,
        multiplier: Int,
    ) {
        binding.tvNumber.text = item.number
        binding.tvMultiply.text = multiplier.toString()
        // Locale.US symbols keep the comma as the grouping separator on any device locale, so
        // 12500 shows as 12,500 and no decimals are printed.
        binding.tvAmount.text = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(item.amount)
        // Event types: 1 = remove, 2 = plus, 3 = minus, 4 = amount
        binding.ivRemove.setOnClickListener {
            // adapterPosition is read when the tap happens, not at bind time. It follows later
            // moves, but it can be RecyclerView.NO_POSITION (-1) while an update is pending or
            // after removal.
            RxBus.get().post(PlayItemChangeEvent(1, adapterPosition, item))
        }
        binding.ivMinus.setOnClickListener {
            RxBus.get().post(PlayItemChangeEvent(3, adapterPosition, item))
        }
        binding.ivPlus.setOnClickListener {
            RxBus.get().post(PlayItemChangeEvent(2, adapterPosition, item))
        }
        binding.tvAmount.setOnClickListener {
            RxBus.get().post(PlayItemChangeEvent(4, adapterPosition, item))
        }
    }

    companion object {
        fun create(parent: ViewGroup): Play3dItemViewHolder {
            return Play3dItemViewHolder(
                binding = ItemPlayConfirmationBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
