/*
 * Runs an oxygen-sensor monitor screen that reads a vehicle through ELM327 jobs and lists each
 * sensor's test values as expandable groups. A scan is a chain of jobs. On a first scan it runs a
 * mode 01 support test, then a mode 01 data read that turns a sensor bitmask into sensor ids, then
 * a mode 05 support test that fills PidBuffer.pendingPids, and finally a mode 05 data read whose
 * end handler grades the values and fills the list. Each job posts the next one from its response
 * handler. The jobs share state through PidCatalog, PidRegistry and PidBuffer, whose enabled flags
 * make the setup steps run only once. Any failure switches the screen to an info pane, and a wake
 * lock is held only while the final read runs.
 */
package com.belrelix.welderen.df51.service.scene

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.PowerManager
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.basic.dialog.BottomMenuDialog
import com.belrelix.welderen.basic.dialog.OnMenuListener
import com.belrelix.welderen.basic.dialog.SonMenu
import com.belrelix.welderen.basic.elm327job.O2PidTestJob
import com.belrelix.welderen.basic.elm327job.PidTestJob
import com.belrelix.welderen.basic.event.diag.GoMonitorTestEvent
import com.belrelix.welderen.basic.util.DividerItemDecoration
import com.belrelix.welderen.basic.util.ELMReportUtil
import com.belrelix.welderen.basic.util.ELMViewBindingUtil
import com.belrelix.welderen.basic.util.InfoGeneralUtil
import com.belrelix.welderen.basic.util.InfoGlobalUtil
import com.belrelix.welderen.basic.view.adapter.O2PidSonAdapter
import com.belrelix.welderen.df51.service.databinding.LayoutO2Binding
import com.belrelix.welderen.df51.service.databinding.LayoutO2LoadsuccBinding
import com.belrelix.welderen.elm327.bean.PID
import com.belrelix.welderen.elm327.bean.PIDV
import com.belrelix.welderen.elm327.bean.PIDW
import com.belrelix.welderen.elm327.bean.PidValueMapBean
import com.belrelix.welderen.elm327.report.o2.O2Data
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
import app.obd.pid2.ModeFiveResolvers
import obd.protocol.ObdProtocol
import app.elm327.pids.PidBuffer
import app.elm327.pids.PidRegistry
import app.util.PidCatalog

/**
 * The four job instances are created once per scene and reused on every rescan; each holds its
 * mode string and the shared PID collection it works on.
 */
@SceneAnno("o2_scene")
class O2Sence : MvvmScene<LayoutO2Binding>() {
    /**
     * These bindings are nullable because bindView may return null, so every use goes through a
     * safe call.
     */
    private var infoGlobalBinding: LayoutInfoGlobalBinding? = null
    private var infoGlobalUtil: InfoGlobalUtil? = null
    private var loadsuccBinding: LayoutO2LoadsuccBinding? = null
    private var pidLoadingBinding: LayoutPidLoadingBinding? = null
    /**
     * Switches which pane is visible: loading, results or info. It is configured in initData.
     */
    private val elmViewBindingUtil = ELMViewBindingUtil(this)
    private var pidAdapter: PidAdapter? = null
    /**
     * Mode 05 support test over PidCatalog.pidCache, which maps each detected sensor id to its PID
     * list. It is posted by rescan when sensors are already cached, or by m01PidDataJob after
     * detection.
     */
    private val m05PidTestJob = M05PidTestJob(this, "05", PidCatalog.pidCache)
    /**
     * First link of a fresh scan: a mode 01 support test over PidRegistry.pids.
     */
    private val m01PidTestJob = M01PidTestJob(this, "01", PidRegistry.pids)
    /**
     * Mode 01 read of the O2-related PIDs; its response decodes which sensors are present.
     */
    private val m01PidDataJob = M01PidDataJob(this, "01", PidRegistry.o2RelatedPids)
    /**
     * Final mode 05 read of PidBuffer.pendingPids; its onEnd builds the grouped result list.
     */
    private val pidDataJob = PidDataJob(this, "05", PidBuffer.pendingPids)
    /**
     * The menu tags only need to differ from each other; onCommonClick compares against them.
     */
    private val rescanMenuTag = "1"
    private val feedbackMenuTag = "2"
    private val cancelMenuTag = "3"

