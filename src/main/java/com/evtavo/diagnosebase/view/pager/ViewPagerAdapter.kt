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

    override fun destroyItem(arg0: View, arg1: Int, arg2: Any) {
        (arg0 as ViewPager).removeView(arg2 as View?)
    }

    override fun getCount(): Int {
        return pageViews.size
    }

    override fun getItemPosition(`object`: Any): Int {
        return super.getItemPosition(`object`)
    }

    override fun getPageTitle(position: Int): CharSequence {
        return "" + position
    }

    @Deprecated("Deprecated in Java")
    override fun instantiateItem(arg0: View, arg1: Int): Any {
        Log.d(TAG, "instantiateItem enter.")
        val childView = pageViews[arg1]

        // A view can have only one parent, so the page is first detached from wherever it still
        // sits; without this, adding it to the pager again throws.
        val viewParent = childView.parent
        val viewGroup = if (viewParent is ViewGroup) viewParent else null
        // 解决重复添加问题
        Log.d(TAG, "viewGroup=$viewGroup,arg1=$arg1,childView=$childView")
        viewGroup?.removeView(childView)
        (arg0 as ViewPager).addView(pageViews[arg1], 0)
        return pageViews[arg1]
    }

    override fun isViewFromObject(arg0: View, arg1: Any): Boolean {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough here.
        return arg0 === arg1
    }

    override fun saveState(): Parcelable? {
        return null
    }

    companion object {
        private const val TAG = "ViewPagerAdapter"
    }

}
