/*
 * Reads a vehicle's freeze frame over an ELM327 link and shows it as a list, or shows an info
 * panel when there is nothing to show or the link fails. A scan runs as a chain of three mode 02
 * jobs. The DTC check decides whether a frame exists, the support test fills the shared
 * PidRegistry.customPids list, and the data job reads those PIDs and passes every value to the
 * list view. Each job maps its error code the same way, to a no-data, empty, communication-failure
 * or detect-failed panel, and elmViewBindingUtil switches between the loading, data and info
 * panels. The scan starts on resume when no data is shown and stops on stop, and a wake lock is
 * held while the data job runs.
 */
package com.belrelix.welderen.df51.service.scene

import android.content.Context
import android.os.Bundle
import android.os.PowerManager
import android.view.View
import com.belrelix.welderen.basic.dialog.BottomMenuDialog
import com.belrelix.welderen.basic.dialog.OnMenuListener
import com.belrelix.welderen.basic.dialog.SonMenu
import com.belrelix.welderen.basic.elm327job.PidDataJob
import com.belrelix.welderen.basic.elm327job.PidTestJob
import com.belrelix.welderen.basic.event.constate.BTConnectStateChangeEvent
import com.belrelix.welderen.basic.util.ELMFrameViewUtil
import com.belrelix.welderen.basic.util.ELMReportUtil
import com.belrelix.welderen.basic.util.ELMViewBindingUtil
import com.belrelix.welderen.basic.util.InfoGeneralUtil
import com.belrelix.welderen.basic.util.InfoGlobalUtil
import com.belrelix.welderen.df51.service.databinding.LayoutFreezeFrameBinding
import com.belrelix.welderen.df51.service.databinding.LayoutFreezeFrameLoadsuccBinding
import com.belrelix.welderen.elm327.bean.PID
import com.belrelix.welderen.elm327.bean.PIDW
import com.belrelix.welderen.elm327.report.freezeframe.FreezeFrameData
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportType
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baseres.R
import com.evtavo.baseres.databinding.LayoutInfoGlobalBinding
import com.evtavo.baseres.databinding.LayoutPidLoadingBinding
import com.evtavo.diagnosebase.utils.EncryptUtil
import com.evtavo.toolbar.bar.CommonBtn
import com.xiaojinzi.component.anno.SceneAnno
import app.obd.pid2.ModeOneResolvers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.elm327.pids.PidPresets
import app.elm327.pids.PidRegistry
import app.elm327.pids.PidRegistry2

@SceneAnno("freeze_frame_scene")
class FreezeFrameScene: MvvmScene<LayoutFreezeFrameBinding>() {

    /**
     * 加载动画视图框
     */
    private val elmViewBindingUtil: ELMViewBindingUtil = ELMViewBindingUtil(this)

    /**
     * Bound in initData. It is shown there and again just before the support test is posted.
     */
    internal var pidLoadingBinding: LayoutPidLoadingBinding? = null
    private var infoGlobalBinding: LayoutInfoGlobalBinding? = null
    /**
     * Built only when the info layout binds; setDataEmptyInfo skips filling the panel while this
     * is null.
     */
    private var infoGlobalUtil: InfoGlobalUtil? = null

    /**
     * 已加载数据区View
     */
    internal var loadsuccBinding: LayoutFreezeFrameLoadsuccBinding? = null
    /**
     * Receives every value once the data job ends, and its dataIsEmpty result chooses between the
     * empty panel and the data list.
     */
    internal var elmDataViewUtil: ELMFrameViewUtil? = null
    /**
     * Created in onViewCreated; acquireWakeLock and releaseWakeLock dereference it with !!, so
     * neither may run before that.
     */
    private var wakeLock: PowerManager.WakeLock? = null

    private var tag: String? = FreezeFrameScene::class.simpleName

    /**
     * First step of a scan: reads the freeze-frame DTC in mode 02 and moves on to the support test
     * only when one is stored.
     */
    private val dtcTestJob: PidDataJob =
        object : PidDataJob("02", arrayListOf(PidPresets.freezeFrameDtc), true) {

