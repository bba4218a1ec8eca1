/*
 * Binds each PlayItem in the list to a Play2dConfirmationItemViewHolder and passes the same
 * multiplier to every row. The adapter keeps the list it was given, so edits made to that list
 * show once the matching notify method is called.
 */
package com.velvoza.lottery.app.features.play2d.confirmation

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvoza.lottery.data.model.PlayItem

class Play2dConfirmationItemRecyclerAdapter(
    private val itemList: ArrayList<PlayItem>,
    private val multiplier: Int,
    private val listener: ItemClickListener
) :
    RecyclerView.Adapter<Play2dConfirmationItemViewHolder>() {

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Play2dConfirmationItemViewHolder {
        return Play2dConfirmationItemViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: Play2dConfirmationItemViewHolder, position: Int) {
        holder.bind(itemList[position], multiplier)
    }

    /**
     * Each position has its own view type, so a recycled holder is only reused for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    interface ItemClickListener {

    }

}
