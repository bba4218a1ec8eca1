/*
 * Keeps sections in its own list and creates one view holder per row. It binds each section's name
 * to its row and reports a row tap to the listener with the bound position and that section.
 */
package com.velvoza.lottery.app.features.play2d.choosesection

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvoza.lottery.data.model.Section

class SectionItemRecyclerAdapter(private val listener: ItemClickListener) : RecyclerView.Adapter<SectionItemViewHolder>() {

    interface ItemClickListener {
        fun onItemClick(position: Int, item: Section)
    }

    private val itemList = ArrayList<Section>()

    /**
     * The rows are replaced as a whole. The elements are copied into itemList, so later changes to
     * the caller's list do not change the rows until setDatas is called again.
     */
    fun setDatas(list: List<Section>) {
        itemList.clear()
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = itemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionItemViewHolder =
        SectionItemViewHolder.create(parent)

    override fun onBindViewHolder(holder: SectionItemViewHolder, position: Int) {
        val item = itemList[position]
        holder.bind(item)
        holder.itemView.setOnClickListener {
            // The item is read from itemList when the click happens, at the position captured when
            // the row was bound.
            listener.onItemClick(position, itemList[position])
        }
    }

    override fun getItemViewType(position: Int): Int = position
}
