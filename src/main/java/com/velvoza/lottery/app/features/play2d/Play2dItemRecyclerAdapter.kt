/*
 * Keeps its own copy of the play items for a RecyclerView, replacing it and redrawing every row on
 * each setDatas call. Tapping a row that is not blocked flips that item's selection in the copy,
 * rebinds the row so its look changes, then hands the position and item to the listener.
 */
package com.velvoza.lottery.app.features.play2d

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velvoza.lottery.data.model.PlayItem

class Play2dItemRecyclerAdapter(private val listener: ItemClickListener) :
    RecyclerView.Adapter<Play2dItemViewHolder>() {

    interface ItemClickListener {
        fun onItemClick(position: Int, item: PlayItem)
    }

    private val itemList = ArrayList<PlayItem>()

    fun setDatas(list: List<PlayItem>) {
        itemList.clear()
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): Play2dItemViewHolder {
        return Play2dItemViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: Play2dItemViewHolder, i: Int) {
        val item = itemList[i]
        holder.bind(item)
        holder.itemView.setOnClickListener {
            // Blocked items ignore taps: no toggle, no redraw and no callback.
            if (!itemList[i].isBlocked) {
                itemList[i].isSelected = !itemList[i].isSelected
                notifyItemChanged(i)
                // The listener runs after the flag flips, so it sees the item's new selection
                // state.
                listener.onItemClick(i, itemList[i])
            }
        }
    }

    // Every position is its own view type
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
