/*
 * Holds sensor supplier, frequency, component number, valve torque and print number, each
 * defaulting to empty.
 */
package com.zenmeno.tpms.entity

class ComponentInfo {
    //传感器供应商
    var sensorSupplier = ""

    //传感器支持频率
    var sensorFrequency = ""

    //传感器元件号
    var sensorComponentNum = ""

    //轮胎气门嘴装配扭矩值
    var sensorTorqueValue = ""

    //传感器打印编号
    var sensorPrintNumber = ""
}
