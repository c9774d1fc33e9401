package com.evtavo.baseres.util

import android.widget.Toast
import androidx.annotation.StringRes
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils

/**
 * Toasts of the TPMS and older screens; an error shows as a long toast. A null message shows nothing.
 */
object ToastUtil {
    fun show(message: String?) {
        if (message != null) ThreadUtils.runOnUiThread { Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT).show() }
    }

    fun show(@StringRes messageRes: Int) = show(Utils.getApp().getString(messageRes))

    fun showError(message: String?) {
        if (message != null) ThreadUtils.runOnUiThread { Toast.makeText(Utils.getApp(), message, Toast.LENGTH_LONG).show() }
    }

    fun showError(@StringRes messageRes: Int) = showError(Utils.getApp().getString(messageRes))
}
