/*
 * Holds one deprecated fixed AT command string.
 */
package com.tc.obd327.instruction

import kotlin.jvm.JvmField

object Other {

    @Deprecated("")
    @JvmField
    val readSleepInputLevel = "AT IGN"
}
