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
 * Only the first two rows share a pid and eidParent, and they differ only by eidSon. Rows built from
 * a string resource alone carry no pid or eidParent.
 */
object ELMMilUtil {
    val list = arrayListOf(
        MilBean(R.string.fault_codes_detected, pid = Mode01PidSet.instance.pid, eidParent = "a", eidSon = "a06"),
        MilBean(R.string.mil_status, pid = Mode01PidSet.instance.pid, eidParent = "a", eidSon = "a7"),
        MilBean(R.string.protocol, pid = "X1"),
        MilBean(R.string.operation_hours),
        MilBean(R.string.total_engine_run_time, pid = PidMode4D.pid, eidParent = "ab"),
        MilBean(R.string.total_engine_idle_time, pid = PidMode4E.pid, eidParent = "ab"),
        MilBean(R.string.engine_run_time, pid = EngineRunTimePid.instance.pid, eidParent = "ab"),
        MilBean(R.string.distance),
        MilBean(R.string.distance_traveled_mil_on, pid = PidDistanceWithMil.instance.pid, eidParent = "ab"),
        MilBean(R.string.distances_since_codes_cleared, pid = PidNumericB.pid, eidParent = "ab")
    )
}
