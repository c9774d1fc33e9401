/*
 * Turns a diagnostic value (a PIDV plus the IVal for one ecuId) into an IMValueBean describing a
 * monitor or status line. Each concrete resolver is a singleton identified by pid, eidParent and
 * eidSon. The companion registers the known resolvers when the class is initialized, and
 * getResolver finds one by the same concatenated key. The shared helpers let a resolver fetch a
 * second, related value through PidRegistry and classify its own value as not supported, ready or
 * not ready.
 */
package com.belrelix.welderen.basic.im

import android.content.Context
import app.elm327.pids.PidRegistry
import com.belrelix.welderen.elm327.bean.IMBBase
import com.belrelix.welderen.elm327.bean.IMValueBean
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.elm327.bean.PIDV

abstract class IMResolver(
    val pid: String,
    val eidParent: String,
    val eidSon: String,
) {
    /**
     * Implementations may return null to produce no bean for this value.
     */
    abstract fun resolve(ctx: Context, iVal: IVal, pidv: PIDV): IMValueBean?

    fun getTargetPIDV(targetPid: String, targetEidParent: String, targetEidSon: String?): PIDV? {
        // When the pid is not registered this yields null; otherwise the eid pair lookup is done
        // by the registry's entry.
        val pidw = PidRegistry.instance.findPid(targetPid)
        pidw?.let {
            return it.getPIDV(targetEidParent, targetEidSon)
        }
        return null
    }

    fun getTargetRaw(
        targetPid: String,
        targetEidParent: String,
        targetEidSon: String?,
        ecuId: String
    ): String {
        val resPidv = getTargetPIDV(targetPid, targetEidParent, targetEidSon)
        // Falls back to "0" when the pid, the eid pair or the ecuId has no raw value, so
        // buildIMBean treats a missing target the same as an unsupported one.
        var targetRaw = "0"
        resPidv?.getIVal(ecuId)?.raw?.let {
            targetRaw = it
        }
        return targetRaw
    }

    fun buildIMBean(
        targetPid: String,
        targetEidParent: String,
        targetEidSon: String?,
        ival: IVal,
        pidv: PIDV
    ): IMValueBean {
        // A target raw of "0" marks the monitor as unsupported; an own raw of "0" marks it as ready
        val targetRaw = getTargetRaw(targetPid, targetEidParent, targetEidSon, ival.ecuId)
        // Support is checked first, so when both raws are "0" the result is notSupportType, not
        // readyType.
        if ("0" == targetRaw) {
            return IMValueBean(IMBBase.notSupportType, pidv.title)
        }
        if ("0" == ival.raw) {
            return IMValueBean(IMBBase.readyType, pidv.title)
        }
        return IMValueBean(IMBBase.notReadyType, pidv.title)
    }


    companion object Helper {

        private val map = mutableMapOf<String, IMResolver>()

        private fun getKey(pid: String, eidParent: String, eidSon: String?): String {
            // Parts are joined with no separator, and a null eidSon adds nothing; for example, pid
            // with "b" and "b4" gives pid + "bb4".
            return "${pid}${eidParent}${eidSon ?: ""}"
        }

        private fun putResolver(resovler: IMResolver) {
            val key = getKey(resovler.pid, resovler.eidParent, resovler.eidSon)
            // A later resolver with the same key replaces the earlier one.
            map[key] = resovler
        }

        fun getResolver(pid: String, eidParent: String, eidSon: String?): IMResolver? {
            val key = getKey(pid, eidParent, eidSon)
            return map[key]
        }

        /**
         * Runs once at class initialization, so every resolver listed here is in the map before
         * getResolver is used; a resolver left out of this list is never found.
         */
        init {
            putResolver(P01A06Resolver)
            putResolver(P01A7Resolver)
            putResolver(P01B4Resolver)
            putResolver(P01B5Resolver)
            putResolver(P01B6Resolver)
            putResolver(P01D0Resolver)
            putResolver(P01D1Resolver)
            putResolver(P01D2Resolver)
            putResolver(P01D3Resolver)
            putResolver(P01D4Resolver)
            putResolver(P01D5Resolver)
            putResolver(P01D6Resolver)
            putResolver(P01D7Resolver)

            putResolver(P41B4Resolver)
            putResolver(P41B5Resolver)
            putResolver(P41B6Resolver)
            putResolver(P41D0Resolver)
            putResolver(P41D1Resolver)
            putResolver(P41D2Resolver)
            putResolver(P41D3Resolver)
            putResolver(P41D4Resolver)
            putResolver(P41D5Resolver)
            putResolver(P41D6Resolver)
            putResolver(P41D7Resolver)
        }
    }
}
