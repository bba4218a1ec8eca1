/*
 * Backs the banner image pager with a list of banners, creating one VHImagePager per item and
 * binding it to the banner at its position.
 */
package com.velvoza.lottery.app.features.home

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvoza.lottery.data.model.Banner

class ImagePagerRecyclerAdapter : RecyclerView.Adapter<VHImagePager>() {

    private val itemList = arrayListOf<Banner>()
    /**
     * Replaces the whole list and redraws every item.
     */
    fun setDatas(list:List<Banner>) {
        itemList.clear()
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Each position gets its own view type, so a recycled holder is only reused for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHImagePager {
        return VHImagePager.create(parent)
    }

    override fun onBindViewHolder(holder: VHImagePager, position: Int) {
        val item = itemList[position]
        holder.bind(item)
    }

}
