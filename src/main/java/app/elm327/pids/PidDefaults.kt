/*
 * Wraps the supported ones among sixteen PID descriptors, codes 00 to 0F, and has ObdPidGroups
 * resolve them with a context; lookups search only the wrappers.
 */
package app.elm327.pids

import android.content.Context
import app.obd.pid2.ObdPidGroups
import com.belrelix.welderen.elm327.bean.PID
import com.belrelix.welderen.elm327.bean.PIDW

/**
 * Holds a PID inventory of 0x00–0x0F and exposes access through PidLookup.
 * [loadSupportedPids] wraps the supported PIDs.
 */
object PidDefaults : PidLookup() {
    val pids = mutableListOf(
        PID("00"),
        PID("01"),
        PID("02"),
        PID("03"),
        PID("04"),
        PID("05"),
        PID("06"),
        PID("07"),
        PID("08"),
        PID("09"),
        PID("0A"),
        PID("0B"),
        PID("0C"),
        PID("0D"),
        PID("0E"),
        PID("0F")
    )

    /**
     * Linear search over the wrappers, so it returns null before loading has run or for a code
     * that failed the support checks.
     */
    override fun findPid(pid: String): PIDW? = pidWrappers.find { it.pid() == pid }

    val pidWrappers = ArrayList<PIDW>()

    var initialized = false

    fun loadSupportedPids(context: Context) {
        if (initialized) return
        // Nothing happens until the first descriptor reports init; initialized is set before the
        // loop, so later calls return at once even if this run throws.
        if (!pids[0].init) return
        initialized = true

        for (pid in pids) {
            if (pid.support && ObdPidGroups.instance.isSupported(pid.pid)) {
                pidWrappers.add(PIDW(pid))
            }
        }
        ObdPidGroups.instance.resolveAll(context, pidWrappers)
    }
}
