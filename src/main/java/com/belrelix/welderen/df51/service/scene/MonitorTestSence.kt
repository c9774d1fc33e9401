/*
 * Shows an on-board monitor test screen: it reads test results from the vehicle through two
 * chained jobs and lists them grouped into parent rows with child values. On resume, rescan shows
 * the loading panel and posts pidTestJob. When pidTestJob succeeds, it fills the shared
 * PidTable.pendingPids once, then preloadData posts pidDataJob. At its end, pidDataJob rebuilds
 * the adapter rows on the main thread and shows the result list, the empty panel or an error
 * panel. A wake lock is held while pidDataJob runs, and report converts the displayed rows into a
 * report that is shown offline and uploaded.
 */
package com.belrelix.welderen.df51.service.scene

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.PowerManager
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrelix.welderen.basic.dialog.BottomMenuDialog
import com.belrelix.welderen.basic.dialog.OnMenuListener
import com.belrelix.welderen.basic.dialog.SonMenu
import com.belrelix.welderen.basic.elm327job.PidDataJob
import com.belrelix.welderen.basic.elm327job.PidTestJob
import com.belrelix.welderen.basic.metric2imperial.unit.Metric2ImperialUnits
import com.belrelix.welderen.basic.metric2imperial.util.Metric2ImperialUtil
import com.belrelix.welderen.basic.util.ELMReportUtil
import com.belrelix.welderen.basic.util.ELMViewBindingUtil
import com.belrelix.welderen.basic.util.InfoGeneralUtil
import com.belrelix.welderen.basic.util.InfoGlobalUtil
import com.belrelix.welderen.basic.view.adapter.MonitorParentValue
import com.belrelix.welderen.basic.view.adapter.MonitorPidAdapter
import com.belrelix.welderen.basic.view.adapter.MonitorSonValue
import com.belrelix.welderen.df51.service.databinding.LayoutMtLoadsuccBinding
import com.belrelix.welderen.df51.service.databinding.LayoutTestBinding
import com.belrelix.welderen.elm327.bean.PID
import com.belrelix.welderen.elm327.bean.PIDV
import com.belrelix.welderen.elm327.bean.PIDW
import com.belrelix.welderen.elm327.report.BaseItem
import com.belrelix.welderen.elm327.report.onboardmonitortest.OnboardMonitorData
import com.belrelix.welderen.elm327.report.onboardmonitortest.OnboardMonitorParentItem
import com.belrelix.welderen.elm327.report.onboardmonitortest.OnboardMonitorSonItem
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportType
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.baseres.R
import com.evtavo.baseres.databinding.LayoutInfoGlobalBinding
import com.evtavo.baseres.databinding.LayoutPidLoadingBinding
import com.evtavo.diagnosebase.utils.EncryptUtil
import com.evtavo.toolbar.bar.CommonBtn
import com.xiaojinzi.component.anno.SceneAnno
import app.elm327.pids.PidTable
import obd.protocol.ObdProtocol
import app.obd.pid2.ModeSevenResolvers
import app.obd.pid2.ModeSixResolvers
import app.obd.pid2.ResolverRegistry

/**
 * Registered under the scene key "monitor_test_scene". It switches among three panels (loading,
 * info message, result list) through elmViewBindingUtil, so only the job callbacks and user
 * actions decide which one is shown.
 */
