package obdpid

import com.belrelix.welderen.elm327.bean.PID

/**
 * PIDs of this group with their supported subset; LinkManagerProxy drops both when the link fails.
 */
object AuxPidCache {
    var inited = false
    val pids = ArrayList<PID>()
    val supported = ArrayList<PID>()
}
