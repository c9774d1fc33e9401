package com.evtavo.baisc.utils

import androidx.lifecycle.LifecycleOwner

/**
 * Keeps one loading popup per lifecycle owner, from initLoading until destroyLoading removes it.
 */
internal object LoadingUtils {
    val map: MutableMap<LifecycleOwner, LoadingPopup> = HashMap()
}
