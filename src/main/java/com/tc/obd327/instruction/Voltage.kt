/*
 * Provides voltage AT command texts; the calibration lambda joins its two arguments with no
 * separator, so "12" and "34" give "AT CV 1234".
 */
package com.tc.obd327.instruction

import kotlin.jvm.JvmField

object Voltage {

    @Deprecated("")
    @JvmField
    val readVoltage = "AT RV"

    @Deprecated("")
    @JvmField
    val calibrateVoltage = { ddh: String, ddl: String ->
        "AT CV $ddh$ddl"
    }
}
