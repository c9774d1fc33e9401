/*
 * Adds page titles to the view-list adapter by looking up each page position in a names array.
 */
package com.evtavo.diagnosebase.view.pager

import android.view.View

import java.util.ArrayList

/**
 * 带有Title显示的ViewPager适配器（依赖ViewPagerAdapter的方法实现）
 */
class CustomizePagerAdapter(pageViews: ArrayList<View>, private val names: Array<String?>) : ViewPagerAdapter(pageViews) {

    override fun getPageTitle(position: Int): CharSequence {
        if (position >= names.size) {
            return "NULL TITLE"
        }
        // Positions past the array get a placeholder title, and null entries get an empty title.
        return names[position] ?: ""
    }

}
