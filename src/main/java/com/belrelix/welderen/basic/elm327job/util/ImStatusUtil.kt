/*
 * Runs the readiness check as a chain of four ELM327 jobs: a service 09 PID test, a service 09
 * data read, a service 01 PID test and a service 01 read of the IM-related PIDs. Each job posts
 * the next one from its callback. STOPPED, or any error other than NO DATA and NOT_SUPPORT, ends
 * the chain early through callBack. The last job's onEnd also invokes callBack. Each successful 01
 * response is sorted into per-ECU lists. The im_test_state preference is set to 1 only while no
 * response in the run has held a not-ready item, and to 2 otherwise.
 */
package com.belrelix.welderen.basic.elm327job.util

import android.content.Context
import app.elm327.pids.PidDefaults
import app.elm327.pids.PidRegistry
import com.blankj.utilcode.util.SPUtils
import com.belrelix.welderen.basic.elm327job.PidDataJob
import com.belrelix.welderen.basic.elm327job.PidTestJob
import com.belrelix.welderen.basic.im.IMResolver
import com.belrelix.welderen.basic.util.ELMMilUtil
import com.belrelix.welderen.elm327.bean.IMBBase
import com.belrelix.welderen.elm327.bean.IMOtherBean
import com.belrelix.welderen.elm327.bean.IMReadyBean
import com.belrelix.welderen.elm327.bean.IMValueBean
import com.belrelix.welderen.elm327.bean.PIDW
import com.evtavo.baisc.BaseApplication

/**
 * The four jobs are built once in init and reused. Each getImStatus call reposts the same job
 * objects and replaces callBack and mContext from any earlier call.
 */
object ImStatusUtil {
    private val m09PidTestJob: PidTestJob
    private val m09PidDataJob: PidDataJob
    private val pidTestJob: PidTestJob
    private val pidDataJob: PidDataJob
    /**
     * Invoked when the chain stops early on STOPPED or an error, and from the last job's onEnd.
     */
    var callBack: (() -> Unit)? = null
    /**
     * Must be set before pidTestJob reports back, because loadSupportedPids reads it. getImStatus
     * sets it before posting the first job.
     */
    lateinit var mContext: Context
    /**
     * Carries over across the data responses of one run. Once any response has a not-ready item,
     * the stored state stays 2 until the next getImStatus clears this flag.
     */
    private var anyNotReady = false

    // Runs the service 09 jobs first, then the service 01 jobs; callBack is invoked when the chain ends
    fun getImStatus(context: Context, back: () -> Unit) {
        mContext = context
        callBack = back
        // The state starts at 2 and becomes 1 only after a successful data response finds nothing
        // not ready.
        SPUtils.getInstance().put("im_test_state", 2)
        anyNotReady = false
        // Only the first job is posted here; the rest are posted from the callbacks.
        m09PidTestJob.post()
    }

