package com.fenvoro.im.module.home.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * The home pager: pages change only through the bottom tabs, so swipes are not taken.
 */
class MyViewPage @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    var isScrollable = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        isScrollable && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent): Boolean =
        isScrollable && super.onTouchEvent(ev)
}
