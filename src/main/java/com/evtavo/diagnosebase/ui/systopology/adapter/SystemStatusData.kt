/*
 * Holds one system's row state for an expandable list, implementing BRV's ItemExpand so the
 * adapter can fold and unfold its group. updateSystemStatusData copies fields from a
 * BasicSysListTopSystemInfoBean into this same instance and returns it, so callers can refresh an
 * existing item in place.
 */
package com.evtavo.diagnosebase.ui.systopology.adapter

import com.renvenix.diagnosemodule.bean.SysListTopViewData.BasicSysListTopSystemInfoBean
import com.drake.brv.item.ItemExpand

data class SystemStatusData(
    var systemName: String = "",
    var systemId: String = "",
    var faultCodeCount: Int = 0,
    var scanStatus: Int = BasicSysListTopSystemInfoBean.STATUS_NOT_SCAN,
    var isScanning: Boolean = false,
    var checked: Boolean = false,
    override var itemExpand: Boolean = false,
    override var itemGroupPosition: Int = 0,
    override var itemSublist: List<Any>? = null
) : ItemExpand {
    /**
     * Group position and sublist default to the current values, but itemExpand defaults to false,
     * so each refresh collapses the item unless the caller passes true.
     */
    fun updateSystemStatusData(
        data: BasicSysListTopSystemInfoBean,
        itemGroupPosition: Int = this.itemGroupPosition,
        itemSublist: List<Any>? = this.itemSublist,
        itemExpand: Boolean = false
    ): SystemStatusData {
        this@SystemStatusData.systemName = data.systemName
        this@SystemStatusData.systemId = data.systemID
        this@SystemStatusData.scanStatus = data.scanStatus
        this@SystemStatusData.isScanning = data.isScanning
        this@SystemStatusData.checked = data.isbChoice()
        // The count is the fault code list's size, so a system with three fault entries shows 3.
        this@SystemStatusData.faultCodeCount = data.systemFaultCodeBean.size
        this@SystemStatusData.itemGroupPosition = itemGroupPosition
        this@SystemStatusData.itemSublist = itemSublist
        this@SystemStatusData.itemExpand = itemExpand
        return this
    }
}
