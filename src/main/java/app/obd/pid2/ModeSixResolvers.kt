/*
 * Registers a scaling.PidDefinition for each PID string from "01" to "FF" apart from "00" and the
 * other multiples of 0x20, making 248 registrations in ascending order, and PidFormatter files
 * this table under mode "06". The registry property returns the object itself typed as a
 * ResolverRegistry.
 */
package app.obd.pid2

import scaling.PidDefinition

import java.util.Locale

object ModeSixResolvers : ResolverRegistry() {

    // MonitorTestSence reads the table under this name.
    val registry: ResolverRegistry get() = this

    init {
        // Every PID from 01 to FF except multiples of 0x20
        for (i in 1..31) {
            var hex = Integer.toHexString(i)
            if (hex.length % 2 != 0) hex = "0$hex"
            register(PidDefinition(hex.uppercase(Locale.ROOT)))
        }
        for (i in 33..63) {
            var hex = Integer.toHexString(i)
            if (hex.length % 2 != 0) hex = "0$hex"
            register(PidDefinition(hex.uppercase(Locale.ROOT)))
        }
        for (i in 65..95) {
            var hex = Integer.toHexString(i)
            if (hex.length % 2 != 0) hex = "0$hex"
            register(PidDefinition(hex.uppercase(Locale.ROOT)))
        }
        for (i in 97..127) {
            var hex = Integer.toHexString(i)
            if (hex.length % 2 != 0) hex = "0$hex"
            register(PidDefinition(hex.uppercase(Locale.ROOT)))
        }
        for (i in 129..159) {
            var hex = Integer.toHexString(i)
            if (hex.length % 2 != 0) hex = "0$hex"
            register(PidDefinition(hex.uppercase(Locale.ROOT)))
        }
        for (i in 161..191) {
            var hex = Integer.toHexString(i)
            if (hex.length % 2 != 0) hex = "0$hex"
            register(PidDefinition(hex.uppercase(Locale.ROOT)))
        }
        for (i in 193..223) {
            var hex = Integer.toHexString(i)
            if (hex.length % 2 != 0) hex = "0$hex"
            register(PidDefinition(hex.uppercase(Locale.ROOT)))
        }
        for (i in 225..255) {
            var hex = Integer.toHexString(i)
            if (hex.length % 2 != 0) hex = "0$hex"
            register(PidDefinition(hex.uppercase(Locale.ROOT)))
        }
    }

}