        override fun onResponse(pidw: PIDW?, succ: Boolean, errorCode: String?) {
            if (errorCode == "STOPPED") safeRunMain { setNoDataObtainInfo() }
            else if (succ || errorCode == "NO DATA" || errorCode == "NOT_SUPPORT") {
                // Takes the raw text of the value keyed "ab". A null, empty or "P0000" raw shows
                // the empty panel, and any other raw posts pidTestJob.
                val raw = pidw?.getPIDV("ab")?.raw
                safeRunMain {
                    // a stored DTC means a freeze frame exists
                    if (!raw.isNullOrEmpty() && raw != "P0000") {
                        elmViewBindingUtil.setVisible(pidLoadingBinding)
                        pidTestJob.post()
                    } else {
                        setDataEmptyInfo()
                    }
                }
            }
            else if (errorCode == "UNABLE TO CONNECT") safeRunMain {
                setCommunicationFailureInfo()
            }
            else {
                safeRunMain {
                    setDetectFailedInfo()
                }
            }
        }
    }

    /**
     * Second step: tests which PIDs of PidRegistry2.pids the car supports in mode 02 under mid
     * "00", then builds the read list and calls preloadData.
     */
    internal val pidTestJob: PidTestJob =
        object : PidTestJob("02", PidRegistry2.pids as List<PID>, "00") {

            override fun onResponse(succ: Boolean, errorCode: String?) {
                if (errorCode == "STOPPED") safeRunMain { setNoDataObtainInfo() }
                else if (succ || errorCode == "NO DATA" || errorCode == "NOT_SUPPORT") {
                    // requires the scene to still be attached
                    requireActivity()
                    val customPids = PidRegistry.customPids
                    // The list is built once only. This code sets the flag and never clears it, so
                    // later rescans reuse the existing customPids. It is also built only when the
                    // test left entries and the first one has init set.
                    if (!PidRegistry.customPidsLoaded) {
                        val pids = PidRegistry2.pids as List<PID>
                        if (pids.isNotEmpty() && pids[0].init) {
                            PidRegistry.customPidsLoaded = true
                            for (pid: PID in pids) {
                                // Keeps a PID only when the car reported support and
                                // ModeOneResolvers can handle it.
                                if (pid.support && ModeOneResolvers.isSupported(pid.pid)) {
                                    val pidw = PIDW(pid, mid = "00")
                                    // PID "02" goes to the front and the rest keep registry order.
                                    // For example, supported 0C, 02, 0D on an empty list give 02,
                                    // 0C, 0D.
                                    if (pidw.pid() == "02") {
                                        customPids.add(0, pidw)
                                        continue
                                    }
                                    customPids.add(pidw)
                                }
                            }
                        }
                    }
                    // Called outside safeRunMain, because preloadData wraps its own panel change.
                    preloadData()
                }
                else if (errorCode == "UNABLE TO CONNECT") safeRunMain {
                    setCommunicationFailureInfo()
                }
                else {
                    safeRunMain { setDetectFailedInfo() }
                }
            }
        }

    /**
     * Third step: reads every PID in customPids. Per-response callbacks are ignored, and the
     * results are read from the list itself in onEnd.
     */
    private val pidDataJob: PidDataJob =
        object : PidDataJob("02", PidRegistry.customPids, true) {

        override fun onResponse(pidw: PIDW?, succ: Boolean, errorCode: String?) {

        }

        // succ and errorCode are the job's final state here, mapped to panels the same way as in
        // the other two jobs.
        override fun onEnd() {
            val scene = this@FreezeFrameScene
            if (errorCode == "STOPPED") scene.safeRunMain { scene.setNoDataObtainInfo() }
            else if (succ || errorCode == "NO DATA" || errorCode == "NOT_SUPPORT") {
                // Adds every value of every PIDW in list order before the panel is chosen, so
                // dataIsEmpty sees the complete result.
                for (pidw in PidRegistry.customPids) {
                    for (pidv in pidw.pidvs()) {
                        scene.elmDataViewUtil?.add(pidv)
                    }
                }
                scene.safeRunMain {
                    if (scene.elmDataViewUtil?.dataIsEmpty() == true) {
                        scene.setDataEmptyInfo()
                    } else {
                        scene.elmViewBindingUtil.setVisible(scene.loadsuccBinding)
                    }
                }
            } else if (errorCode == "UNABLE TO CONNECT") scene.safeRunMain { scene.setCommunicationFailureInfo() }
            else {
                scene.safeRunMain { scene.setDetectFailedInfo() }
            }

            // Runs on every outcome, matching the acquire made in onStart.
            scene.safeRunMain { scene.releaseWakeLock() }
        }

