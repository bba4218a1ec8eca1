/*
 * Feeds a fixed list of play items into a RecyclerView and binds each one to a confirmation row,
 * along with the single multiplier that every row shares.
 */
package com.velvoza.lottery.app.features.play3d

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvoza.lottery.data.model.PlayItem

class Play3dItemRecyclerAdapter(
    private val itemList: ArrayList<PlayItem>,
    private val multiplier: Int,
) : RecyclerView.Adapter<Play3dItemViewHolder>() {

    override fun getItemCount(): Int = itemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Play3dItemViewHolder {
        return Play3dItemViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: Play3dItemViewHolder, position: Int) {
        holder.bind(itemList[position], multiplier)
    }

    /**
     * Returning the position makes each row its own view type, so RecyclerView never recycles a
     * holder from one position into another.
     */
    override fun getItemViewType(position: Int): Int = position
}
