/*
 * Caches common dp sizes as whole pixel counts, each converted by SystemUtil.dp2px on first read
 * and then reused.
 */
package com.evtavo.baseres.constant

import com.evtavo.baseres.util.SystemUtil

object DpConstant {
    /**
     * Lazy delegation defers conversion until first access, so the pixel value is fixed from then
     * on.
     */
    val dp1InPx: Int by lazy { SystemUtil.dp2px(1f) }
    val dp5InPx: Int by lazy { SystemUtil.dp2px(5f) }
    val dp6InPx: Int by lazy { SystemUtil.dp2px(6f) }
    val dp10InPx: Int by lazy { SystemUtil.dp2px(10f) }
    val dp12InPx: Int by lazy { SystemUtil.dp2px(12f) }
    val dp15InPx: Int by lazy { SystemUtil.dp2px(15f) }
    val dp20InPx: Int by lazy { SystemUtil.dp2px(20f) }
    val dp30InPx: Int by lazy { SystemUtil.dp2px(30f) }
    val dp40InPx: Int by lazy { SystemUtil.dp2px(40f) }
}