    /**
     * Created in onViewCreated, acquired when the final read starts, and released when that read
     * ends or the view is destroyed.
     */
    private var wakeLock: PowerManager.WakeLock? = null

    override fun getSceneClassName(): String {
        return "O2Scene"
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(com.belrelix.welderen.df51.service.R.layout.layout_o2)
    }

    override fun initData() {
        super.initData()

        toolbar.setTitle(R.string.o2_sensor_monitor)
        // Tag 1015 identifies the more button both in setRightVisible and in onCommonClick, so the
        // two must stay in step.
        toolbar.addRightBtns(CommonBtn(R.drawable.ic_more, tag = 1015))

        // The three included layouts are the loading, results and info panes that
        // elmViewBindingUtil swaps between.
        pidLoadingBinding = bindView(R.id.pid_loading) as LayoutPidLoadingBinding?
        loadsuccBinding = bindView(com.belrelix.welderen.df51.service.R.id.o2_loadsucc) as LayoutO2LoadsuccBinding?
        infoGlobalBinding = bindView(R.id.info_global) as LayoutInfoGlobalBinding?

        loadsuccBinding?.let {
            val context = requireActivity()
            val lm = LinearLayoutManager(context)
            lm.orientation = LinearLayoutManager.VERTICAL
            it.rv.layoutManager = lm

            // The adapter is attached once here; PidDataJob.onEnd later replaces its data and
            // notifies it.
            pidAdapter = PidAdapter(R.layout.item_pid)
            it.rv.adapter = pidAdapter
            it.report.setOnClickListener {
                logEvent("o2_report_click")
                report()
            }
        }

        infoGlobalBinding?.let {
            val context = requireActivity()
            infoGlobalUtil = InfoGlobalUtil(context, view)
        }

        // Registers all panes and marks the results pane as the watched one. The callback's show
        // flag drives both the navigation-bar background and the visibility of button 1015.
        elmViewBindingUtil.reset()
            .setPidLoadingBinding(pidLoadingBinding)
            .addDataBindings(arrayOf(loadsuccBinding, infoGlobalBinding))
            .careDataBindings(arrayOf(loadsuccBinding))
            .setCareCallback(object: ELMViewBindingUtil.CareCallback {
                override fun careCallback(show: Boolean) {
                    ELMViewBindingUtil.setNbBackgroundColor(nbholder, resources, show)
                    toolbar.setRightVisible(1015, show)
                }
            })
        // The scene starts on the loading pane; the actual scan begins from onPostResume.
        elmViewBindingUtil.setVisible(pidLoadingBinding)
    }

    /**
     * 创建唤醒锁，防止设备在检测时进入休眠状态
     * 
     * @param view 视图
     * @param savedInstanceState 保存的实例状态
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lock is only created here, not acquired. acquireWakeLock and releaseWakeLock
        // dereference it with !!, so this must run before either of them.
        buildWakeLock()
    }

    /**
     * 页面恢复时的处理
     * 设置默认导航栏颜色，并在结果视图不可见时重新扫描
     */
    override fun onPostResume() {
        super.onPostResume()

        setDefaultNavigatorBarColor()

        val viewBinding = loadsuccBinding
        // If the results pane is visible, a finished scan is already on screen and is kept.
        // Otherwise a new scan starts: on first show, or after onStop cancelled the jobs.
        if (viewBinding != null && !viewBinding.root.isVisible) {
            rescan()
        }
    }

