/*
 * Links a tab group and a ViewPager both ways: a selected tab moves the pager to its index, and a
 * selected page selects the tab at that position.
 */
@file:JvmName("HorizontalTabGroupKt")

package com.evtavo.baisc.widget

import androidx.viewpager.widget.ViewPager

fun HorizontalTabGroup.bindViewPager(viewPager: ViewPager) {
    setTabSelectChangeListener {
        viewPager.setCurrentItem(it)
    }
    viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {

        }

        override fun onPageSelected(position: Int) {
            selectTab(position)
        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    })
}
