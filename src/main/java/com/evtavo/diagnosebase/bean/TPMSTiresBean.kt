/*
 * Holds one tyre's TPMS reading as strings: raw hex IDs, temperature and pressure, plus decimal,
 * Fahrenheit, psi and bar copies that the setter extensions keep filled.
 */
package com.evtavo.diagnosebase.bean

data class TPMSTiresBean(
    var pos: String = "",
    var sensor_id: String = "",
    var ecuId: String = "",
    var temperature: String = "",
    var pressure: String = "",
    var batteryStatus: String = "",
    var rate: String = "",
    var status: String = "1",
    var sensor_id_dec: String = "",
    var ecuId_dec: String = "",
    var temperature_imperial: String = "", // 单位F
    var pressure_psi: String = "",  // 单位Psi
    var pressure_bar: String = ""  // 单位Bar
) {


}
