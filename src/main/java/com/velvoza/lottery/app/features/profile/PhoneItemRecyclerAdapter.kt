/*
 * Shows a list of phone number strings, building each row with PhoneViewHolder.create and passing
 * the string at that position to bind.
 */
package com.velvoza.lottery.app.features.profile

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class PhoneItemRecyclerAdapter(private val itemList: List<String>) :
    RecyclerView.Adapter<PhoneViewHolder>() {
    /**
     * Returning the position gives each row its own view type, so a holder is reused only for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount() = itemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhoneViewHolder {
        return PhoneViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: PhoneViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

}
