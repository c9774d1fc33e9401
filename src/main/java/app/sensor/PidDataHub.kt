/*
 * Keeps per-PID sensor state: integer values and lists of PidWatcher objects, both stored under a
 * key that keyOf builds from a parent and a child EID string. Subclasses supply setUp and tearDown
 * against a PIDW. PidWatcher.watch and unwatch edit listenersByKey through ModeOneResolvers, and
 * notifyWatchers hands a PIDV to every watcher under the matching key. The companion also reads
 * integer values for two preset PIDs from PidPresets.
 */
package app.sensor

import android.content.Context
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDV
import com.belrelix.welderen.elm327.bean.PIDW
import app.elm327.pids.PidPresets

abstract class PidDataHub(val pid: String) {
    var slotA: Int = 0
    var slotB: Int = 0
    var slotC: Int = 0
    var slotD: Int = 0
    var slotE: Int = 0
    var slotF: Int = 0
    var slotG: Int = 0
    var slotH: Int = 0
    var slotK: Int = 0
    var slotL: Int = 0
    var slotM: Int = 0
    var slotN: Int = 0
    var slotI: Int = 0
    var slotJ: Int = 0
    var slotO: Int = 0
    var slotP: Int = 0
    var slotQ: Int = 0
    var slotR: Int = 0
    var extraD: Int = 0
    var extraE: Int = 0
    var extraF: Int = 0
    var extraG: Int = 0
    var extraH: Int = 0
    var extraI: Int = 0
    var extraK: Int = 0
    var extraL: Int = 0
    var extraM: Int = 0
    var extraN: Int = 0
    var extraJ: Int = 0
    var extraO: Int = 0
    var extraP: Int = 0
    var extraQ: Int = 0
    var extraR: Int = 0
    var extraS: Int = 0
    var extraT: Int = 0
    var extraU: Int = 0
    var extraV: Int = 0
    var extraW: Int = 0
    var extraX: Int = 0
    var extraY: Int = 0
    var extraZ: Int = 0

    /**
     * Values stored through storeIfAbsent use the parent-only key, so getStoredInt finds them when
     * eidSon is null or empty.
     */
    val intValues: MutableMap<String?, Int?> = mutableMapOf()

    abstract fun setUp(ctx: Context, pidw: PIDW)

    abstract fun tearDown(ctx: Context, pidw: PIDW)

    val listenersByKey: MutableMap<String, MutableList<PidWatcher>> =
        mutableMapOf<String, MutableList<PidWatcher>>()

    /**
     * Keeps the first value for a parent EID; later calls with the same parent leave it unchanged.
     */
    fun storeIfAbsent(value: Int, eidParent: String?) {
        val key: String = keyOf(eidParent, null)
        if (!intValues.containsKey(key)) {
            intValues[key] = value
        }
    }

    /**
     * Watchers are called in the order they were added; a key with no list does nothing.
     */
    fun notifyWatchers(eidParent: String?, eidSon: String?, data: PIDV?) {
        val listeners = listenersByKey[keyOf(eidParent, eidSon)]
        if (listeners != null) {
            for (watcher in listeners) {
                watcher.onDataChange(data)
            }
        }
    }

    fun getStoredInt(eidParent: String?, eidSon: String?): Int? {
        return intValues[keyOf(eidParent, eidSon)]
    }

    fun buildLabel(label: Int, ctx: Context): String {
        return "\$" + this.pid + " - " + ctx.getString(label)
    }


    companion object {
        // Values and listeners are keyed by the parent and child EID joined together.
        @JvmStatic
        fun keyOf(eidParent: String?, eidSon: String?): String {
            // Nulls become empty strings, so keyOf("7E8", "01") gives "7E801" and keyOf("7E8",
            // null) gives "7E8".
            return "${eidParent ?: ""}${eidSon ?: ""}"
        }

        /**
         * Returns 0 when the PID matches neither preset or the preset has no entry for eidParent.
         */
        @JvmStatic
        fun readIntValue(pid: String, eidParent: String): Int {
            var pidw: PIDW? = null
            if (pid == PidPresets.maxMafValue.pid()) {
                pidw = PidPresets.maxMafValue
            } else if (pid == PidPresets.maxMafRate.pid()) {
                pidw = PidPresets.maxMafRate
            }
            if (pidw != null) {
                val `val`: IVal? = pidw.getPIDV(eidParent)
                if (`val` != null) {
                    // A null value parses as "0"; a non-numeric value makes parseInt throw
                    // NumberFormatException.
                    return Integer.parseInt(`val`.getValue() ?: "0")
                }
            }
            return 0
        }
    }
}
