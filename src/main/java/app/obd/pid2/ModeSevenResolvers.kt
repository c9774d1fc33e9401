/*
 * Registers a ScalingPidDefinition for every two-digit hex PID string from "01" to "FF" except
 * "00" and the other multiples of 0x20, making 248 registrations in ascending order. Each string
 * is the loop index in hex, zero-padded to two characters and upper-cased with Locale.ROOT, so i =
 * 10 becomes "0A" and i = 225 becomes "E1". The registry property hands out this same object typed
 * as the base class.
 */
package app.obd.pid2

import scaling.ScalingPidDefinition

import java.util.Locale

object ModeSevenResolvers : ResolverRegistry() {

    // MonitorTestSence reads the table under this name.
    val registry: ResolverRegistry get() = this

    /**
     * There are eight loops of 31 indices each; the gaps at 32, 64, 96, 128, 160, 192 and 224 are
     * the skipped multiples.
     */
    init {
        // Every PID from 01 to FF except multiples of 0x20
        for (i in 1..31) {
            var hex = Integer.toHexString(i)
            if (hex.length % 2 != 0) hex = "0$hex"
            register(ScalingPidDefinition(hex.uppercase(Locale.ROOT)))
        }
        for (i in 33..63) {
            var hex = Integer.toHexString(i)
            if (hex.length % 2 != 0) hex = "0$hex"
            register(ScalingPidDefinition(hex.uppercase(Locale.ROOT)))
        }
        for (i in 65..95) {
            var hex = Integer.toHexString(i)
            if (hex.length % 2 != 0) hex = "0$hex"
            register(ScalingPidDefinition(hex.uppercase(Locale.ROOT)))
        }
        for (i in 97..127) {
            var hex = Integer.toHexString(i)
            if (hex.length % 2 != 0) hex = "0$hex"
            register(ScalingPidDefinition(hex.uppercase(Locale.ROOT)))
        }
        for (i in 129..159) {
            var hex = Integer.toHexString(i)
            if (hex.length % 2 != 0) hex = "0$hex"
            register(ScalingPidDefinition(hex.uppercase(Locale.ROOT)))
        }
        for (i in 161..191) {
            var hex = Integer.toHexString(i)
            if (hex.length % 2 != 0) hex = "0$hex"
            register(ScalingPidDefinition(hex.uppercase(Locale.ROOT)))
        }
        for (i in 193..223) {
            var hex = Integer.toHexString(i)
            if (hex.length % 2 != 0) hex = "0$hex"
            register(ScalingPidDefinition(hex.uppercase(Locale.ROOT)))
        }
        for (i in 225..255) {
            var hex = Integer.toHexString(i)
            if (hex.length % 2 != 0) hex = "0$hex"
            register(ScalingPidDefinition(hex.uppercase(Locale.ROOT)))
        }
    }

}