    override fun onStop() {
        super.onStop()
        // Exiting all four jobs stops whichever link of the chain is running; onPostResume
        // restarts from rescan if no results were showing.
        m05PidTestJob.exitJob()
        m01PidTestJob.exitJob()
        m01PidDataJob.exitJob()
        pidDataJob.exitJob()

        elmViewBindingUtil.stopAnim()
    }

    override fun onCommonClick(res: Int, btn: CommonBtn) {
        // Only button 1015 opens the menu; any other button falls through to the base handler.
        if (btn.tag == 1015) {
            val menu = BottomMenuDialog(requireActivity())
                .addMenu(
                    SonMenu(rescanMenuTag, txtResId = R.string.rescan),
                    SonMenu(feedbackMenuTag, txtResId = R.string.app_feedback)
                )
                .addMenu(SonMenu(cancelMenuTag, txtResId = R.string.baisc_cancel, txtColorResId = R.color.text_color_ffcf24))
                .setOnMenuListener(object : OnMenuListener {
                    override fun onClick(tag: String, popupView: BasePopupView) {
                        // The cancel tag, and any unknown tag, only dismiss the popup.
                        when (tag) {
                            rescanMenuTag -> {
                                popupView.dismiss()
                                logEvent("o2_rescan_click")
                                rescan()
                            }
                            feedbackMenuTag -> {
                                popupView.dismiss()
                                logEvent("o2_feedback_click")
                                pushScene("m.FEEDBACK")
                            }
                            else -> popupView.dismiss()
                        }
                    }
                })
            showXpopup(menu)
            return
        }
        super.onCommonClick(res, btn)
    }

    /**
     * 重新扫描
     */
    private fun rescan() {
        // On a CAN protocol no jobs are posted. The screen goes straight to the empty-data info
        // with its link to the onboard monitoring test.
        if (ObdProtocol.isCanProtocol()) {
            setDataEmptyInfo()
            return
        }

        // Once an earlier scan has detected sensors, cachedPids holds them and detection is
        // skipped, going directly to the mode 05 test. Otherwise the full chain starts from the
        // mode 01 support test.
        if (PidCatalog.cachedPids.isNotEmpty()) {
            elmViewBindingUtil.setVisible(pidLoadingBinding)
            m05PidTestJob.post()
        } else {
            elmViewBindingUtil.setVisible(pidLoadingBinding)
            m01PidTestJob.post()
        }
    }

    private fun report() {
        // Reads the same list that the final read evaluated, so before a completed scan there is
        // nothing to report.
        val pids = PidBuffer.pendingPids
        if (pids.isEmpty()) {
            return
        }
        val reportUtil = ELMReportUtil
        // A null result from buildParentItems means no report is built, opened or uploaded.
        val parents = reportUtil.buildParentItems(pids, resources, true, "05")

        if (parents != null) {
            // Order matters: the file is built first, then its name is used to open the offline
            // report scene and to upload. The upload receives a function that base64url-encodes a
            // string.
            val fileName = reportUtil.buildReport(ThinkReportType.ELM_O2_Sensor_Monitor, O2Data(parents))
            reportUtil.startOfflineReportScene(this, fileName)
            reportUtil.uploadReport({ s -> EncryptUtil.base64UrlSafeEncode(s) }, fileName)
        }
    }

    /**
     * 显示通信失败的提示信息
     */
    private fun setCommunicationFailureInfo() {
        // Each info setter first switches to the info pane, then fills the shared info layout
        // through infoGlobalUtil.
        elmViewBindingUtil.setVisible(infoGlobalBinding)
        InfoGeneralUtil.setCommunicationFailureInfo(infoGlobalUtil, this)
    }

    /**
     * 显示检测失败的提示信息
     */
    fun setDetectFailedInfo() {
        elmViewBindingUtil.setVisible(infoGlobalBinding)
        InfoGeneralUtil.setDetectFailedInfo(infoGlobalUtil, this)
    }

    /**
     * 显示未获取到数据的提示信息
     */
    private fun setNoDataObtainInfo() {
        elmViewBindingUtil.setVisible(infoGlobalBinding)
        InfoGeneralUtil.setNoDataObtainInfo(infoGlobalUtil)
    }

