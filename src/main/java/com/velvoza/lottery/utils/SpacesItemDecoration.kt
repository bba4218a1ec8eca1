package com.velvoza.lottery.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps of [spacing] px between the items of a grid with [spanCount] columns; [includeEdge]
 * also puts the gap on the outer edges. In a horizontal list the gap goes between items on the x
 * axis only.
 */
class SpacesItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position, such as one being removed, keeps zero offsets.
        if (position == RecyclerView.NO_POSITION) return

        val layoutManager = parent.layoutManager
        // GridLayoutManager is a LinearLayoutManager, so it has to be excluded here to take the
        // grid path below.
        if (layoutManager is LinearLayoutManager && layoutManager !is GridLayoutManager &&
            layoutManager.orientation == RecyclerView.HORIZONTAL
        ) {
            // Only the first item can lack a left gap, and only the last item gets a right gap,
            // and only with includeEdge.
            outRect.left = if (position > 0 || includeEdge) spacing else 0
            outRect.right = if (includeEdge && position == state.itemCount - 1) spacing else 0
            return
        }

        // Integer division splits each row's gaps evenly. With spanCount 3 and spacing 30,
        // includeEdge gives left/right of 30/10, 20/20 and 10/30, so every gap is 30. Without the
        // edge it gives 0/20, 10/10 and 20/0.
        val column = position % spanCount
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            // Only the first row gets a top gap. Every row gets a bottom gap, so rows are one
            // spacing apart.
            if (position < spanCount) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) outRect.top = spacing
        }
    }
}
