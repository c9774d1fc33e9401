/*
 * Mutable settings-row model holding name, subName, picture and background ints, plus display
 * flags, per-side gaps and info text that are set after construction.
 */
package com.zenmeno.tpms.entity

class UniversalSettingEntity constructor(var name: String, var subName: String, var pic: Int = 0, var background: Int = 0) {
    /**
     * All text empty, pic and background zero.
     */
    constructor() : this("", "", 0) {}
    constructor(name: String, pic: Int = 0, background: Int = 0) : this(name, "", pic, background) {}
    //新提示红点
    var showNew = false
    var showArrowRight = true

    //是否大图
    var largeImg = false

    //布局ARGIN 可设置四个方向
    var gapLeft = 0
    var gapRight = 0
    var gapTop = 0
    var gapBottom = 0
    var info: String = ""
}
