/*
 * Converts dp to pixels using the display density.
 */
package com.evtavo.diagnosebase.utils.extend

import android.view.View

fun View.dp2px(dpValue: Float): Int {
    val scale = context.resources.displayMetrics.density
    // Adding 0.5 rounds the result: 10dp at density 2.75 gives 27.5 + 0.5, which becomes 28.
    return (dpValue * scale + 0.5f).toInt()
}
