/*
 * Holds one software version record for kotlinx.serialization as mutable properties. Each property
 * starts as an empty string or zero, so a key that is missing from the input keeps that default.
 * It is a plain class rather than a data class, so equals and hashCode compare by identity, and
 * toString is written by hand.
 */
package com.evtavo.baisc.api.user.bean

import kotlinx.serialization.Serializable

@Serializable
class SoftWareVersionBean {
    var softPackageID:String=""
    var softId:String=""
    var softName:String=""
    var lanId:String=""
    var freeUseEndTime:String=""
    var serverCurrentTime:String=""
    var versionDetailId:String=""
    var zyVersion:String=""
    var versionNo:String=""
    var innerVersion:Int=0
    var isNewPath:Int=0
    var diagVehicleType:String=""
    var softApplicableArea:String=""
    var softUpdateTime:String=""
    var is_high_level:String=""
    var expiration_end:String=""
    var price:Float=0.0f
    var diag_price: Float=0.0f
    var fullModelPrice: Float=0.0f
    var fullResetPrice:Float=0.0f
    var fullSoftwarePrice:Float=0.0f
    var parentSoftId:Int=0
    var parentSoftName:String=""
    var softNameCn:String=""
    var erpCode:String=""
    var isfree:Int=0
    var softType:Int=0
    var vehicleType:Int=0
    var purchase:Int=0
    var downloadLink:String=""
    var licenseUrls:String=""
    /**
     * Long rather than Int, so sizes above 2,147,483,647 bytes (about 2 GiB) fit without overflow.
     */
    var fileSize:Long=0L
    var priceUnit:Int=0
    var isRestrictions:String=""
    var softMd5:String=""
    var isFullReset:String=""
    var isFullModel4System:String=""
    var isFullModelFullSystem:String=""
    var isModelFullSystems:String=""
    var isTop:String=""

    /**
     * A new property shows up here only if it is added to this string by hand. String values are
     * wrapped in single quotes and numbers are not, so an empty string prints as ''.
     */
    override fun toString(): String {
        return "SoftWareVersionBean(softPackageID='$softPackageID', softId='$softId', softName='$softName', lanId='$lanId', freeUseEndTime='$freeUseEndTime', serverCurrentTime='$serverCurrentTime'," +
                " versionDetailId='$versionDetailId', zyVersion='$zyVersion', versionNo='$versionNo'," +
                " innerVersion=$innerVersion, isNewPath=$isNewPath, diagVehicleType='$diagVehicleType', softApplicableArea='$softApplicableArea', softUpdateTime='$softUpdateTime'," +
                " is_high_level='$is_high_level', expiration_end='$expiration_end', price=$price, diag_price=$diag_price, fullModelPrice=$fullModelPrice, fullResetPrice=$fullResetPrice, fullSoftwarePrice=$fullSoftwarePrice," +
                " parentSoftId=$parentSoftId, parentSoftName='$parentSoftName', softNameCn='$softNameCn', erpCode='$erpCode', isfree=$isfree, softType=$softType, vehicleType=$vehicleType," +
                " purchase=$purchase, downloadLink='$downloadLink', licenseUrls='$licenseUrls', fileSize=$fileSize, priceUnit=$priceUnit, isRestrictions='$isRestrictions'," +
                " softMd5='$softMd5', isFullReset='$isFullReset', isFullModel4System='$isFullModel4System', isFullModelFullSystem='$isFullModelFullSystem', isModelFullSystems='$isModelFullSystems'," +
                " isTop='$isTop')"
    }
}