        // Keeps the screen on, and wakes it, for the length of the read.
        override fun onStart() {
            super.onStart()
            this@FreezeFrameScene.safeRunMain { this@FreezeFrameScene.acquireWakeLock() }
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            com.belrelix.welderen.df51.service.R.layout.layout_freeze_frame
        )
    }

    override fun getSceneClassName(): String {
        return "FreezeFrameScene"
    }

    override fun isShowToolbar(): Boolean {
        return true
    }

    override fun initViewModel() {
    }

    override fun initData() {
        super.initData()

        pidLoadingBinding = bindView(R.id.pid_loading)
        infoGlobalBinding = bindView(R.id.info_global)
        loadsuccBinding = bindView(com.belrelix.welderen.df51.service.R.id.datastream_loadexist)

        loadsuccBinding?.also {
            elmDataViewUtil = ELMFrameViewUtil(requireActivity(), it.rvDs, this@FreezeFrameScene)
            it.report.setOnClickListener {
                logEvent("freeze_report_click")
                report()
            }
        }

        infoGlobalBinding?.also {
            infoGlobalUtil = InfoGlobalUtil(requireActivity(), view)
        }

        // Registers the data and info panels alongside the loading view, with only the data panel
        // watched by the care callback.
        elmViewBindingUtil.reset()
            .setPidLoadingBinding(pidLoadingBinding)
            .addDataBindings(arrayOf(
                loadsuccBinding,
                infoGlobalBinding,
            ))
            .careDataBindings(arrayOf(loadsuccBinding))
            .setCareCallback(object : ELMViewBindingUtil.CareCallback {
                // Called when the data panel's visibility changes. The bottom bar colour and the
                // toolbar's 1015 more button follow it, so the menu is offered only while data is
                // shown.
                override fun careCallback(visible: Boolean) {

                    //底部换色
                    ELMViewBindingUtil.setNbBackgroundColor(nbholder, resources, visible)

                    //右上角更多按钮
                    toolbar.setRightVisible(1015, visible)
                }
            })

        elmViewBindingUtil.setVisible(pidLoadingBinding)
    }

    internal fun releaseWakeLock() {
        // The isHeld checks stop repeated calls from acquiring twice or releasing an unheld lock,
        // which Android's reference-counted wake lock rejects with an exception.
        if (wakeLock!!.isHeld) {
            wakeLock!!.release()
        }
    }

    internal fun acquireWakeLock() {
        if (! wakeLock!!.isHeld) {
            wakeLock!!.acquire()
        }
    }

    /**
     * If nothing was supported, customPids is empty and the empty panel is shown instead of
     * running a read with no PIDs.
     */
    internal fun preloadData() {
        PidRegistry.customPids.apply {
            if (isEmpty()) safeRunMain { setDataEmptyInfo() }
            else {
                pidDataJob.post()
            }
        }
    }

    /**
     * Builds the report from all entries of customPids, and nothing opens or uploads when
     * buildParentItems returns null. The report is first shown offline, then uploaded with a
     * URL-safe Base64 encoder.
     */
    private fun report() {
        val util = ELMReportUtil
        util.buildParentItems(
            PidRegistry.customPids,
            resources,
            selectedAll = true
        )?.let { list ->
            val report = util.buildReport(ThinkReportType.ELM_Freeze_Frame, FreezeFrameData(list))
            util.startOfflineReportScene(this, report)
            util.uploadReport(EncryptUtil::base64UrlSafeEncode, report)
        }
    }

    /**
     * 【重新扫描】按钮点击事件
     */
    private fun rescan() {
        dtcTestJob.post()
    }

    fun setDetectFailedInfo() {
        elmViewBindingUtil.setVisible(infoGlobalBinding)
        InfoGeneralUtil.setDetectFailedInfo(infoGlobalUtil, this)
    }

