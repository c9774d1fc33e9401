/*
 * Leaf BaseItem with min and max strings, and with normal starting at -1.
 */
package com.belrelix.welderen.elm327.report.o2

import com.belrelix.welderen.elm327.report.BaseItem

class O2SonItem : BaseItem(){
    var min: String? = null
    var max: String? = null
    var normal: Int = -1
}