    init {
        m09PidTestJob = object : PidTestJob("09",
            PidDefaults.pids
        ) {
            override fun onResponse(succ: Boolean, errorCode: String?) {
                when (errorCode) {
                    "STOPPED" -> callBack?.invoke()
                    else -> {
                        // NO DATA and NOT_SUPPORT are treated like success, so the chain moves on
                        // to the 09 data read. UNABLE TO CONNECT and every other error end the
                        // chain through callBack.
                        if (succ || "NO DATA" == errorCode || "NOT_SUPPORT" == errorCode) {
                            m09PidDataJob.post()
                        } else if ("UNABLE TO CONNECT" == errorCode) {
                            callBack?.invoke()
                        } else {
                            callBack?.invoke()
                        }
                    }
                }
            }
        }
        m09PidDataJob = object : PidDataJob("09",
            PidDefaults.pidWrappers,
            true
        ) {
            // Per-PID results of the 09 read are not handled; the chain continues only from onEnd.
            override fun onResponse(pidw: PIDW?, succ: Boolean, errorCode: String?) {

            }

            // Uses the same rules as the 09 PID test, applied to this job's succ and errorCode at
            // the end of the read. On success it moves on to the 01 PID test.
            override fun onEnd() {
                when (errorCode) {
                    "STOPPED" -> callBack?.invoke()
                    else -> {
                        if (succ || "NO DATA" == errorCode || "NOT_SUPPORT" == errorCode) {
                            pidTestJob.post()
                        } else if ("UNABLE TO CONNECT" == errorCode) {
                            callBack?.invoke()
                        } else {
                            callBack?.invoke()
                        }
                    }
                }
            }
        }
        pidTestJob = object : PidTestJob("01",
            PidRegistry.pids
        ) {
            override fun onResponse(succ: Boolean, errorCode: String?) {
                when (errorCode) {
                    "STOPPED" -> callBack?.invoke()
                    else -> {
                        if (succ || "NO DATA" == errorCode || "NOT_SUPPORT" == errorCode) {
                            // Refreshes PidRegistry from the PID test result, using mContext,
                            // before the 01 data read is posted.
                            PidRegistry.loadSupportedPids(mContext)
                            pidDataJob.post()
                        } else if ("UNABLE TO CONNECT" == errorCode) {
                            callBack?.invoke()
                        } else {
                            callBack?.invoke()
                        }
                    }
                }
            }

        }
        pidDataJob = object : PidDataJob(
            "01",
            PidRegistry.imRelatedPids,
            true
        ) {
            // Does nothing on STOPPED or when succ is false; in those cases callBack comes only
            // from onEnd.
            override fun onResponse(pidw: PIDW?, succ: Boolean, errorCode: String?) {
                when (errorCode) {
                    "STOPPED" -> {

                    }

                    else -> {
                        if (succ) {
                            // Rebuilt for each response. It groups ready-type results by ECU id in
                            // insertion order.
                            val ecuId2ReadyMap = linkedMapOf<String, IMBBase>()
                            var others: IMOtherBean? = null
                            var allReady = true
                            pidw?.pidvs()?.forEach { pidv ->
                                pidv.pidvs()?.forEach { ppidv ->
                                    ppidv.iVals?.forEach { ival ->
                                        val resolver = IMResolver.Helper.getResolver(
                                            ppidv.pid,
                                            ppidv.getParentId(),
                                            ppidv.getEid()
                                        )
                                        // A value with no resolver for its pid, parent id and eid
                                        // is skipped. So is a resolver that returns null.
                                        if (resolver != null) {
                                            val imBBase = resolver.resolve(
                                                BaseApplication.mContext,
                                                ival,
                                                ppidv
                                            )
                                            if (imBBase != null) {
                                                if (imBBase.type == IMBBase.otherType) {
                                                    // An other-type result is kept only when the value's
                                                    // ecuId matches the PID value's own ECU id.
                                                    if (ppidv.getEcuId() == ival.ecuId) {
                                                        if (others == null) others =
                                                            IMOtherBean(IMBBase.otherType)
                                                        others!!.others.add(imBBase)
                                                    }
                                                } else {
                                                    var imReadyBean = ecuId2ReadyMap[ival.ecuId]
                                                    if (imReadyBean == null) {
                                                        // The ECU label is looked up in the already read
                                                        // values of pid 0A, sub-value a, by matching ecuId.
                                                        // If no label is found, or it is empty, it falls
                                                        // back to text such as ECU $7E8 for ecuId 7E8.
                                                        var ecuText: String? = null
                                                        val enginePID =
                                                            PidDefaults.findPid("0A")
                                                        val pidv09_0a = enginePID?.getPIDV("a")
                                                        val pidvs09_0a = pidv09_0a?.pidvs()
                                                        if (enginePID != null
                                                            && pidv09_0a != null
                                                            && pidvs09_0a != null
                                                        ) {
                                                            // The inner break stops only the iVals loop, so a
                                                            // later pidV with the same ecuId overwrites ecuText.
                                                            for (pidV in pidvs09_0a) {
                                                                val iVals = pidV.iVals
                                                                if (iVals != null) {
                                                                    for (iVal in iVals) {
                                                                        if (iVal.ecuId == ival.ecuId) {
                                                                            ecuText = iVal.value
                                                                            break
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        imReadyBean = IMReadyBean(
                                                            IMBBase.readyType,
                                                            ecuText?.takeIf { it.isNotEmpty() }
                                                                ?: "ECU \$${ival.ecuId}")
                                                        ecuId2ReadyMap[ival.ecuId] =
                                                            imReadyBean!!
                                                    }
                                                    val readyBean = imReadyBean as IMReadyBean
                                                    // A result that is neither notSupportType nor
                                                    // readyType counts as not ready and clears allReady.
                                                    when (imBBase.type) {
                                                        IMBBase.notSupportType -> readyBean.notSupporteds.add(
                                                            imBBase
                                                        )

                                                        IMBBase.readyType -> readyBean.readys.add(
                                                            imBBase
                                                        )

                                                        else -> {
                                                            allReady = false
                                                            readyBean.notReadys.add(imBBase)
                                                        }
                                                    }

                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // allReady starts true, so a response with no ready-type items at all
                            // also sets the state to 1 unless an earlier response in the run had a
                            // not-ready item.
                            if (!allReady) anyNotReady = true
                            // Example: a first response with every item ready writes 1. A second
                            // response with one not-ready item sets anyNotReady and writes 2.
                            // Later all-ready responses in the same run keep writing 2.
                            if (allReady && !anyNotReady) {
                                SPUtils.getInstance().put("im_test_state", 1)
                            } else {
                                SPUtils.getInstance().put("im_test_state", 2)
                            }

                            // With at least two other-type results, the value of the second one is
                            // copied into the second entry of ELMMilUtil.list. The cast requires
                            // that result to be an IMValueBean.
                            if (others != null && others!!.others.size > 1) {
                                val milBean = ELMMilUtil.list[1]
                                milBean.value = (others!!.others[1] as IMValueBean).value
                            }
                        } else {
                            when (errorCode) {
                                "UNABLE TO CONNECT" -> {

                                }

                                else -> {

                                }
                            }
                        }
                    }
                }
            }

            // Ends a complete run by invoking callBack; early stops invoke it from the earlier
            // jobs instead.
            override fun onEnd() {
                callBack?.invoke()
            }
        }

    }
}
