package com.evtavo.baselib.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object ActivityUtils {
    /** Puts the fragment into the container view of the activity. */
    @JvmStatic
    fun addFragmentToActivity(fragmentManager: FragmentManager, fragment: Fragment, frameId: Int) {
        fragmentManager.beginTransaction().add(frameId, fragment).commit()
    }
}