    /**
     * 显示数据为空的提示信息，点击提示可跳转到车载监控测试
     */
    private fun setDataEmptyInfo() {
        elmViewBindingUtil.setVisible(infoGlobalBinding)
        // infoGlobalUtil is null when the info layout was not bound; in that case only the pane
        // switch happens.
        infoGlobalUtil?.let {
            it.reset()
                .setIconImageRes(R.drawable.icon_no_data)
                .setText(InfoGlobalUtil.Ids.tv2Id, R.string.no_data_obtained)
                .setTV4Style(InfoGlobalUtil.TV4Style.Shapebg)
                .setSpannableText(
                    InfoGlobalUtil.Ids.tv4Id,
                    { tag ->
                        if ("0" == tag) {
                            pop()
                            GoMonitorTestEvent().post()
                        }
                    },
                    R.string.obd_o2_empty_tip,
                    arrayOf(R.string.onboard_monitoring_test)
                )
                .build()
                .setBackgroundColor(InfoGlobalUtil.Ids.root, 0)
        }
    }

    /**
     * 预加载数据
     */
    private fun preloadData() {
        // Called from M05PidTestJob's response, so the UI change is wrapped in safeRunMain. With
        // no pending PIDs the final read is never posted.
        if (PidBuffer.pendingPids.isEmpty()) {
            safeRunMain {
                setDataEmptyInfo()
            }
        } else {
            pidDataJob.post()
        }
    }

    override fun initViewModel() {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Covers the case where the view goes away while the final read still holds the lock.
        releaseWakeLock()
    }

    /**
     * 创建唤醒锁
     */
    private fun buildWakeLock() {
        val pm = requireActivity()
            .getSystemService(Context.POWER_SERVICE) as PowerManager
        // FULL_WAKE_LOCK keeps the screen and CPU on, and ACQUIRE_CAUSES_WAKEUP turns the screen
        // on at acquire time. The tag string is only a label for the lock.
        wakeLock = pm.newWakeLock(
            PowerManager.FULL_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP,
            FreezeFrameScene::class.java.canonicalName
        )
    }

    /**
     * 获取唤醒锁
     */
    private fun acquireWakeLock() {
        wakeLock!!.let {
            // The isHeld check keeps a repeated start from stacking acquisitions that a single
            // release would not undo.
            if (!it.isHeld) {
                it.acquire()
            }
        }
    }

    /**
     * 释放唤醒锁
     */
    private fun releaseWakeLock() {
        wakeLock!!.let {
            // Releasing a wake lock that is not held throws, so this check lets both onEnd and
            // onDestroyView call here.
            if (it.isHeld) {
                it.release()
            }
        }
    }

