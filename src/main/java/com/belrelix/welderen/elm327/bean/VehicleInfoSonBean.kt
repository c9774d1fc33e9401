/*
 * Holds one title and value string pair; both are non-null and can be reassigned after
 * construction.
 */
package com.belrelix.welderen.elm327.bean

/**
 * 保存一个车辆信息组合体的子项
 */
class VehicleInfoSonBean(
    mTitle: String,
    mValue: String,
) {
    var mTitle: String
    var mValue: String

    init {
        this.mTitle = mTitle
        this.mValue = mValue
    }
}