@SceneAnno("monitor_test_scene")
class MonitorTestSence : MvvmScene<LayoutTestBinding>() {
    /**
     * Message panel used for every failure, stop and empty state; it stays null if the layout
     * lacks the info_global view.
     */
    private var infoGlobalBinding: LayoutInfoGlobalBinding? = null
    private var infoGlobalUtil: InfoGlobalUtil? = null
    private var pidLoadingBinding: LayoutPidLoadingBinding? = null
    /**
     * Result-list panel; its visibility also decides whether onPostResume triggers a new scan.
     */
    internal var loadsuccBinding: LayoutMtLoadsuccBinding? = null
    /**
     * Holds the MonitorParentValue rows that pidDataJob builds and that report reads back.
     */
    internal var pidAdapter: MonitorPidAdapter? = null
    internal val elmViewBindingUtil: ELMViewBindingUtil = ELMViewBindingUtil(this)
    /**
     * First stage: checks the response for the PID list and decides whether the data stage may run
     * at all.
     */
    private val pidTestJob: PidTestJob = object : PidTestJob("06", PidTable.pids) {
        override fun onResponse(succ: Boolean, errorCode: String?) {
            // A stopped job is checked before success, so it always ends on the no-data panel and
            // never reaches preloadData.
            if ("STOPPED" == errorCode) {
                safeRunMain { setNoDataObtainInfo() }
                return
            }
            // "NO DATA" and "NOT_SUPPORT" are not treated as failures; they fall through to the
            // loading path like a success.
            if (!succ && "NO DATA" != errorCode && "NOT_SUPPORT" != errorCode) {
                if ("UNABLE TO CONNECT" == errorCode) {
                    safeRunMain { setCommunicationFailureInfo() }
                    return
                }
                safeRunMain { setDetectFailedInfo() }
                return
            }
            val pids: List<PID> = PidTable.pids
            val activity: Activity = requireActivity()
            val pendingPids: ArrayList<PIDW> = PidTable.pendingPids
            // PidTable.isReady is set before any PIDW is appended, so later rescans skip this
            // block and pendingPids is filled only once per ready table.
            if (!PidTable.isReady) {
                val pids1: List<PID> = PidTable.pids
                // The table counts as initialised only when its first entry has init set;
                // otherwise pendingPids stays as it is and preloadData may show the empty panel.
                if (pids1.isNotEmpty() && pids1[0].init) {
                    PidTable.isReady = true
                    // A CAN protocol selects the ModeSixResolvers registry; any other protocol
                    // selects ModeSevenResolvers.
                    val resolverRegistry: ResolverRegistry =
                        if (ObdProtocol.isCanProtocol()) ModeSixResolvers.registry else ModeSevenResolvers.registry
                    for (pid in pids1) {
                        // A PID is queued only if the vehicle reports it as supported and the
                        // chosen registry can resolve it.
                        if (pid.support && resolverRegistry.isSupported(pid.pid)) {
                            pendingPids.add(PIDW(pid))
                        }
                    }
                    resolverRegistry.resolveAll(activity, pendingPids)
                }
            }
            // Reached on every non-failing response, including when nothing was queued;
            // preloadData then shows the empty panel instead of posting the data job.
            preloadData()
        }
    }
    /**
     * Second stage: it is given PidTable.pendingPids when the scene is created and reads each
     * PIDW's values only at the end.
     */
    private val pidDataJob: PidDataJob =
        object : PidDataJob("06", PidTable.pendingPids, true) {
            override fun onStart() {
                super.onStart()
                // The wake lock is taken on the main thread as soon as the job starts, and onEnd
                // releases it.
                safeRunMain { acquireWakeLock() }
            }

            // Responses for single items are ignored; all results are gathered in onEnd from each
            // PIDW's pidvs().
            override fun onResponse(pidw: PIDW?, succ: Boolean, errorCode: String?) {}

