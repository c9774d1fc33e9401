/*
 * Selects, for a PID and optional parent and child sub-IDs, the singleton that fills a MilBean's
 * title color, value color and display text. The companion registers eight resolver objects in a
 * LinkedHashMap when the class initializes. Callers fetch one with getResolver and then call
 * resovle; every resolver shown reads its current reading through getTargetPIDV.
 */
package com.belrelix.welderen.basic.mil

import android.content.Context
import com.belrelix.welderen.elm327.bean.MilBean
import com.belrelix.welderen.elm327.bean.PIDV
import app.elm327.pids.PidRegistry

abstract class MilResolver(val pid:String,val eidParent:String?=null,val eidSon: String?=null) {

    companion object Helper{
        private val map=LinkedHashMap<String,MilResolver>()
        init {
            Helper.putResolver(P1FABResolver)
            Helper.putResolver(P01A06Resolver)
            Helper.putResolver(P01A7Resolver)
            Helper.putResolver(P4DABResolver)
            Helper.putResolver(P4EABResolver)
            Helper.putResolver(P21ABResolver)
            Helper.putResolver(P31ABResolver)
            Helper.putResolver(PX1Resolver)
        }
        /**
         * A null sub-ID counts as empty text, so pid "X" with "ab" and null gives key "Xab";
         * putResolver with an existing key replaces the earlier resolver.
         */
        private fun getKey(pid:String,eidParent: String?,eidSon: String?):String{
            return pid+(eidParent ?: "")+(eidSon ?: "")
        }
        private fun putResolver(resolver: MilResolver){
            map[getKey(resolver.pid,resolver.eidParent,resolver.eidSon)]=resolver
        }
        fun getResolver(pid:String,eidParent: String?,eidSon: String?):MilResolver?{
            return map[getKey(pid,eidParent,eidSon)]
        }
    }

    abstract fun resovle(context: Context, milBean: MilBean)

    /**
     * Returns null when PidRegistry has no entry for targetPid, and passes on whatever getPIDV
     * returns, null included.
     */
    fun getTargetPIDV(targetPid:String,targetEidParent:String,targetEidSon:String?=null):PIDV?{
        return PidRegistry.instance.findPid(targetPid)?.getPIDV(targetEidParent,targetEidSon)
    }
}
