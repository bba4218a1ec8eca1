/*
 * Keeps Winner rows for a RecyclerView: setDatas replaces the list and addDatas appends a page,
 * both redrawing every row, and WinnerViewHolder binds each row.
 */
package com.velvoza.lottery.app.features.winners

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvoza.lottery.data.model.Winner

class WinnerRecyclerAdapter: RecyclerView.Adapter<WinnerViewHolder>() {
    private val itemList = ArrayList<Winner>()

    fun setDatas(list: List<Winner>){
        itemList.clear()
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    fun addDatas(list: List<Winner>){
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = itemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WinnerViewHolder =
        WinnerViewHolder.create(parent)

    override fun onBindViewHolder(holder: WinnerViewHolder, position: Int) =
            holder.bind(itemList[position])

    /**
     * Each position is its own view type, so the RecyclerView never reuses a holder built for one
     * position at another.
     */
    override fun getItemViewType(position: Int) = position
}
