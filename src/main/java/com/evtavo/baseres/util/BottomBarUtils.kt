/*
 * Consumes long-clicks on every item of a bottom navigation bar so that pressing and holding does
 * nothing; it assumes the bar's first child is the menu view.
 */
package com.evtavo.baseres.util

import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView

object BottomBarUtils {

    fun BottomNavigationView.clearToast() {
        val menuView = getChildAt(0) as BottomNavigationMenuView
        for (i in 0 until menuView.childCount) {
            val itemView = menuView.getChildAt(i)
            // 返回true表示事件被消费
            itemView.setOnLongClickListener { true }

        }
    }
}
