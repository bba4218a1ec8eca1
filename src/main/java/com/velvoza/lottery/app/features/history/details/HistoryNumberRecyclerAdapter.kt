/*
 * Feeds a list of HistoryNumber rows to a RecyclerView: setDatas empties and refills its own
 * backing list and then redraws every row, and each row is inflated and filled by
 * HistoryNumberViewHolder.
 */
package com.velvoza.lottery.app.features.history.details

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvoza.lottery.data.model.HistoryNumber

class HistoryNumberRecyclerAdapter: RecyclerView.Adapter<HistoryNumberViewHolder>() {
    private val itemList = ArrayList<HistoryNumber>()

    fun setDatas(list: List<HistoryNumber>) {
        itemList.clear()
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    // return total items count
    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HistoryNumberViewHolder {
        return HistoryNumberViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: HistoryNumberViewHolder, position: Int) {
        val currentItem = itemList[position]
        holder.bind(currentItem)
    }

    /**
     * Returning the position gives every row its own view type, so a recycled holder is only
     * reused at the same position; onCreateViewHolder ignores viewType, so all rows still use the
     * same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