            override fun onEnd() {
                // errorCode and succ here are the job's own end state, mapped to panels the same
                // way as in pidTestJob.
                if ("STOPPED" == errorCode) {
                    safeRunMain { setNoDataObtainInfo() }
                } else if (!succ && "NO DATA" != errorCode && "NOT_SUPPORT" != errorCode) {
                    if ("UNABLE TO CONNECT" == errorCode) {
                        safeRunMain { setCommunicationFailureInfo() }
                    } else {
                        safeRunMain { setDetectFailedInfo() }
                    }
                } else {
                    safeRunMain {
                    // Clearing first keeps a rescan from appending a second copy of every row.
                    pidAdapter?.data?.clear()

                    val pendingPids: List<PIDW> = PidTable.pendingPids
                    // Declared outside the loop so grouping by eid spans all pending PIDs, and it
                    // stays null while the protocol is CAN.
                    var groupPidValue: MutableMap<String, MonitorParentValue>? = null
                    for (pidw in pendingPids) {
                        // A PIDW with no values adds no row; if every PIDW is empty, the adapter
                        // stays empty and the empty panel is shown.
                        if (pidw.pidvs().isEmpty()) {
                            continue
                        }
                        // Only the first PIDV of each PIDW is read; its nested pidvs() become the
                        // child rows.
                        val firstPi: PIDV = pidw.pidvs().first()
                        // On CAN, each PIDW becomes one parent titled by its first value, and each
                        // child keeps its own title and uses eid as its id.
                        if (ObdProtocol.isCanProtocol()) {
                            val sonValues: MutableList<MonitorSonValue> = ArrayList()
                            val monitorParentValue =
                                MonitorParentValue("${firstPi.title}", sonValues)
                            for (iVal in firstPi.pidvs()) {
                                sonValues.add(
                                    MonitorSonValue(
                                        iVal.title,
                                        iVal.minValue,
                                        iVal.maxValue,
                                        iVal.value,
                                        iVal.unit,
                                        iVal.eid,
                                        iVal.testResult,
                                        iVal.valueFormat
                                    )
                                )
                            }
                            pidAdapter?.data?.add(monitorParentValue)
                        } else {
                            // Without CAN, rows are regrouped across PIDs by eid. For example,
                            // PIDs A and B that both report eids "01" and "02" give two parents,
                            // "01" and "02", each with children A and B. The LinkedHashMap keeps
                            // the parents in first-seen order.
                            if (groupPidValue == null) {
                                groupPidValue = LinkedHashMap()
                            }
                            for (iVal in firstPi.pidvs()) {
                                var monitorParentValue: MonitorParentValue? = groupPidValue?.get(iVal.eid)
                                if (monitorParentValue == null) {
                                    monitorParentValue =
                                        MonitorParentValue(iVal.title, ArrayList())
                                    pidAdapter?.data?.add(monitorParentValue)
                                    groupPidValue?.put(iVal.eid, monitorParentValue)
                                }
                                // Child rows here take the PID's title and the PID number as their
                                // id, the reverse of the CAN layout.
                                monitorParentValue?.sonValues?.add(
                                    MonitorSonValue(
                                        firstPi.title,
                                        iVal.minValue,
                                        iVal.maxValue,
                                        iVal.value,
                                        iVal.unit,
                                        firstPi.pid,
                                        iVal.testResult,
                                        iVal.valueFormat
                                    )
                                )
                            }
                        }
                    }
                    pidAdapter?.notifyDataSetChanged()
                    // Emptiness is judged after the rebuild, so skipped PIDs can still lead to the
                    // empty panel.
                    if (pidAdapter?.data?.isEmpty() == true) {
                        safeRunMain { setDataEmptyInfo() }
                    } else {
                        safeRunMain { elmViewBindingUtil.setVisible(loadsuccBinding) }
                    }
                    }
                }
                // Runs on every end path, including stop and failure, so the lock taken in onStart
                // is always released.
                safeRunMain { releaseWakeLock() }
            }
        }
    private var wakeLock: PowerManager.WakeLock? = null
    private val rescanMenuTag: String = "1"
    private val feedbackMenuTag: String = "2"
    private val cancelMenuTag: String = "3"

