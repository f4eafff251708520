/*
 * Hooks bank-card rows into ItemTouchHelper: vertical drags are reported to the listener, which
 * returns whether the move was made, while left swipes are only drawn, clamped to swipeWidth, and
 * never finish.
 */
package com.fenvoro.im.module.myself.helper

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Bank-card rows: a long press drags a row to a new place; a left swipe slides the row by at most
 * swipeWidth and never removes it.
 */
class BankcardItemTouchCallback(
    private val listener: ItemTouchStatusListener,
    private val swipeWidth: Int
) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.LEFT)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = listener.onItemMove(viewHolder.adapterPosition, target.adapterPosition)

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    /**
     * With an unreachable threshold and escape velocity, a swipe can never complete, so onSwiped
     * stays empty and the row springs back on release.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = Float.MAX_VALUE

    override fun getSwipeEscapeVelocity(defaultValue: Float): Float = Float.MAX_VALUE

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        // dX is negative for a left swipe; with swipeWidth 200, a swipe of -350 is drawn at -200.
        // Drags pass dX through unchanged.
        val x = if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) dX.coerceAtLeast(-swipeWidth.toFloat()) else dX
        super.onChildDraw(c, recyclerView, viewHolder, x, dY, actionState, isCurrentlyActive)
    }
}
