/*
 * Holds one software entry's name, version, pricing, purchase flags and download link, which
 * kotlinx.serialization can decode and Java object serialization can also handle.
 */
package com.evtavo.baisc.api.download.bean

import kotlinx.serialization.Serializable

/**
 * Only the numeric fields have defaults, so kotlinx decoding fills absent numeric keys with zero
 * but fails when any String field is missing.
 */
@Serializable
data class DiagSoftList(
    var fileSize:Long = 0,
    var softName:String,
    var versionDetailId:String,
    var versionNo:String,
    var softApplicableAreaId:String,
    var serverCurrentTime:String,
    var freeUseEndTime:String,
    var softPackageID:String,
    var sonSoftPackageID:String,
    var purchased:Int = 0,
    var price:Double = 0.0,
    var currencyId:Int = 0,
    var isFree:Int = 0,
    var is_free:Int = 0,
    var isHotModel:Int = 0,
    var isSelect:Int = 0,
    var downloadLink:String,
    var zyVersion:String,
    var sku:String,
    var plus_price:Double = 0.0,
    var plus_sku:String,
    var cloudSoftName:String,
):java.io.Serializable
