/*
 * Decodes a bit-field response into child readouts. setUp registers parent entries b, c and d with
 * some of their children. tearDown splits the values in extraE, extraF and extraG into single bits
 * and writes each bit to a child entry. Bit 3 of b decides which children of c and d are written
 * and with which resource ids and indices. Each d bit is paired with the c bit at the same
 * position.
 */
package app.obd.pids

import android.content.Context
import app.obd.pid3.ValueUpdater
import app.pid.monitor.PidValueUpdater
import app.sensor.PidDataHub
import app.util.BitUtils
import com.belrelix.welderen.elm327.bean.PIDW

object PidMode41 : PidDataHub("41") {

    // The IM readiness resolvers read this PID under this name.
    val PID_SET: PidMode41 get() = this

    /**
     * Under c and d, only c7 and d7 are registered here; the other c and d children are first
     * reached through setSonPIDV in tearDown. The b children, c7 and d7 reuse the same resource
     * ids in tearDown.
     */
    override fun setUp(ctx: Context, pidw: PIDW) {
        pidw.initParentPIDV("b", 2132023165, ctx)
        pidw.initSonPIDV("b", "b0", 2132023158, ctx)
        pidw.initSonPIDV("b", "b1", 2132023159, ctx)
        pidw.initSonPIDV("b", "b2", 2132023160, ctx)
        pidw.initSonPIDV("b", "b3", 2132023161, ctx)
        pidw.initSonPIDV("b", "b4", 2132023162, ctx)
        pidw.initSonPIDV("b", "b5", 2132023163, ctx)
        pidw.initSonPIDV("b", "b6", 2132023164, ctx)
        pidw.initParentPIDV("c", 2132023179, ctx)
        pidw.initSonPIDV("c", "c7", 2132023178, ctx)
        pidw.initParentPIDV("d", 2132023193, ctx)
        pidw.initSonPIDV("d", "d7", 2132023192, ctx)
    }

