/*
 * Caches pixel sizes of dp and sp dimension resources, read from the resources of the activity on
 * top when DimenUtils is first accessed. The dp values are truncated integer pixel offsets. The sp
 * values are floats scaled by the font-size setting in effect at that moment.
 */
package com.evtavo.baseres.util

import com.blankj.utilcode.util.ActivityUtils
import com.evtavo.tt.baseres.R

object DimenUtils {

    /**
     * All properties initialize together on first access, so a top activity must exist then. Later
     * configuration changes don't update these values.
     */
    val dp200 = ActivityUtils.getTopActivity().resources.getDimensionPixelOffset(R.dimen.dp_200)
    val dp96 = ActivityUtils.getTopActivity().resources.getDimensionPixelOffset(R.dimen.dp_96)
    val dp90 = ActivityUtils.getTopActivity().resources.getDimensionPixelOffset(R.dimen.dp_90)
    val dp120 = ActivityUtils.getTopActivity().resources.getDimensionPixelOffset(R.dimen.dp_120)
    val dp60 = ActivityUtils.getTopActivity().resources.getDimensionPixelOffset(R.dimen.dp_60)
    val dp128 = ActivityUtils.getTopActivity().resources.getDimensionPixelOffset(R.dimen.dp_128)
    val dp80 = ActivityUtils.getTopActivity().resources.getDimensionPixelOffset(R.dimen.dp_80)
    val dp15 = ActivityUtils.getTopActivity().resources.getDimensionPixelOffset(R.dimen.dp_15)
    val dp10 = ActivityUtils.getTopActivity().resources.getDimensionPixelOffset(R.dimen.dp_10)
    val dp5 = ActivityUtils.getTopActivity().resources.getDimensionPixelOffset(R.dimen.dp_5)

    val sp14 = ActivityUtils.getTopActivity().resources.getDimension(R.dimen.sp_14)
    val sp18 = ActivityUtils.getTopActivity().resources.getDimension(R.dimen.sp_18)
    val sp20 = ActivityUtils.getTopActivity().resources.getDimension(R.dimen.sp_20)
}
