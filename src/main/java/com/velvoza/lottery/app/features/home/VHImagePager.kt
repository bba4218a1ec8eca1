/*
 * Wraps one inflated banner item layout. It loads the banner image with Glide and opens the
 * banner's link when the image is tapped.
 */
package com.velvoza.lottery.app.features.home

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseViewHolder
import com.velvoza.lottery.data.model.Banner
import com.velvoza.lottery.databinding.ItemBannerBinding
import com.velvoza.lottery.utils.URLViewUtils

class VHImagePager constructor(private val binding: ItemBannerBinding) :
    BaseViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): VHImagePager {
            val binding: ItemBannerBinding =
                ItemBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return VHImagePager(binding)
        }
    }

    fun bind(item: Banner) {
        // If the image fails to load, the app logo drawable is shown instead.
        Glide.with(itemView).load(item.image)
            .error(R.drawable.logo_full)
            .into(binding.iv)

        // The listener is set again on every bind so it captures the current item. A null link
        // makes the tap do nothing.
        binding.iv.setOnClickListener {
            item.link?.let {
                URLViewUtils.showURL(binding.root.context, it)
            }
        }
    }
}