    /**
     * An inner class, so convert can hand the outer scene to each child adapter.
     */
    inner class PidAdapter(layoutResId: Int)
        : BaseQuickAdapter<PidValueMapBean, BaseViewHolder>(layoutResId) {

        /**
         * 根据展开状态设置箭头图标
         */
        private fun setExpandImage(target: View, it: ImageView) {
            // A visible child list shows the hide arrow; a hidden one shows the expand arrow.
            val expand = if (target.isVisible) {
                R.drawable.icon_arraw_hide
            } else {
                R.drawable.icon_arraw_expand
            }
            it.setImageResource(expand)
        }

        override fun convert(helper: BaseViewHolder, pv: PidValueMapBean) {
            // Group rows show only a title; the value, unit and imperial views belong to
            // single-value rows.
            helper.setGone(R.id.tv_val, true)
            helper.setGone(R.id.tv_unit, true)
            helper.setGone(R.id.imperial, true)
            val ivExpand = helper.getView<ImageView>(R.id.expand)
            val rvSon = helper.getView<RecyclerView>(R.id.rvSon)
            val title = helper.getView<TextView>(R.id.tv_title)
            title.text = pv.mTitle
            title.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL

            // The expanded state lives only in the child list's visibility. Tapping flips it and
            // then re-syncs the arrow.
            helper.itemView.setOnClickListener {
                rvSon.isVisible = !rvSon.isVisible
                setExpandImage(rvSon, ivExpand)
            }

            val context = context
            val lm = LinearLayoutManager(context)
            lm.orientation = LinearLayoutManager.VERTICAL
            rvSon.layoutManager = lm
            // A fresh child adapter is made on every bind and filled from pv.mDataList below.
            val a = O2PidSonAdapter(this@O2Sence, R.layout.baseres_item_o2_pid_son)
            rvSon.adapter = a
            val decoration = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
            decoration.setDrawable(ColorDrawable(context.getColor(R.color.bg_color_404040)))
            decoration.setHeight(context.resources.getDimensionPixelSize(R.dimen.dp_1))
            // Rows are recycled, so without this count check each bind would stack one more
            // divider on the same list.
            if (rvSon.itemDecorationCount == 0) {
                rvSon.addItemDecoration(decoration)
            }
            // Clear-then-add replaces the children from any earlier bind; the arrow is then synced
            // to the list's current visibility.
            a.data.clear()
            a.data.addAll(pv.mDataList)
            setExpandImage(rvSon, ivExpand)
        }
    }

    private class M05PidTestJob(
        private val owner: O2Sence,
        mode: String, pids: Map<String, List<PID>>)
        : O2PidTestJob(mode, pids) {

        override fun onResponse(succ: Boolean, errorCode: String?) {
            // All four jobs classify outcomes the same way. STOPPED shows no-data info. NO DATA
            // and NOT_SUPPORT are not treated as failures and continue. UNABLE TO CONNECT shows
            // communication failure. Any other failure shows detect-failed.
            if ("STOPPED" == errorCode) {
                owner.safeRunMain {
                    owner.setNoDataObtainInfo()
                }
                return
            }
            if (!succ && "NO DATA" != errorCode && "NOT_SUPPORT" != errorCode) {
                if ("UNABLE TO CONNECT" == errorCode) {
                    owner.safeRunMain {
                        owner.setCommunicationFailureInfo()
                    }
                } else {
                    owner.safeRunMain {
                        owner.setDetectFailedInfo()
                    }
                }
                return
            }
            val pendingPids = PidBuffer.pendingPids
            val context = owner.requireActivity()
            val fix = pendingPids
            // The pending list is filled only while PidBuffer.enabled is false; later scans reuse
            // the filled list.
            if (!PidBuffer.enabled) {
                val map = PidCatalog.pidCache
                // The decision rests on whether the first PID of the first sensor entry is marked
                // init. If it is not, nothing is added, but preloadData still runs.
                if (map.entries.first().value.first().init) {
                    PidBuffer.enabled = true
                    for (e in map.entries) {
                        val mid = e.key
                        val list = e.value
                        list.forEach {
                            // Keeps only PIDs the vehicle reported as supported and that
                            // ModeFiveResolvers handles. Each is tagged with its sensor id mid,
                            // which PidDataJob later groups by.
                            if (it.support && ModeFiveResolvers.isSupported(it.pid)) {
                                fix.add(PIDW(it, mid = mid))
                            }
                        }
                    }
                    // resolveAll runs once over the whole filled list, after every sensor's PIDs
                    // are added.
                    ModeFiveResolvers.resolveAll(context, fix);
                }
            }
            // Runs even when nothing was added; preloadData then shows the empty-data info instead
            // of posting the final read.
            owner.preloadData()
        }
    }

