package app.sensor

import com.belrelix.welderen.elm327.bean.PIDV
import app.obd.pid2.ModeOneResolvers

abstract class PidWatcher(val pid: String, val eidParent: String?, val eidSon: String?) {
    abstract fun onDataChange(pidv: PIDV?)

    /**
     * Does nothing when the PID has no entry in ModeOneResolvers, and never adds the same watcher
     * twice under one key.
     */
    fun watch() {
        val tv = ModeOneResolvers.getResolver(pid)
        if (tv != null) {
            val key: String = PidDataHub.keyOf(eidParent, eidSon)
            val listeners: MutableList<PidWatcher> = tv.listenersByKey.computeIfAbsent(
                key
            ) { _ ->
                mutableListOf<PidWatcher>()
            }
            if (!listeners.contains(this)) listeners.add(this)
        }
    }

    /**
     * Must use the same EIDs as watch(), or the key differs and nothing is removed.
     */
    fun unwatch() {
        val ts = ModeOneResolvers.getResolver(pid)
        if (ts != null) {
            val key = PidDataHub.keyOf(eidParent, eidSon)
            val lst = ts.listenersByKey[key]
            if (lst != null) if (lst.contains(this)) lst.remove(this)
        }
    }
}
