/*
 * Pairs a nullable title with a caller-supplied mutable list of VehicleInfoSonBean entries, stored
 * as passed.
 */
package com.belrelix.welderen.elm327.bean

/**
 * 保存一个车辆信息组合体
 */
class VehicleInfoBean(
    mTitle: String?,
    mValues: MutableList<VehicleInfoSonBean>,
) {
    var mTitle: String?
    val mValues: MutableList<VehicleInfoSonBean>

    init {
        this.mTitle = mTitle
        this.mValues = mValues
    }
}
