/*
 * Pages through a list of fragments supplied by the caller, reporting the list's size as the page
 * count and returning the fragment at each position.
 */
package com.im.sdk.base.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

open class MyCommonPagerAdapter(fm: FragmentManager,fragments : ArrayList<Fragment>) : FragmentPagerAdapter(fm) {

    private var mFragments: ArrayList<Fragment> = ArrayList()

    init {
        // The caller's list itself is kept, not a copy, so its current size decides each getCount
        // result.
        mFragments = fragments
    }

    override fun getCount(): Int {
        return mFragments.size
    }

    override fun getItem(position: Int): Fragment {
        // A position outside the list throws IndexOutOfBoundsException.
        return mFragments[position]
    }

}