    private class M01PidTestJob(
        private val owner: O2Sence, mode: String, pids: List<PID>)
        : PidTestJob(mode, pids) {

        override fun onResponse(succ: Boolean, errorCode: String?) {
            if ("STOPPED" == errorCode) {
                owner.safeRunMain {
                    owner.setNoDataObtainInfo()
                }
                return
            }
            if (!succ && "NO DATA" != errorCode && "NOT_SUPPORT" != errorCode) {
                if ("UNABLE TO CONNECT" == errorCode) {
                    owner.safeRunMain {
                        owner.setCommunicationFailureInfo()
                    }
                } else {
                    owner.safeRunMain {
                        owner.setDetectFailedInfo()
                    }
                }
                return
            }
            val activity = owner.requireActivity()
            // loadSupportedPids fills the o2RelatedPids list that m01PidDataJob reads. An empty
            // list means there is no O2 data to request.
            PidRegistry.loadSupportedPids(activity)
            if (PidRegistry.o2RelatedPids.isEmpty()) {
                owner.safeRunMain {
                    owner.setDataEmptyInfo()
                }
            } else {
                owner.m01PidDataJob.post()
            }
        }
    }

    private class M01PidDataJob(private val owner: O2Sence, mode: String, pids: List<PIDW>)
        : com.belrelix.welderen.basic.elm327job.PidDataJob(mode, pids, true) {

        override fun onResponse(pidw: PIDW?, succ: Boolean, errorCode: String?) {
            if ("STOPPED" == errorCode) {
                owner.safeRunMain {
                    owner.setNoDataObtainInfo()
                }
                return
            }
            if (!succ && "NO DATA" != errorCode && "NOT_SUPPORT" != errorCode) {
                if ("UNABLE TO CONNECT" == errorCode) {
                    owner.safeRunMain {
                        owner.setCommunicationFailureInfo()
                    }
                } else {
                    owner.safeRunMain {
                        owner.setDetectFailedInfo()
                    }
                }
                return
            }
            // When pidw or its param is null, detection is skipped and the outcome rests only on
            // what cachedPids already holds.
            if (pidw != null) {
                val param = pidw.param
                if (param != null) {
                    val o2sensors = PidCatalog.bitMasks
                    val mode = pidw.pid()
                    // The first byte of the response is read as a presence bitmask, one bit per
                    // sensor slot in o2sensors.
                    val sensorBits = param.getIntAt(0)
                    val sensors = PidCatalog.cachedPids
                    // Detection runs only while PidCatalog.enabled is false. currentMode records
                    // which PID answered.
                    if (!PidCatalog.enabled) {
                        PidCatalog.currentMode = mode
                        for (i in 0..7) {
                            // 从最高位开始，逐位判断对应的氧传感器是否存在
                            val bit = if (i in 0 until 8) (sensorBits shr (7 - i)) and 1 else sensorBits
                            if (bit == 1) {
                                sensors.add(o2sensors[i])
                            }
                        }
                        // Each detected sensor gets its own PID list from getAllPids as its
                        // pidCache entry.
                        sensors.forEach {
                            PidCatalog.pidCache[it] = PidCatalog.getAllPids()
                        }
                        PidCatalog.enabled = true
                    }
                }
            }
            // Checked even when detection was skipped, so sensors cached by an earlier scan still
            // lead on to the mode 05 test.
            if (PidCatalog.cachedPids.isEmpty()) {
                owner.safeRunMain {
                    owner.setDataEmptyInfo()
                }
            } else {
                owner.m05PidTestJob.post()
            }
        }
    }