    /**
     * Must run before acquireWakeLock or releaseWakeLock, because both dereference wakeLock with
     * !!; onViewCreated makes that call.
     */
    private fun buildWakeLock() {
        val powerManager = requireActivity().getSystemService(Context.POWER_SERVICE) as PowerManager
        // FULL_WAKE_LOCK keeps the screen and keyboard lit, and ACQUIRE_CAUSES_WAKEUP turns the
        // screen on when the lock is acquired.
        this.wakeLock = powerManager.newWakeLock(
            PowerManager.FULL_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP,
            FreezeFrameScene::class.java.canonicalName
        )
    }

    internal fun acquireWakeLock() {
        // Wake locks are reference counted by default, so checking isHeld keeps repeated starts
        // from stacking acquisitions that one release could not undo.
        if (!wakeLock!!.isHeld()) {
            wakeLock!!.acquire()
        }
    }

    /**
     * Bridges the two jobs: with nothing queued it goes straight to the empty panel, otherwise it
     * starts the data stage.
     */
    internal fun preloadData() {
        if (PidTable.pendingPids.isEmpty()) {
            safeRunMain { setDataEmptyInfo() }
        } else {
            pidDataJob.post()
        }
    }

    internal fun releaseWakeLock() {
        // The isHeld check lets this run from both onEnd and onDestroyView without releasing an
        // unheld lock.
        if (wakeLock!!.isHeld()) {
            wakeLock!!.release()
        }
    }

    /**
     * Builds the report from the rows currently in the adapter, not from PidTable, so it reflects
     * exactly what the list shows.
     */
    private fun report() {
        val pidAdapter = this.pidAdapter
        // With no adapter or no rows, nothing is built, opened or uploaded.
        if (pidAdapter == null || pidAdapter.data.isNullOrEmpty()) {
            return
        }
        val imperialUtil = object : Metric2ImperialUtil() {}
        val baseItemList = ArrayList<BaseItem>()

        // One parent item per displayed group; its sub list is attached first and then filled by
        // the inner loop.
        for (parentValue in this.pidAdapter!!.data as List<MonitorParentValue>) {
            val parentItem = OnboardMonitorParentItem()
            val sonItemList = ArrayList<BaseItem>()
            parentItem.sub = sonItemList
            parentItem.id = "1"
            parentItem.title = parentValue.title
            baseItemList.add(parentItem)

            for (sonValue in parentValue.sonValues as List<MonitorSonValue>) {
                val sonItem = OnboardMonitorSonItem()
                sonItem.id = "1"
                // Min, max and value are converted only when Metric2ImperialUnits supports the
                // value with its unit; the converted text is assigned in the callback.
                if (Metric2ImperialUnits.support(sonValue.minValue, sonValue.unit)) {
                    imperialUtil.setValue(
                        sonValue.minValue.toFloat(), sonValue.unit,
                        sonValue.valueFormat, null
                    ) { outputValue, _ ->
                        sonItem.min = outputValue
                    }
                } else {
                    // Unsupported values are copied unchanged as text.
                    sonItem.min = sonValue.minValue
                }
                if (Metric2ImperialUnits.support(sonValue.maxValue, sonValue.unit)) {
                    imperialUtil.setValue(
                        sonValue.maxValue.toFloat(), sonValue.unit,
                        sonValue.valueFormat, null
                    ) { outputValue, _ ->
                        sonItem.max = outputValue
                    }
                } else {
                    sonItem.max = sonValue.maxValue
                }
                sonItem.normal = sonValue.testResult
                // The monitor id is the eid on CAN and the PID number otherwise, following how the
                // rows were built.
                sonItem.monitorId = sonValue.id
                if (Metric2ImperialUnits.support(sonValue.value, sonValue.unit)) {
                    imperialUtil.setValue(
                        sonValue.value.toFloat(), sonValue.unit,
                        sonValue.valueFormat, null
                    ) { outputValue, outputUnit ->
                        sonItem.value = outputValue
                        // Only the value conversion sets the unit, so the converted min and max
                        // are labelled with the unit of the converted value.
                        sonItem.unit = outputUnit
                    }
                } else {
                    sonItem.value = sonValue.value
                    sonItem.unit = sonValue.unit
                }
                sonItem.title = sonValue.title
                sonItemList.add(sonItem)
            }
        }

        val reportUtil = ELMReportUtil
        // The report is typed as the on-board monitoring test and wraps the collected parent
        // items.
        val report = reportUtil.buildReport(
            ThinkReportType.ELM_OnBoard_Monitoring_Test, OnboardMonitorData(baseItemList)
        )
        // The report is opened in the offline report scene, then uploaded with a URL-safe Base64
        // encoder passed as a function reference.
        reportUtil.startOfflineReportScene(this, report)
        reportUtil.uploadReport(EncryptUtil::base64UrlSafeEncode, report)
    }

