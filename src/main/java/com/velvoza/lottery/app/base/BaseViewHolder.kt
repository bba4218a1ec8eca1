/*
 * An open RecyclerView view holder base that adds nothing beyond the wrapped view.
 */
package com.velvoza.lottery.app.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
}
