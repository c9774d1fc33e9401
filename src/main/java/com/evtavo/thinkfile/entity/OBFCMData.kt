package com.evtavo.thinkfile.entity

//查询OBFCM输出
data class OBFCMData(
    var dsname: String? = null,
    var value: String? = null,
    var snme: String? = null,
)