    /**
     * Restarts the whole chain: pidTestJob leads to preloadData, which leads to pidDataJob, with
     * the loading panel shown meanwhile.
     */
    private fun rescan() {
        elmViewBindingUtil.setVisible(pidLoadingBinding)
        pidTestJob.post()
    }

    /**
     * Each info method first makes the message panel the visible one, then fills its content.
     */
    fun setDetectFailedInfo() {
        elmViewBindingUtil.setVisible(infoGlobalBinding)
        InfoGeneralUtil.setDetectFailedInfo(infoGlobalUtil, this)
    }

    internal fun setCommunicationFailureInfo() {
        elmViewBindingUtil.setVisible(infoGlobalBinding)
        InfoGeneralUtil.setCommunicationFailureInfo(infoGlobalUtil, this)
    }

    /**
     * Draws the empty state inline: a no-data icon, a title and a tip with a clickable feedback
     * span.
     */
    internal fun setDataEmptyInfo() {
        elmViewBindingUtil.setVisible(infoGlobalBinding)
        // Nothing is drawn when infoGlobalUtil was never created because the info panel was
        // missing.
        infoGlobalUtil?.let {
            it.reset().setIconImageRes(R.drawable.icon_no_data)
                .setText(InfoGlobalUtil.Ids.tv2Id, R.string.no_data_obtained)
                .setTV4Style(InfoGlobalUtil.TV4Style.Shapebg).setSpannableText(
                    InfoGlobalUtil.Ids.tv4Id, { clickIndex ->
                        // "0" is the feedback span
                        if ("0" == clickIndex) {
                            logEvent("obmt_feedback_click")
                            InfoGeneralUtil.submitFeedback(this)
                        }
                    },
                    R.string.obd_06_empty_tip, arrayOf(R.string.app_feedback)
                ).build()
                .setBackgroundColor(InfoGlobalUtil.Ids.root, 0)
        }
    }

    internal fun setNoDataObtainInfo() {
        elmViewBindingUtil.setVisible(infoGlobalBinding)
        InfoGeneralUtil.setNoDataObtainInfo(infoGlobalUtil)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(com.belrelix.welderen.df51.service.R.layout.layout_monitor_test)
    }

    override fun getSceneClassName(): String {
        return "MonitorTestSence"
    }

