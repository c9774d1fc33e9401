/*
 * Builds, on first access, a lookup table from two-character uppercase hex PID strings to
 * PidDataHub resolvers, which PidFormatter files under mode "05". The first ten entries are
 * ready-made objects taken as they are. Everything from 0B up is a ScaledPid created here from its
 * PID string and a small integer chosen by PID range. Each entry is stored under the pid its own
 * object reports, so the keys come from those objects rather than from their place in this list.
 */
package app.obd.pid2

import app.pid.Pid01Reading
import app.pid.Pid02Reading
import app.pid.Pid03Reading
import app.pid.Pid04Reading
import app.pid.Pid05Reading
import app.pid.Pid06Reading
import app.pid.Pid07Item
import app.pid.Pid08Item
import app.pid.Pid09Item
import app.pid.Pid0AItem
import app.pid.ScaledPid

import java.util.Locale

object ModeFiveResolvers : ResolverRegistry() {

    /**
     * The base-class constructor has already created the resolvers map, so register can add to it
     * from this block.
     */
    init {
        register(Pid01Reading.instance)
        register(Pid02Reading.instance)
        register(Pid03Reading.instance)
        register(Pid04Reading.instance)
        register(Pid05Reading.instance)
        register(Pid06Reading.instance)
        register(Pid07Item)
        register(Pid08Item)
        register(Pid09Item)
        register(Pid0AItem)
        register(ScaledPid("0B", 0))
        register(ScaledPid("0C", 0))
        // Multiples of 0x20 are skipped; the second argument depends on the PID range
        for (i in 13..31) {
            // Worked example: i = 13 gives "d", which is padded to "0D"; i = 255 gives "ff", which
            // is already two characters and becomes "FF".
            var hex = Integer.toHexString(i)
            if (hex.length % 2 != 0) hex = "0$hex"
            register(ScaledPid(hex.uppercase(Locale.ROOT), 0))
        }
        for (i in 33..47) {
            var hex = Integer.toHexString(i)
            if (hex.length % 2 != 0) hex = "0$hex"
            // From here through 0x7F the second argument is the high hex digit minus one. For
            // example, 0x2A gets 1, and 0x4A, two loops down, gets 3.
            register(ScaledPid(hex.uppercase(Locale.ROOT), 1))
        }
        for (i in 48..63) {
            var hex = Integer.toHexString(i)
            if (hex.length % 2 != 0) hex = "0$hex"
            register(ScaledPid(hex.uppercase(Locale.ROOT), 2))
        }
        for (i in 65..79) {
            var hex = Integer.toHexString(i)
            if (hex.length % 2 != 0) hex = "0$hex"
            register(ScaledPid(hex.uppercase(Locale.ROOT), 3))
        }
        for (i in 80..95) {
            var hex = Integer.toHexString(i)
            if (hex.length % 2 != 0) hex = "0$hex"
            register(ScaledPid(hex.uppercase(Locale.ROOT), 4))
        }
        for (i in 97..111) {
            var hex = Integer.toHexString(i)
            if (hex.length % 2 != 0) hex = "0$hex"
            register(ScaledPid(hex.uppercase(Locale.ROOT), 5))
        }
        for (i in 112..127) {
            var hex = Integer.toHexString(i)
            if (hex.length % 2 != 0) hex = "0$hex"
            register(ScaledPid(hex.uppercase(Locale.ROOT), 6))
        }
        for (i in 129..159) {
            var hex = Integer.toHexString(i)
            if (hex.length % 2 != 0) hex = "0$hex"
            // From 0x81 upward every PID goes back to a second argument of 0.
            register(ScaledPid(hex.uppercase(Locale.ROOT), 0))
        }
        for (i in 161..191) {
            var hex = Integer.toHexString(i)
            if (hex.length % 2 != 0) hex = "0$hex"
            register(ScaledPid(hex.uppercase(Locale.ROOT), 0))
        }
        for (i in 193..223) {
            var hex = Integer.toHexString(i)
            if (hex.length % 2 != 0) hex = "0$hex"
            register(ScaledPid(hex.uppercase(Locale.ROOT), 0))
        }
        for (i in 225..255) {
            var hex = Integer.toHexString(i)
            if (hex.length % 2 != 0) hex = "0$hex"
            register(ScaledPid(hex.uppercase(Locale.ROOT), 0))
        }
    }

}
