/*
 * Holds the descriptive fields of one sample data stream file together with its recorded rows in
 * arrData, all mutable with empty or zero defaults.
 */
package com.evtavo.diagnosebase.bean

import com.renvenix.diagnosemodule.bean.BasicSampleDataStreamBean

/**
 * As a data class, equals and hashCode compare every constructor field, including the whole
 * arrData list; Java serialization also writes each arrData element.
 */
data class SampleDSFileInfo(

    var srcSerialNo:String="",//data stream soft serial no

    var softPackageId: String="",

    var dataVersion: String="",

    var fileName: String="",

    var sysNameId:String="",

    var vehicleSoftName:String="",

    var createDate: Long=0,

    var sysName: String="",

    var model:String="",

    var year: String="",

    var vin:String="",

    var isCheck: Boolean=false,

    var systemUuid: String="",

    var language: String="",

    var statusType:Int=1,

    var arrData: MutableList<BasicSampleDataStreamBean> = mutableListOf(),

    ):java.io.Serializable
