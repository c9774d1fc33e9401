package com.belrelix.welderen.basic.util

import com.belrelix.welderen.elm327.bean.MilBean
import com.evtavo.baseres.R
import obd.pid.PidNumericB
import app.obd.pids.PidMode4D
import app.obd.pids.PidMode4E
import app.pid2.PidDistanceWithMil
import app.pid.definition.EngineRunTimePid
import app.obd.pid3.Mode01PidSet

/**
 * Only the first two rows share a valueId and pid, and they differ only by bestId. Rows built from
 * a string resource alone carry no valueId or pid.
 */
object ELMMilUtil {
    val list = arrayListOf(
        MilBean(R.string.fault_codes_detected, valueId = Mode01PidSet.instance.pid, pid = "a", bestId = "a06"),
        MilBean(R.string.mil_status, valueId = Mode01PidSet.instance.pid, pid = "a", bestId = "a7"),
        MilBean(R.string.protocol, valueId = "X1"),
        MilBean(R.string.operation_hours),
        MilBean(R.string.total_engine_run_time, valueId = PidMode4D.pid, pid = "ab"),
        MilBean(R.string.total_engine_idle_time, valueId = PidMode4E.pid, pid = "ab"),
        MilBean(R.string.engine_run_time, valueId = EngineRunTimePid.instance.pid, pid = "ab"),
        MilBean(R.string.distance),
        MilBean(R.string.distance_traveled_mil_on, valueId = PidDistanceWithMil.instance.pid, pid = "ab"),
        MilBean(R.string.distances_since_codes_cleared, valueId = PidNumericB.pid, pid = "ab")
    )
}
