/*
 * Draws one play item into the generated item layout binding. create inflates the layout without
 * attaching it to the parent, which RecyclerView requires. bind repaints the row from the item's
 * blocked and selected flags.
 */
package com.velvoza.lottery.app.features.play2d

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseViewHolder
import com.velvoza.lottery.data.model.PlayItem
import com.velvoza.lottery.databinding.ItemPlay2dBinding

class Play2dItemViewHolder(private val binding: ItemPlay2dBinding) :
    BaseViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): Play2dItemViewHolder {
            val binding = ItemPlay2dBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return Play2dItemViewHolder(binding)
        }
    }

    fun bind(item: PlayItem) {
        binding.tvNumber.text = item.number
        // Blocked rows hide the amount bar and use the grey-dark text and outline, whatever
        // isSelected holds.
        if (item.isBlocked) {
            binding.lpiAmount.visibility = View.GONE
            binding.tvNumber.setTextColor(ContextCompat.getColor(itemView.context, R.color.grey_dark))
            binding.clBackground.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_btn_outline2_grey_dark)
        } else {
            binding.lpiAmount.visibility = View.VISIBLE
            // max is set before progress so the amount is read against this item's own maximum;
            // e.g. max 100 and available 40 shows 40 of 100.
            binding.lpiAmount.max = item.maxAmount
            binding.lpiAmount.progress = item.availableAmount
            // Every branch sets visibility, text colour and background, so a reused holder keeps
            // nothing from the previous item.
            if (item.isSelected) {
                binding.tvNumber.setTextColor(ContextCompat.getColor(itemView.context, R.color.primary))
                binding.clBackground.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_btn_outline2_black)
            } else {
                binding.tvNumber.setTextColor(ContextCompat.getColor(itemView.context, R.color.secondary))
                binding.clBackground.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_btn_outline2)
            }
        }
    }

}
