/*
 * Runs func only when Util.isNetworkConnected reports a connection and otherwise toasts net_error.
 * Because the function is inline, a return inside func returns from the caller.
 */
package com.evtavo.baseres.expand

import android.content.Context

import com.evtavo.baseres.log.Util
import com.evtavo.baseres.util.ToastUtil
import com.evtavo.tt.baseres.R

inline fun checkNetwork(context: Context, func: () -> Unit) {
    if (Util.isNetworkConnected(context)) {
        func()
    } else {
        ToastUtil.show(R.string.net_error)
    }
}
