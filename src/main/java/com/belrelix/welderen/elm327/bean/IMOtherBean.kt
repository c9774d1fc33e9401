/*
 * Holds a type code, an optional title and a mutable list of value entries.
 */
package com.belrelix.welderen.elm327.bean

class IMOtherBean(type:Int, val title:String? = null):IMBBase(type) {
    val others = mutableListOf<IMValueBean>()
}
