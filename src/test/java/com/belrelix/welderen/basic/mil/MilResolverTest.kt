package com.belrelix.welderen.basic.mil

import app.elm327.pids.PidRegistry
import app.obd.pid2.ModeOneResolvers
import com.belrelix.welderen.basic.im.IMResolver
import com.belrelix.welderen.basic.util.ELMMilUtil
import com.belrelix.welderen.elm327.bean.IMBBase
import com.evtavo.baseres.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The MIL and readiness rows as MilScene and ImStatusUtil read them from the mode 01 replies held in PidRegistry. */
@RunWith(RobolectricTestRunner::class)
class MilResolverTest {
    private val ctx = RuntimeEnvironment.getApplication()

    @Before
    fun supportedPids() {
        // PidRegistryTest's set plus run time (1F) and distance with the MIL on (21)
        val supported = setOf("00", "01", "03", "04", "05", "0B", "0C", "0D", "0F", "10", "11", "1E", "1F", "21", "2F", "33", "5E")
        PidRegistry.initialized = false
        PidRegistry.pidWrappers.clear()
        for (pid in PidRegistry.pids) {
            pid.init = true
            pid.support = pid.pid in supported
        }
        PidRegistry.loadSupportedPids(ctx)
    }

    private fun reply(reply: String) {
        val bytes = reply.split(" ").map { it.toInt(16) }
        val pidw = PidRegistry.instance.findPid("%02X".format(bytes[1]))!!
        pidw.setEcu("7E8", true)
        ModeOneResolvers.resolve(ctx, pidw.setParam(bytes.drop(2), "01"))
    }

    @Test
    fun milRowsShowCodeCountLampAndDistanceOrNaForAnUnsupportedPid() {
        reply("41 01 83 07 65 04")
        reply("41 21 00 78")
        ELMMilUtil.list.filter { !it.pid.isNullOrEmpty() }.forEach {
            MilResolver.getResolver(it.pid!!, it.eidParent, it.eidSon)?.resovle(ctx, it)
        }
        val rows = ELMMilUtil.list.associate { ctx.getString(it.titleResId) to it.value }
        assertEquals("3", rows[ctx.getString(R.string.fault_codes_detected)])
        assertEquals(ctx.getString(app.obd.pid3.R.string.string_sensor_on), rows[ctx.getString(R.string.mil_status)])
        // 120 km, shown in the default imperial units
        assertEquals("74.6 mile", rows[ctx.getString(R.string.distance_traveled_mil_on)])
        // PID 4D (run time with the MIL on) is not supported by this car
        assertEquals(ctx.getString(R.string.na), rows[ctx.getString(R.string.total_engine_run_time)])
    }

    @Test
    fun readinessMonitorsAreReadyNotReadyOrUnsupported() {
        // C = 0x65: catalyst, evap system, ... supported; D = 0x04: evap not complete
        reply("41 01 83 07 65 04")
        val pidv = PidRegistry.instance.findPid("01")!!.getPIDV("d")!!
        fun monitor(son: String): Int {
            val item = pidv.getPIDV(son)!!
            return IMResolver.getResolver("01", "d", son)!!.resolve(ctx, item.getIVal("7E8"), item)!!.type
        }
        assertEquals(IMBBase.readyType, monitor("d0"))
        assertEquals(IMBBase.notSupportType, monitor("d1"))
        assertEquals(IMBBase.notReadyType, monitor("d2"))
    }
}
