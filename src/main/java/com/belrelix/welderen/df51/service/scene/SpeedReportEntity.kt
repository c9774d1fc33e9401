/*
 * Holds one report row, filled by Gson from a speed-clock report's data JSON.
 */
package com.belrelix.welderen.df51.service.scene

class SpeedReportEntity {
    var time: String = ""
    var speed: String = ""
    var horsepower: String = ""
    var torque: String = ""
    var engineRPM: String = ""
    var title: String? = ""

}
