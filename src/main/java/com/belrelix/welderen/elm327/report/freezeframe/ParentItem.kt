/*
 * BaseItem that can nest child entries through a nullable sub list.
 */
package com.belrelix.welderen.elm327.report.freezeframe

import com.belrelix.welderen.elm327.report.BaseItem

class ParentItem : BaseItem(){
    var sub: ArrayList<BaseItem>? = null
}
