package com.evtavo.baisc.api.thinkfile.bean

/**
 * 车辆信息
 */
data class CarInfo(
    var brand: String = "",//品牌
    var model: String = "",//型号
    var year: String = "",//年份
    var vin: String = "",// vin
    var plate: String = "",//车牌号
    var mileage: String = "",//里程
    var mileUnit: String = "",//里程单位
    var displacement: String = "",//排量
)
