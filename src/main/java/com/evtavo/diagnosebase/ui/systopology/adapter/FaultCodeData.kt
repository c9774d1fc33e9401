/*
 * Holds the display fields of one fault code plus its list and group positions, refreshed in place
 * from a BasicFaultCodeBean.
 */
package com.evtavo.diagnosebase.ui.systopology.adapter

import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean

data class FaultCodeData(
    var title: String = "",
    var context: String = "",
    var status: String = "",
    var help: String = "",
    var position: Int = 0,
    var itemGroupPosition: Int = 0,
) {
    /**
     * Overwrites every field on this same instance and returns it for chaining, and omitted
     * positions keep their current values.
     */
    fun updateFaultCodeData(
        data: BasicFaultCodeBean,
        position: Int = this.position,
        itemGroupPosition: Int = this.itemGroupPosition
    ): FaultCodeData {
        this.title = data.title
        this.context = data.context
        this.status = data.status
        this.help = data.help
        this.position = position
        this.itemGroupPosition = itemGroupPosition
        return this
    }
}
