/*
 * Extension functions format a TPMSTiresBean for a chosen display unit and write raw readings
 * while keeping the derived fields in step. Getters convert on demand from raw hex IDs, Celsius
 * temperature and kPa pressure, and pass an empty value through unchanged. Setters store the raw
 * value and recompute the matching derived fields, so those fields stay consistent only when
 * written through these setters.
 */
@file:JvmName("TPMSTiresBeanKt")

package com.evtavo.diagnosebase.bean

import android.text.TextUtils
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 获取传感器id
 */
fun TPMSTiresBean.getSensorId(unit:String):String{
    if (TextUtils.isEmpty(sensor_id)){
        return sensor_id
    }
    if (unit=="ID(HEX)"){
        return sensor_id
    }
    // Any unit other than the hex label parses the ID as base 16, so "1A" becomes "26"; non-hex
    // text throws NumberFormatException.
    return sensor_id.toLong(16).toString()
}

fun TPMSTiresBean.getPressure(unit: String):String{
    if (TextUtils.isEmpty(pressure)){
        return pressure
    }
    return when(unit){
        "Psi"->{
            val temp = BigDecimal(pressure.toDouble()*0.145)
            val p = temp.setScale(2, RoundingMode.HALF_UP)
            // Calling toPlainString after stripTrailingZeros keeps whole results such as 100 from
            // printing as 1E+2.
            return p.stripTrailingZeros().toPlainString()
        }
        "Bar"->{
            val temp = BigDecimal(pressure.toDouble()*0.01)
            // Worked example for Bar: 230 kPa gives 2.3000000000000003, which rounds half-up to
            // 2.30 and prints as "2.3".
            val p = temp.setScale(2, RoundingMode.HALF_UP)
            return p.stripTrailingZeros().toPlainString()
        }
        "kPa"->{
            return pressure
        }
        else -> {
            return pressure
        }
    }
}

fun TPMSTiresBean.getEcuId(unit: String):String{
    if (TextUtils.isEmpty(ecuId)){
        return ecuId
    }
    if (unit=="ECU ID(HEX)"){
        return ecuId
    }
    return ecuId.toLong(16).toString()
}

fun TPMSTiresBean.getTemperature(unit: String):String{
    if (TextUtils.isEmpty(temperature)){
        return temperature
    }
    return if (unit=="℃"){
        return temperature
    }else{
        // Any unit other than ℃ gives Fahrenheit, so 25 becomes 77.0, then 77.00, and prints as
        // "77".
        val temp = BigDecimal(temperature.toDouble()*1.8+32)
        val p = temp.setScale(2, RoundingMode.HALF_UP)
        p.stripTrailingZeros().toPlainString()
    }
}

fun TPMSTiresBean.setSensorId(value:String){
    sensor_id = value
    // The decimal copy is rebuilt on every write, and an empty ID is copied through without being
    // parsed.
    sensor_id_dec = if (!TextUtils.isEmpty(sensor_id)){
        sensor_id.toLong(16).toString()
    }else{
        sensor_id
    }
}

fun TPMSTiresBean.setEcuId(value:String){
    this.ecuId = value
    ecuId_dec = if (!TextUtils.isEmpty(ecuId)){
        ecuId.toLong(16).toString()
    }else{
        ecuId
    }
}

fun TPMSTiresBean.setTemperature(value:String){
    temperature = value
    temperature_imperial = if (TextUtils.isEmpty(temperature)){
        temperature
    }else{
        val temp = BigDecimal(temperature.toDouble()*1.8+32)
        val p = temp.setScale(2, RoundingMode.HALF_UP)
        p.stripTrailingZeros().toPlainString()
    }
}

fun TPMSTiresBean.setPressure(value:String){
    this.pressure = value
    pressure_psi = if (TextUtils.isEmpty(this.pressure)){
        this.pressure
    }else{
        val temp = BigDecimal(this.pressure.toDouble()*0.145)
        val p = temp.setScale(2, RoundingMode.HALF_UP)
        p.stripTrailingZeros().toPlainString()
    }

    pressure_bar = if (!TextUtils.isEmpty(this.pressure)){
        val temp = BigDecimal(this.pressure.toDouble()*0.01)
        val p = temp.setScale(2, RoundingMode.HALF_UP)
        p.stripTrailingZeros().toPlainString()
    }else{
        this.pressure
    }
}
