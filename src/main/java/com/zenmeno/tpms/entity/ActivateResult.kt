/*
 * Mutable record of one sensor activation result. The id and reading fields default to -999 while
 * the four voltages default to 0. The title strings, show-style values, selection flag and
 * position describe how the result is presented. copyValue takes over the reading and status
 * fields from another result and leaves the presentation fields as they were.
 */
package com.zenmeno.tpms.entity

 class ActivateResult {
    var sensorId: Long = -999L
    var sensorOldId:Long=-999L
    var temperature:Int=-999
    var pressure:Int=-999
    var lowVoltageWarningValue:Int=-999
    var voltage1 = 0
    var voltage2 = 0
    var voltage3 = 0
    var voltage4 = 0
    var highFrequencyLearning:ByteArray? = null
    var isFail:Boolean=false
    var isTips:Boolean=false
    var errorMsg=""
    var positionTitle: String =""
    var oldSensorIdTitle: String =""
    var sensorIdTitle: String =""
    var temperatureTitle: String =""
    var pressureTitle: String =""
    var electricTitle: String =""
    var temperatureShowStyle=0
    var pressureShowStyle=0
    var idShowStyle=0
    var isSelected=false
    var position=0
    /**
     * highFrequencyLearning is assigned by reference, not copied, so later edits to that array
     * appear in both objects.
     */
    fun copyValue(entity: ActivateResult){
        sensorId=entity.sensorId
        sensorOldId=entity.sensorOldId
        temperature=entity.temperature
        pressure=entity.pressure
        lowVoltageWarningValue=entity.lowVoltageWarningValue
        voltage1=entity.voltage1
        voltage2=entity.voltage2
        voltage3=entity.voltage3
        voltage4=entity.voltage4
        highFrequencyLearning=entity.highFrequencyLearning
        isFail=entity.isFail
        isTips=entity.isTips
        errorMsg=entity.errorMsg
    }
}
