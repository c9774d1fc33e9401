/*
 * BaseItem that adds min and max text, an optional child list, and an Int normal that starts at
 * -1.
 */
package com.belrelix.welderen.elm327.report.o2

import com.belrelix.welderen.elm327.report.BaseItem

class O2ParentItem : BaseItem(){
    var min: String? = null
    var max: String? = null
    var sub: ArrayList<BaseItem>? = null
    var normal: Int = -1
}
