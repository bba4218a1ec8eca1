/*
 * Inflates one phone row, shows the number in it and, when the Viber label is tapped, passes that
 * same number to launchViber with the row's context.
 */
package com.velvoza.lottery.app.features.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvoza.lottery.app.base.BaseViewHolder
import com.velvoza.lottery.databinding.ItemPhoneBinding
import com.velvoza.lottery.utils.extensions.launchViber

class PhoneViewHolder(private val binding: ItemPhoneBinding) :
    BaseViewHolder(binding.root) {
    fun bind(item: String) {
        binding.tvPhoneNumber.text = item
        // The listener is set again on every bind, so a reused holder acts on its current number.
        binding.tvViber.setOnClickListener {
            itemView.context.launchViber(item)
        }
    }

    companion object {
        fun create(parent: ViewGroup): PhoneViewHolder {
            val binding = ItemPhoneBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PhoneViewHolder(binding)
        }
    }
}
