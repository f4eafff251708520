package com.fenvoro.im.module.dynamic.ui

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * A grid that sizes to all its rows, for picture pickers laid inside scrolling pages.
 */
class FullyGridLayoutManager(context: Context, spanCount: Int, orientation: Int, reverseLayout: Boolean) :
    GridLayoutManager(context, spanCount, orientation, reverseLayout) {

    override fun isAutoMeasureEnabled(): Boolean = true

    override fun canScrollVertically(): Boolean = false
}
