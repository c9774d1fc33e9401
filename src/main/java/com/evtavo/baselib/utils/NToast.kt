package com.evtavo.baselib.utils

import android.content.Context
import android.widget.Toast

/** Short toasts of the battery tester; a null context shows nothing. */
object NToast {
    @JvmStatic
    fun shortToast(context: Context?, msg: String?) {
        if (context != null && msg != null) Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun shortToast(context: Context?, resId: Int) {
        if (context != null) shortToast(context, context.getString(resId))
    }
}
