/*
 * Shows toasts. The show overloads use the caller's context and the short duration; showLong uses
 * the application context, so it needs none passed in.
 */
package com.evtavo.baisc.utils

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import com.blankj.utilcode.util.Utils

/**
 * Short and long toasts for the diagnosis and account screens.
 */
object ToastUtil {
    fun show(context: Context, message: CharSequence?) {
        // A null message shows an empty toast.
        Toast.makeText(context, message ?: "", Toast.LENGTH_SHORT).show()
    }

    fun show(context: Context, @StringRes messageRes: Int) {
        Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show()
    }

    fun showLong(message: CharSequence?) {
        Toast.makeText(Utils.getApp(), message ?: "", Toast.LENGTH_LONG).show()
    }
}
