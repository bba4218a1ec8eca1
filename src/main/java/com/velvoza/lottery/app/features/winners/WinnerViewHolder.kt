/*
 * Binds one Winner into an item_winner row, loading the profile image with Glide and formatting
 * the reward amount; create inflates the row for the adapter.
 */
package com.velvoza.lottery.app.features.winners

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.velvoza.lottery.R
import com.velvoza.lottery.app.base.BaseViewHolder
import com.velvoza.lottery.data.model.Winner
import com.velvoza.lottery.databinding.ItemWinnerBinding
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class WinnerViewHolder(
    private val binding: ItemWinnerBinding
): BaseViewHolder(binding.root) {

    fun bind(item: Winner){
        binding.apply {
            ivProfilePic.apply {
                // Clips the image to the view's outline so the loaded picture follows the view's
                // background shape.
                clipToOutline = true
                Glide.with(itemView.context)
                    .load(item.profile)
                    .error(R.drawable.ic_profile_pic)
                    .into(this)
            }
            tvRank.text = item.rank?.toString()
            tvName.text = item.name
            // The amount is grouped with US separators and put into the lbl_kyats format string,
            // e.g. 1234567 becomes "1,234,567"; a null amount shows as 0.
            tvRewardAmount.text = String.format(
                itemView.context.getString(R.string.lbl_kyats),
                DecimalFormat("#,###", DecimalFormatSymbols(Locale.US))
                    .format(item.amount ?: 0))
        }
    }

    companion object{
        fun create(parent: ViewGroup): WinnerViewHolder{
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemWinnerBinding.inflate(inflater, parent, false)
            return WinnerViewHolder(binding)
        }
    }
}
