/*
 * Supplies a ViewPager2 with two pages, contacts first and then mine, hosted by an
 * AppCompatActivity. The page count comes from the size of mFragmentList, while createFragment
 * builds a fresh fragment for each requested position.
 */
package com.evtavo.thinkim.adapter

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.evtavo.thinkim.ui.fragment.ContactFragment
import com.evtavo.thinkim.ui.fragment.MineFragment
import com.evtavo.thinkim.ui.fragment.ThinkIMBaseFragment

class BottomViewAdapter(activity: AppCompatActivity) : FragmentStateAdapter(activity) {

    /**
     * The instances added here only set the item count; createFragment never returns them.
     */
    private val mFragmentList: MutableList<ThinkIMBaseFragment<*>> = ArrayList()

    init {
        mFragmentList.add(ContactFragment())
        mFragmentList.add(MineFragment())
    }

    override fun getItemCount(): Int {
        return mFragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        // Builds a new instance on each call, in the same order as mFragmentList.
        return when (position) {
            // Any position other than 0 yields a MineFragment.
            0 -> ContactFragment()
            else -> MineFragment()
        }
    }
}
