/*
 * Wraps an ItemSectionBinding whose root view becomes the row, and bind writes the section name
 * into its text view. create inflates with attachToRoot false, since RecyclerView attaches row
 * views itself.
 */
package com.velvoza.lottery.app.features.play2d.choosesection

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvoza.lottery.app.base.BaseViewHolder
import com.velvoza.lottery.data.model.Section
import com.velvoza.lottery.databinding.ItemSectionBinding

class SectionItemViewHolder(private val binding: ItemSectionBinding): BaseViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): SectionItemViewHolder {
            val binding = ItemSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SectionItemViewHolder(binding)
        }
    }

    fun bind(item: Section) {
        binding.tvSection.text = item.name
    }
}
