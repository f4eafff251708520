package com.fenvoro.im.module.myself.helper

/**
 * Told by BankcardItemTouchCallback when a row is dragged to another place.
 */
interface ItemTouchStatusListener {
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean
}