    /**
     * This job ignores per-PID responses and does all its work in onEnd.
     */
    private class PidDataJob(private val owner: O2Sence, mode: String, pids: List<PIDW>)
        : com.belrelix.welderen.basic.elm327job.PidDataJob(mode, pids, true) {

        /**
         * The wake lock is taken on the main thread as soon as the final read starts.
         */
        override fun onStart() {
            super.onStart()
            owner.safeRunMain {
                owner.acquireWakeLock()
            }
        }

        /**
         * Results are read afterwards in onEnd, straight from PidBuffer.pendingPids.
         */
        override fun onResponse(pidw: PIDW?, succ: Boolean, errorCode: String?) {}

        override fun onEnd() {
            // succ and errorCode here are the job's own fields, classified with the same rules as
            // the other jobs' responses.
            if ("STOPPED" == errorCode) {
                owner.safeRunMain {
                    owner.setNoDataObtainInfo()
                }
            } else if (!succ && "NO DATA" != errorCode && "NOT_SUPPORT" != errorCode) {
                if ("UNABLE TO CONNECT" == errorCode) {
                    owner.safeRunMain {
                        owner.setCommunicationFailureInfo()
                    }
                } else {
                    owner.safeRunMain {
                        owner.setDetectFailedInfo()
                    }
                }
            } else {
                // rawMap groups values by sensor id for display. mapMids groups the same values by
                // pid across sensors. mapMin holds one reference value per pid.
                val rawMap = mutableMapOf<String, MutableList<PIDV>>()
                val mapMids = mutableMapOf<String, MutableList<PIDV>>()
                val mapMin = mutableMapOf<String, PIDV>()
                PidBuffer.pendingPids.forEach {
                    var pidvA: PIDV? = it.getPIDV("a")
                    // Entries whose "a" value is missing or empty are left out of all three maps.
                    if (pidvA?.value.isNullOrEmpty()) {
                        return@forEach
                    }
                    if (rawMap.containsKey(it.mid)) {
                        rawMap[it.mid]?.add(pidvA!!)
                    } else {
                        rawMap[pidvA!!.mid] = arrayListOf(pidvA!!)
                    }
                    if (mapMids.containsKey(pidvA!!.pid)) {
                        mapMids[pidvA!!.pid]?.add(pidvA!!)
                    } else {
                        mapMids[pidvA!!.pid] = arrayListOf(pidvA!!)
                    }
                    // The first value per pid whose raw is "1" becomes that pid's reference for
                    // min and max; later ones are ignored.
                    if ("1" == pidvA?.raw && !mapMin.containsKey(pidvA!!.pid)) {
                        mapMin[pidvA!!.pid] = pidvA!!
                    }
                }

                mapMin.forEach { entry ->
                    val pid = entry.key
                    val reference = entry.value
                    mapMids[pid]?.forEach {
                        if ("1" != it.raw) {
                            // Values not yet marked raw "1" take the reference range and are
                            // graded against it. Example: reference min 0.0 and max 1.1. A value
                            // of "0.45" succeeds; a value of "1.3" fails.
                            it.minValue = reference.minValue
                            it.maxValue = reference.maxValue
                            val min = it.minValue.toFloat()
                            val max = it.maxValue.toFloat()
                            val value = it.value.toFloat()
                            if (min <= value && value <= max) {
                                it.setTestSucceed()
                            } else {
                                it.setTestFailure()
                            }
                            // Marking raw "1" records that this value now carries a range and a
                            // verdict.
                            it.raw = "1"
                        }
                    }
                }

                // rawMap is empty only when every pending entry lacked a value.
                if (rawMap.isEmpty()) {
                    owner.safeRunMain {
                        owner.setDataEmptyInfo()
                    }
                } else {
                    owner.safeRunMain {
                        // Each group is inserted at index 0, so groups show in reverse of their
                        // first appearance. mutableMapOf keeps insertion order, so sensors A then
                        // B display as B, A.
                        owner.pidAdapter?.data?.clear()
                        for (e in rawMap.entries) {
                            val title = PidCatalog.getSensorName(e.key)
                            val pv = PidValueMapBean(title, e.value)
                            owner.pidAdapter?.data?.add(0, pv)
                        }
                        owner.pidAdapter?.notifyDataSetChanged()
                        // Showing the results pane also means a later onPostResume keeps these
                        // results instead of rescanning.
                        owner.elmViewBindingUtil.setVisible(owner.loadsuccBinding)
                    }
                }
            }
            // Runs after every branch of onEnd, so the lock is dropped however the read finished.
            owner.safeRunMain {
                owner.releaseWakeLock()
            }
        }
    }
}
