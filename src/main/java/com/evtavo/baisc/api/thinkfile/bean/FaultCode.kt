/*
 * Holds one system's fault report as parsed by Gson: its DTC list, several data stream groups and
 * an optional OBD scan result.
 */
package com.evtavo.baisc.api.thinkfile.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson fills datastreams from either the "datastreams" or the "dataStream" JSON key; the other
 * lists have no default.
 */
data class FaultCode(

    var nameId:String,
    var system:String,
    var systemUid:String,
    var displayNo:Int,
    var isNewSys:Int,
    var dtcs:List<Dtc> = mutableListOf()  ,
    @SerializedName(value = "datastreams",alternate = ["dataStream"]) var datastreams: List<DataStream>     ,
    var freezeFrame: List<DataStream>     ,  //定格数据
    var o2SensorMonitor: List<DataStream> ,  //氧气监测器
    var onboardMonitorTest: List<DataStream>,//车辆自检结果
    var vehicleInformation: List<DataStream>,  //车辆信息
    var obdScan: ObdScan?
)