    internal fun setCommunicationFailureInfo() {
        elmViewBindingUtil.setVisible(infoGlobalBinding)
        InfoGeneralUtil.setCommunicationFailureInfo(infoGlobalUtil, this)
    }


    internal fun setNoDataObtainInfo() {
        elmViewBindingUtil.setVisible(infoGlobalBinding)
        InfoGeneralUtil.setNoDataObtainInfo(infoGlobalUtil)
    }

    /**
     * Unlike the other info setters, fills the panel here: a no-fault icon, the empty freeze-frame
     * tip and a transparent root background.
     */
    internal fun setDataEmptyInfo() {
        elmViewBindingUtil.setVisible(infoGlobalBinding)
        infoGlobalUtil?.apply {
            this.reset().setIconImageRes(R.drawable.icon_no_fault_code)
                .setTV4Style(InfoGlobalUtil.TV4Style.Shapebg).setText(
                    InfoGlobalUtil.Ids.tv4Id,
                    R.string.obd_frozen_empty_tip
                ).build()
                .setBackgroundColor(InfoGlobalUtil.Ids.root, 0)
        }
    }

    override fun isNeedEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectStateChangeEvent(event: BTConnectStateChangeEvent) {
        // Any failed connection state closes the scene.
        if (event.isStateFail()) pop()
    }

    /**
     * These tags only need to differ from each other, because onClick matches them by value.
     */
    private val rescanMenuTag: String = "1"
    private val feedbackMenuTag: String = "2"
    private val cancelMenuTag: String = "3"
    override fun onCommonClick(res: Int, btn: CommonBtn) {
        when (btn.tag) {

            // 1015 is the tag given to the more button in onViewCreated and toggled in the care
            // callback, so all three places must agree.
            1015 -> {
                this@FreezeFrameScene.showXpopup(
                    BottomMenuDialog(requireActivity()).addMenu(
                        SonMenu(rescanMenuTag, txtResId = R.string.rescan),
                        SonMenu(feedbackMenuTag, txtResId = R.string.app_feedback)
                    ).addMenu(
                        SonMenu(cancelMenuTag, txtResId = R.string.baisc_cancel, txtColorResId = R.color.text_color_ffcf24)
                    ).setOnMenuListener(object : OnMenuListener {
                        override fun onClick(tag: String, v: BasePopupView) {
                            when (tag) {
                                rescanMenuTag -> {
                                    v.dismiss()
                                    logEvent("freeze_rescan_click")
                                    rescan()
                                }
                                feedbackMenuTag -> {
                                    v.dismiss()
                                    logEvent("freeze_feedback_click")
                                    pushScene("m.FEEDBACK")
                                }
                                else -> {
                                    // Cancel, or any unknown tag, only closes the menu.
                                    v.dismiss()
                                }
                            }
                        }
                    })
                )
            }
            else -> super.onCommonClick(res, btn)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the lock in case the view goes away during a read, before onEnd runs.
        releaseWakeLock()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buildWakeLock()
        toolbar.setTitle(R.string.freeze_frame)
        // Added hidden (visible = 0) and revealed by the care callback once data is shown.
        toolbar.addRightBtns(CommonBtn(R.drawable.ic_more, tag = 1015, visible = 0))
    }

    private fun buildWakeLock() {
        val powerManager: PowerManager =
            requireActivity().getSystemService(Context.POWER_SERVICE) as PowerManager
        wakeLock = powerManager.newWakeLock(
            PowerManager.FULL_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP,
            FreezeFrameScene::class.java.canonicalName
        )
    }

    override fun onPostResume() {
        super.onPostResume()
        setDefaultNavigatorBarColor()
        loadsuccBinding?.apply {
            // Rescans only when the data list is not showing, so returning to a loaded screen
            // keeps its values. A null binding skips the scan.
            if (this.root.visibility != View.VISIBLE) {
                rescan()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Exits all three jobs so no scan keeps running while stopped. onPostResume restarts the
        // chain if no data was shown.
        elmViewBindingUtil.stopAnim()
        dtcTestJob.exitJob()
        pidTestJob.exitJob()
        pidDataJob.exitJob()
    }
}
