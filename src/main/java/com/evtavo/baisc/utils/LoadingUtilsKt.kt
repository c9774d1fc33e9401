/*
 * Manages each owner's popup stored in LoadingUtils.map. initLoading must run first; without it
 * showLoading and hideLoading find nothing and do nothing. destroyLoading dismisses the popup and
 * drops the entry.
 */
@file:JvmName("LoadingUtilsKt")

package com.evtavo.baisc.utils

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.evtavo.baisc.base.mvvm.xpopup.ext.showPopup

fun LifecycleOwner.showLoading(
    message: String = "",
    closeListener: ((loadingPopup: LoadingPopup) -> Unit)? = null,
    showClose: Boolean = true,
    isDismissOnTouchOutside: Boolean = true
) {
    val popup = LoadingUtils.map[this]
    popup?.loadingListener = closeListener
    popup?.showClose = showClose

    // An empty message leaves the current text unchanged.
    if (message.isNullOrEmpty().not()) {
        popup?.messageTips = message
    }
    popup?.showPopup(isDismissOnTouchOutside)
    LogUtils.e("Forgone", "showLoading: true")
}

fun LifecycleOwner.hideLoading() {
    LoadingUtils.map[this]?.dismiss()
}

fun LifecycleOwner.initLoading(context: Context) {
    // A repeated call replaces the stored popup without dismissing the previous one.
    LoadingUtils.map[this] = LoadingPopup(context)
}

fun LifecycleOwner.destroyLoading() {
    LoadingUtils.map[this]?.dismiss()
    LoadingUtils.map.remove(this)
}
