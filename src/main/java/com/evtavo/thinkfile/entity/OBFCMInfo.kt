package com.evtavo.thinkfile.entity

//查询OBFCM输出
data class OBFCMInfo(
    var OBFCM: String? = null,
    var data: ArrayList<OBFCMData> = ArrayList(),
)
