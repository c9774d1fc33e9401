package com.evtavo.thinkfile.entity

//子数据流
data class SubDataStream(
    var subId: String,
    var subTitle: String,
    var subUnit: String,
    var subValue: String,
    var subTime: String )
