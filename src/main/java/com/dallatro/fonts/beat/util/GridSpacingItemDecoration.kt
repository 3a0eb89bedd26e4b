/*
 * Offsets come from the item's adapter position alone.
 */
package com.dallatro.fonts.beat.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Even gaps between the cells of a grid with spanCount columns; no outer gap. */
class GridSpacingItemDecoration(private val spanCount: Int, private val horizontal: Int, private val vertical: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        // Example: with spanCount 3 and horizontal 30, columns 0, 1 and 2 get left 0, 10 and 20
        // and right 20, 10 and 0. Adjacent cells are therefore 30 px apart, and each cell loses 20
        // px of width.
        outRect.left = column * horizontal / spanCount
        outRect.right = horizontal - (column + 1) * horizontal / spanCount
        // Items in the first row get no top gap.
        outRect.top = if (position >= spanCount) vertical else 0
    }
}