    /**
     * Binds the panels, builds the adapter and wires the ELM view helper; the scan itself starts
     * later, from onPostResume.
     */
    override fun initData() {
        super.initData()
        toolbar.setTitle(R.string.on_board_monitoring_test)
        // Tag 1015 is the more button; onCommonClick matches it and the care callback shows or
        // hides it.
        toolbar.addRightBtns(CommonBtn(R.drawable.ic_more, tag = 1015))
        pidLoadingBinding = bindView(com.evtavo.baseres.R.id.pid_loading)
        infoGlobalBinding = bindView(com.evtavo.baseres.R.id.info_global)
        loadsuccBinding = bindView<LayoutMtLoadsuccBinding>(
            com.belrelix.welderen.df51.service.R.id.mt_loadsucc
        )?.apply {
            val layoutManager = LinearLayoutManager(requireActivity())
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            rv.layoutManager = layoutManager
            // The adapter exists only if the result panel was bound, so every later use goes
            // through a null check.
            pidAdapter = MonitorPidAdapter(this@MonitorTestSence, R.layout.item_pid)
            rv.adapter = pidAdapter
            report.setOnClickListener {
                logEvent("obmt_report_click")
                this@MonitorTestSence.report()
            }
        }
        // The message helper is created only when the info panel exists.
        if (infoGlobalBinding != null) {
            infoGlobalUtil = InfoGlobalUtil(requireActivity(), getView())
        }
        // Only the result panel is cared about: whenever its visibility changes, the navigation
        // bar background and the more button follow it, so the menu is visible only with results.
        elmViewBindingUtil.reset()
            .setPidLoadingBinding(pidLoadingBinding)
            .addDataBindings(arrayOf(loadsuccBinding, infoGlobalBinding))
            .careDataBindings(arrayOf(loadsuccBinding))
            .setCareCallback(object : ELMViewBindingUtil.CareCallback {
                override fun careCallback(visible: Boolean) {
                    ELMViewBindingUtil.setNbBackgroundColor(
                        nbholder, getResources(), visible
                    )
                    toolbar.setRightVisible(1015, visible)
                }
            })
        // The loading panel is shown first, until a job callback switches panels.
        elmViewBindingUtil.setVisible(pidLoadingBinding)
    }

    override fun initViewModel() {}

    override fun onCommonClick(res: Int, btn: CommonBtn) {
        if (btn.tag == 1015) {
            // A bottom menu with rescan and feedback in one group and a cancel entry in a second
            // group.
            showXpopup(
                BottomMenuDialog(requireActivity())
                    .addMenu(
                        SonMenu(
                            rescanMenuTag,
                            "",
                            0.0f,
                            0,
                            0,
                            R.string.rescan
                        ),
                        SonMenu(feedbackMenuTag, "", 0.0f, 0, 0, R.string.app_feedback)
                    )
                    .addMenu(
                        SonMenu(
                            cancelMenuTag,
                            "",
                            0.0f,
                            0,
                            0,
                            R.string.baisc_cancel,
                            0,
                            R.color.text_color_ffcf24
                        )
                    )
                    .setOnMenuListener(object : OnMenuListener {
                        override fun onClick(tag: String, v: BasePopupView) {
                            // Each choice dismisses the popup first; rescan then restarts both
                            // jobs.
                            if (tag == rescanMenuTag) {
                                StatisticsUtils.getInstance().diagnosisClick("点击Rescan")
                                v.dismiss()
                                logEvent("obmt_rescan_click")
                                rescan()
                            } else if (tag == feedbackMenuTag) {
                                v.dismiss()
                                logEvent("obmt_feedback_click")
                                // Feedback here opens the feedback scene by key, while the empty
                                // panel's span uses InfoGeneralUtil.submitFeedback.
                                this@MonitorTestSence.pushScene("m.FEEDBACK")
                            } else {
                                // Cancel, and any other tag, only closes the menu.
                                v.dismiss()
                            }
                        }
                    })
            )
        } else {
            super.onCommonClick(res, btn)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the lock in case the view goes away while pidDataJob is still running.
        this.releaseWakeLock()
    }

    /**
     * Every resume starts a new scan unless results are already on screen. Returning after a
     * failure or an empty result scans again; returning to a filled list does not.
     */
    override fun onPostResume() {
        super.onPostResume()
        setDefaultNavigatorBarColor()
        if (loadsuccBinding != null) {
            if (loadsuccBinding!!.getRoot().getVisibility() != View.VISIBLE) {
                rescan()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Both jobs are exited when the scene stops, so no scan keeps running in the background
        // and the next resume starts again from rescan.
        pidTestJob.exitJob()
        pidDataJob.exitJob()
        elmViewBindingUtil.stopAnim()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The wake lock is built here, before onPostResume can start a scan that acquires it.
        buildWakeLock()
    }
}
