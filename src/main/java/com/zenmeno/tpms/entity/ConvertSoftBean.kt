/*
 * Copies fields from three software or firmware record types into one mutable bean. Each convert
 * overload fills only its own subset of fields, clears the selection flag and returns the same
 * instance so calls can be chained.
 */
package com.zenmeno.tpms.entity

import com.zenmeno.tpms.entity.soap.X431PadSoft

class ConvertSoftBean {

    var fileSize = ""
    var softName = ""
    var versionNo = ""
    var isCheck = false
    var downloadLink = ""

    var serverCurrentTime = ""
    var freeUseEndTime = ""
    var freeEndTime = ""
    var lanId = ""
    var progress = 0
    var status = 0
    var versionDetailId = ""
    var diagVehicleType = ""
    var softId = ""
    var softApplicableArea = ""
    var softUpdateTime = ""
    var refType = ""
    var softPackageID = ""
    var softConfId = ""
    /**
     * Only five fields are overwritten here, so downloadLink and the other fields keep whatever
     * values they already held.
     */
    fun convert(x431PadSoft: X431PadSoft): ConvertSoftBean {
        this.diagVehicleType = x431PadSoft.diagVehicleType
        this.fileSize = x431PadSoft.fileSize
        this.softName = x431PadSoft.softName
        this.versionDetailId = x431PadSoft.versionDetailId
        this.versionNo = x431PadSoft.versionNo
        isCheck = false
        return this
    }

    /**
     * versionDetailId is turned into text here, and diagVehicleType is not copied, so a reused
     * bean keeps its old value.
     */
    fun convert(firmwareBean: FirmwareBean): ConvertSoftBean {
        this.fileSize = firmwareBean.fileSize
        this.softName = firmwareBean.softName
        this.versionDetailId = firmwareBean.versionDetailId.toString()
        this.versionNo = firmwareBean.versionNO
        isCheck = false
        return this
    }

    /**
     * fileSize is converted to text, and versionDetailId is not set by this overload.
     */
    fun convert(softBean: SoftBean): ConvertSoftBean {
        fileSize = softBean.fileSize.toString()
        softName = softBean.softName
        downloadLink = softBean.downloadLink
        versionNo = softBean.versionNo
        diagVehicleType = softBean.diagVehicleType
        isCheck = false
        return this
    }
}
