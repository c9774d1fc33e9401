/*
 * Serves a fixed list of prebuilt page views to a ViewPager, where each page object is the view
 * itself. Creating a page adds its view to the pager, destroying a page removes it, and an
 * identity check matches views to pages. Titles default to the position number, and no state is
 * saved.
 */
package com.evtavo.diagnosebase.view.pager

import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import java.util.ArrayList

/**
 * 简单修改的ViewPager适配器
 */
open class ViewPagerAdapter(var pageViews: ArrayList<View>) : PagerAdapter() {

    override fun destroyItem(container: View, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as View?)
    }

    override fun getCount(): Int {
        return pageViews.size
    }

    override fun getItemPosition(`object`: Any): Int {
        return super.getItemPosition(`object`)
    }

    override fun getPageTitle(position: Int): CharSequence {
        // For example, position 3 gives the title "3".
        return "" + position
    }

    @Deprecated("Deprecated in Java")
    override fun instantiateItem(container: View, position: Int): Any {
        Log.d(TAG, "instantiateItem enter.")
        val childView = pageViews[position]

        // A view that still has a parent would throw when added again, so it is first detached
        // from that parent, which may be this same pager.
        val viewParent = childView.parent
        val viewGroup = if (viewParent is ViewGroup) viewParent else null
        // 解决重复添加问题
        Log.d(TAG, "viewGroup=$viewGroup,position=$position,childView=$childView")
        viewGroup?.removeView(childView)
        (container as ViewPager).addView(pageViews[position], 0)
        return pageViews[position]
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun saveState(): Parcelable? {
        return null
    }

    companion object {
        private const val TAG = "ViewPagerAdapter"
    }

}