    /**
     * The three values are read once and split into bits before any child is written. b0 to b6, c7
     * and d7 are written on every call, while the other c and d children depend on b3.
     */
    override fun tearDown(ctx: Context, pidw: PIDW) {
        val b = extraE
        // Each extractBits call passes the same start and end position. b uses positions 0 to 6
        // only, while c and d use positions 0 to 7.
        val b0 = BitUtils.extractBits(b, 0, 0)
        val b1 = BitUtils.extractBits(b, 1, 1)
        val b2 = BitUtils.extractBits(b, 2, 2)
        val b3 = BitUtils.extractBits(b, 3, 3)
        val b4 = BitUtils.extractBits(b, 4, 4)
        val b5 = BitUtils.extractBits(b, 5, 5)
        val b6 = BitUtils.extractBits(b, 6, 6)

        val c = extraF
        val c0 = BitUtils.extractBits(c, 0, 0)
        val c1 = BitUtils.extractBits(c, 1, 1)
        val c2 = BitUtils.extractBits(c, 2, 2)
        val c3 = BitUtils.extractBits(c, 3, 3)
        val c4 = BitUtils.extractBits(c, 4, 4)
        val c5 = BitUtils.extractBits(c, 5, 5)
        val c6 = BitUtils.extractBits(c, 6, 6)
        val c7 = BitUtils.extractBits(c, 7, 7)

        val d = extraG
        val d0 = BitUtils.extractBits(d, 0, 0)
        val d1 = BitUtils.extractBits(d, 1, 1)
        val d2 = BitUtils.extractBits(d, 2, 2)
        val d3 = BitUtils.extractBits(d, 3, 3)
        val d4 = BitUtils.extractBits(d, 4, 4)
        val d5 = BitUtils.extractBits(d, 5, 5)
        val d6 = BitUtils.extractBits(d, 6, 6)
        val d7 = BitUtils.extractBits(d, 7, 7)

        // The last PidValueUpdater argument is an index chosen per child and is not the bit
        // position; for example, b2 gets 9 and b3 gets 12.
        pidw.setSonPIDV("b", "b0", 2132023158, ctx, PidValueUpdater(b0, ctx, 1))
        pidw.setSonPIDV("b", "b1", 2132023159, ctx, PidValueUpdater(b1, ctx, 2))
        pidw.setSonPIDV("b", "b2", 2132023160, ctx, PidValueUpdater(b2, ctx, 9))
        pidw.setSonPIDV("b", "b3", 2132023161, ctx, PidValueUpdater(b3, ctx, 12))

        // b4, b5 and b6 are paired with b0, b1 and b2 respectively, so each of these readouts is
        // built from two bits.
        pidw.setSonPIDV("b", "b4", 2132023162, ctx, ValueUpdater(b0, b4, ctx, 18))
        pidw.setSonPIDV("b", "b5", 2132023163, ctx, ValueUpdater(b1, b5, ctx, 19))
        pidw.setSonPIDV("b", "b6", 2132023164, ctx, ValueUpdater(b2, b6, ctx, 20))

        // The meaning of the bits in bytes C and D depends on bit 3 of byte B
        if (b3 == 0) {
            // In this branch all seven c children and all seven d children at positions 0 to 6 are
            // written.
            pidw.setSonPIDV("c", "c0", 2132023167, ctx, PidValueUpdater(c0, ctx, 14))
            pidw.setSonPIDV("c", "c1", 2132023169, ctx, PidValueUpdater(c1, ctx, 15))
            pidw.setSonPIDV("c", "c2", 2132023170, ctx, PidValueUpdater(c2, ctx, 16))

            pidw.setSonPIDV("c", "c3", 2132023172, ctx, PidValueUpdater(c3, ctx, 8))
            pidw.setSonPIDV("c", "c4", 2132023173, ctx, PidValueUpdater(c4, ctx, 13))
            pidw.setSonPIDV("c", "c5", 2132023175, ctx, PidValueUpdater(c5, ctx, 17))
            pidw.setSonPIDV("c", "c6", 2132023177, ctx, PidValueUpdater(c6, ctx, 18))

            pidw.setSonPIDV("d", "d0", 2132023181, ctx, ValueUpdater(c0, d0, ctx, 21))
            pidw.setSonPIDV("d", "d1", 2132023183, ctx, ValueUpdater(c1, d1, ctx, 22))
            pidw.setSonPIDV("d", "d2", 2132023184, ctx, ValueUpdater(c2, d2, ctx, 23))

            pidw.setSonPIDV("d", "d3", 2132023186, ctx, ValueUpdater(c3, d3, ctx, 24))
            pidw.setSonPIDV("d", "d4", 2132023187, ctx, ValueUpdater(c4, d4, ctx, 25))
            pidw.setSonPIDV("d", "d5", 2132023189, ctx, ValueUpdater(c5, d5, ctx, 11))
            pidw.setSonPIDV("d", "d6", 2132023191, ctx, ValueUpdater(c6, d6, ctx, 12))

        } else {

            // In this branch c2, c4, d2 and d4 are not written at all. The remaining children get
            // ids and indices that differ from the other branch; for example, c0 uses 2132023166
            // with 3 instead of 2132023167 with 14.
            pidw.setSonPIDV("c", "c0", 2132023166, ctx, PidValueUpdater(c0, ctx, 3))
            pidw.setSonPIDV("c", "c1", 2132023168, ctx, PidValueUpdater(c1, ctx, 4))

            pidw.setSonPIDV("c", "c3", 2132023171, ctx, PidValueUpdater(c3, ctx, 5))
            pidw.setSonPIDV("c", "c5", 2132023174, ctx, PidValueUpdater(c5, ctx, 6))
            pidw.setSonPIDV("c", "c6", 2132023176, ctx, PidValueUpdater(c6, ctx, 7))

            pidw.setSonPIDV("d", "d0", 2132023180, ctx, ValueUpdater(c0, d0, ctx, 13))
            pidw.setSonPIDV("d", "d1", 2132023182, ctx, ValueUpdater(c1, d1, ctx, 14))

            pidw.setSonPIDV("d", "d3", 2132023185, ctx, ValueUpdater(c3, d3, ctx, 15))
            pidw.setSonPIDV("d", "d5", 2132023188, ctx, ValueUpdater(c5, d5, ctx, 16))
            pidw.setSonPIDV("d", "d6", 2132023190, ctx, ValueUpdater(c6, d6, ctx, 17))
        }
        // c7 and d7 are written after either branch with the ids from setUp; d7 is written on its
        // own and is not paired with c7.
        pidw.setSonPIDV("c", "c7", 2132023178, ctx, PidValueUpdater(c7, ctx, 10))
        pidw.setSonPIDV("d", "d7", 2132023192, ctx, PidValueUpdater(d7, ctx, 11))
    }
}
