/*
 * Pairs a pager tab's name with its fragment; icon and text-colour values stay null until set.
 */
package com.zenmeno.tpms.entity

import androidx.fragment.app.Fragment

class ViewPagerEntity(var name: String, var fragment: Fragment) {
    var normalIcon: Int? = null
    var selectedIcon: Int? = null
    var normalTextColor: Int? = null
    var selectedTextColor: Int? = null
}
