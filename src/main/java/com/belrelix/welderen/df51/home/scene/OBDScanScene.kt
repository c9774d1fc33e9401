/*
 * Reads OBD trouble codes over an ELM327 link with three chained requests: mode 03 for confirmed
 * codes, then 07 for pending codes, then 0A for permanent codes. The codes are grouped by type
 * into a two-level list, and the user can clear the codes, rescan or generate a report. Each read
 * job's response goes through processResponse, which stores the codes with addDtcs and posts the
 * next job; the last job chooses between the no-fault panel, the list or a report. The shared
 * state datas and dtcCount is reset by obdScan, filled by the job callbacks and read by the
 * adapters and report(). A non-empty keyState argument switches to first-scan mode, with an
 * auto-loading view, no toolbar, pop on failure and an automatic report.
 */
package com.belrelix.welderen.df51.home.scene

import unnamed.MiscHelpers

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.ktx.isDestroyed
import com.bytedance.scene.ktx.requireNavigationScene
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.basic.dialog.BottomMenuDialog
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.belrelix.welderen.basic.dialog.OnMenuListener
import com.belrelix.welderen.basic.dialog.SonMenu
import com.belrelix.welderen.basic.elm327job.ClsCodeJob
import com.belrelix.welderen.basic.elm327job.ReadCodeJob
import com.belrelix.welderen.basic.elm327job.util.ImStatusUtil
import com.belrelix.welderen.basic.event.constate.BTConnectStateChangeEvent
import com.belrelix.welderen.basic.event.constate.SpeedErrMsgEvent
import com.belrelix.welderen.basic.event.constate.autoDiagnoseConnectEvent
import com.belrelix.welderen.basic.event.constate.autoDiagnoseEvent
import com.belrelix.welderen.basic.manager.ELM327Job
import com.belrelix.welderen.basic.util.ELMLog
import com.belrelix.welderen.basic.util.ELMReportUtil
import com.belrelix.welderen.basic.util.ELMViewBindingUtil
import com.belrelix.welderen.basic.util.InfoGeneralUtil
import com.belrelix.welderen.basic.util.InfoGlobalUtil
import com.belrelix.welderen.df51.home.bean.OBDScanItemBean
import com.belrelix.welderen.df51.home.databinding.LayoutObdScanBinding
import com.belrelix.welderen.df51.home.databinding.LayoutObdScanLoadsuccBinding
import com.belrelix.welderen.elm327.report.obdscan.OBDScan
import com.belrelix.welderen.elm327.report.obdscan.OBDScanData
import com.belrelix.welderen.elm327.report.obdscan.OBDScanItem
import com.belrelix.welderen.elm327.report.obdscan.OBDScanType
import com.drake.net.Post
import com.drake.net.scope.AndroidScope
import com.drake.net.utils.scopeNetLife
import com.google.gson.Gson
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportType
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.databinding.LayoutAutoLoadingBinding
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.roomdao.ObdDtcCodeDao
import com.evtavo.baisc.entity.AutomaticConfigBean
import com.evtavo.baisc.http.url.AI_WEB
import com.evtavo.baisc.utils.TimeUtils
import com.evtavo.baisc.utils.startWebForUrl
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.baseres.databinding.LayoutInfoGlobalBinding
import com.evtavo.baseres.databinding.LayoutPidLoadingBinding
import com.evtavo.diagnosebase.utils.EncryptUtil
import com.evtavo.toolbar.bar.CommonBtn
import com.xiaojinzi.component.anno.SceneAnno
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList

@SceneAnno("obd_scan_scene")
class OBDScanScene : MvvmScene<LayoutObdScanBinding>() {

    /**
     * Loading view used only in first-scan mode; its exit button posts autoDiagnoseConnectEvent
     * and pops the scene.
     */
    private var autoLoadingBinding: LayoutAutoLoadingBinding? = null
    /**
     * Result list panel. onPostResume reads its visibility to decide whether a new scan must
     * start.
     */
    var loadsuccBinding: LayoutObdScanLoadsuccBinding? = null
    /**
     * Created in initData; onNoDataObtained calls notifyDataSetChanged on it, so no scan result
     * may reach it before initData has run.
     */
    lateinit var obdScanAdapter: OBDScanAdapter
    private var pidLoadingBinding: LayoutPidLoadingBinding? = null
    /**
     * Switches which one of the registered panels is visible (loading, result list or info panel)
     * and runs the loading animation that onDestroyView stops.
     */
    var elmViewBindingUtil = ELMViewBindingUtil(this)
    private var infoGlobalUtil: InfoGlobalUtil? = null
    /**
     * Opened on first use, which happens in addDtcs when the first batch of codes arrives from a
     * job callback.
     */
    private val obdDtcCodeDao: ObdDtcCodeDao by lazy { createObdDtcCodeDao() }

    private var infoGlobalBinding: LayoutInfoGlobalBinding? = null

    /**
     * Filled from the BUNDLE_KEY_STATE argument in onViewCreated. Any non-empty value makes
     * isFirstScan() true; newInstance passes an empty Bundle, so it stays "" and the scene runs in
     * normal mode.
     */
    private var keyState: String = ""
    /**
     * Menu tags compared in onCommonClick; the cancel tag falls into the else branch and only
     * dismisses the menu.
     */
    private val rescanMenuTag = "1"
    private val reportMenuTag = "2"
    private val cancelMenuTag = "3"

    /**
     * Total code count across all groups, e.g. 2 confirmed plus 1 pending gives 3. obdScan resets
     * it, addDtcs adds to it, each group header uses it as the denominator, and it decides between
     * the no-fault and list outcomes.
     */
    var dtcCount = 0

    /**
     * Outer list adapter with one row per DTCList group (zero to three rows, since addDtcs skips
     * empty groups). The header shows the group size over dtcCount, e.g. "2" and "/ 3", and the
     * row's nested list holds the codes.
     */
    inner class OBDScanAdapter(layoutResId: Int) :
        BaseQuickAdapter<DTCList, BaseViewHolder>(layoutResId, null) {
        override fun convert(holder: BaseViewHolder, item: DTCList) {
            val titleBg = holder.getView<LinearLayout>(com.belrelix.welderen.df51.home.R.id.ll_title_bg)
            val tvHealth1 = holder.getView<TextView>(com.belrelix.welderen.df51.home.R.id.tv_health_1)
            val tvHealth2 = holder.getView<TextView>(com.belrelix.welderen.df51.home.R.id.tv_health_2)
            val ivTypeHelp = holder.getView<View>(com.belrelix.welderen.df51.home.R.id.iv_typehelp)

            tvHealth1.text = item.dtcs.size.toString()
            tvHealth2.text = "/ $dtcCount"
            holder.setText(
                com.belrelix.welderen.df51.home.R.id.tv_dtctype, when (item.type) {
                    // The type chooses the title text, the header background and the help dialog;
                    // the three cases match the companion type constants.
                    comfirmDTCType -> {
                        ivTypeHelp.setOnClickListener(buildHelpClickListener(com.evtavo.baseres.R.string.comfirm_dtc_warmtitle,
                            com.evtavo.baseres.R.string.comfirm_dtc_warmmsg))
                        titleBg.setBackgroundResource(com.belrelix.welderen.df51.home.R.drawable.shape_obd_scan_bg1)
                        context.getString(com.evtavo.baseres.R.string.comfirm_dtc)
                    }

                    pendingDTCType -> {
                        ivTypeHelp.setOnClickListener(buildHelpClickListener(com.evtavo.baseres.R.string.pending_dtc_warmtitle,
                            com.evtavo.baseres.R.string.pending_dtc_warmmsg))
                        titleBg.setBackgroundResource(com.belrelix.welderen.df51.home.R.drawable.shape_obd_scan_bg2)
                        context.getString(com.evtavo.baseres.R.string.pending_dtc)
                    }

                    permanentDTCType -> {
                        ivTypeHelp.setOnClickListener(buildHelpClickListener(com.evtavo.baseres.R.string.permanent_dtc_warmtitle,
                            com.evtavo.baseres.R.string.permanent_dtc_warmmsg))
                        titleBg.setBackgroundResource(com.belrelix.welderen.df51.home.R.drawable.shape_obd_scan_bg3)
                        context.getString(com.evtavo.baseres.R.string.permanent_dtc)
                    }

                    else -> ""
                }
            )

            // Only the last group gets a dp_10 bottom margin. The else branch must set 0 because
            // holders are recycled and could keep a margin from an earlier position.
            holder.itemView.layoutParams?.let { layoutParams ->
                (layoutParams as RecyclerView.LayoutParams).bottomMargin =
                    if (getItemPosition(item) == data.size - 1) {
                        this@OBDScanScene.resources.getDimensionPixelSize(com.evtavo.baseres.R.dimen.dp_10)
                    } else {
                        0
                    }
                holder.itemView.layoutParams = layoutParams
            }

            // A fresh layout manager and child adapter are created on every bind, so the nested
            // list always shows exactly this group's codes.
            holder.getView<RecyclerView>(com.belrelix.welderen.df51.home.R.id.rvDtcsSon).run {
                layoutManager = LinearLayoutManager(this@OBDScanAdapter.context).also {
                    it.orientation = RecyclerView.VERTICAL
                }
                adapter = OBDScanSonAdapter(com.belrelix.welderen.df51.home.R.layout.item_obd_scan_son).apply {
                    setData(item.dtcs)
                }
            }
        }

        /**
         * Returns a listener that opens an info dialog with the given title and message; the
         * cancel button is hidden and OK only dismisses.
         */
        private fun buildHelpClickListener(@StringRes title: Int, @StringRes msg: Int):
                View.OnClickListener = View.OnClickListener {
            showXpopup(CenterCustomDialog(requireActivity()).setMsg(msg).setTitle(title)
                .setCancelVisible(false).setOnActionListener(object : OnActionListener() {
                    override fun onOk(v: BasePopupView) {
                        v.dismiss()
                    }
                }))
        }
    }

    /**
     * Inner list adapter with one row per code. An empty or null description falls back to
     * manufacturer_defined, and tapping a row opens AI_WEB with brand=OBD and the code name as
     * query parameters.
     */
    inner class OBDScanSonAdapter(layoutResId: Int) :
        BaseQuickAdapter<OBDScanItemBean, BaseViewHolder>(layoutResId, null) {
        override fun convert(holder: BaseViewHolder, item: OBDScanItemBean) {
            if (item.dtcDesc.isNullOrEmpty()) {
                holder.setText(com.belrelix.welderen.df51.home.R.id.tv_dtc_desc, com.evtavo.baseres.R.string.manufacturer_defined)
            } else {
                holder.setText(com.belrelix.welderen.df51.home.R.id.tv_dtc_desc, item.dtcDesc)
            }
            holder.setText(com.belrelix.welderen.df51.home.R.id.tv_dtc_name, item.dtcName)
            holder.itemView.setOnClickListener {
                this@OBDScanScene.startWebForUrl("${AI_WEB}brand=OBD&code=${item.dtcName}")
            }
        }
    }

    /**
     * One group of codes sharing a type constant; the outer adapter and report() read it.
     */
    inner class DTCList(val type: Int, val dtcs: List<OBDScanItemBean>)

    /**
     * First link of the chain. Success posts readM07CodeJob. The sibling job properties are read
     * only when the callback runs, after every property has been initialized, so their later
     * declaration is not a problem.
     */
    private val readM03CodeJob: ReadCodeJob = object : ReadCodeJob("03") {
        override fun onResponse(dtcs: List<String>?, succ: Boolean, errorCode: String?) {
            processResponse(dtcs, succ, errorCode, comfirmDTCType, readM07CodeJob)
        }
    }

    /**
     * Second link: stores pending codes and posts readM0ACodeJob.
     */
    private val readM07CodeJob: ReadCodeJob = object : ReadCodeJob("07") {
        override fun onResponse(dtcs: List<String>?, succ: Boolean, errorCode: String?) {
            processResponse(dtcs, succ, errorCode, pendingDTCType, readM0ACodeJob)
        }
    }

    /**
     * Last link: it has no next job, so processResponse runs the callback. With dtcCount 0 the
     * scan ends as "no fault"; otherwise the list (or, in first-scan mode, the report) is shown.
     */
    private val readM0ACodeJob: ReadCodeJob = object : ReadCodeJob("0A") {
        override fun onResponse(dtcs: List<String>?, succ: Boolean, errorCode: String?) {
            processResponse(dtcs, succ, errorCode, permanentDTCType, null) {
                if (dtcCount == 0) {
                    safeRunMain {
                        onNoFaultOrReport()
                    }
                } else {
                    safeRunMain {
                        onNoDataObtained()
                    }
                }
            }
        }
    }

    /**
     * Sorts the outcome of one read job by errorCode. STOPPED ends the scan: it pops in first-scan
     * mode and otherwise shows the no-data panel. NO DATA and NOT_SUPPORT count the same as
     * success, so a vehicle that lacks one mode still moves on with zero codes of that type.
     * UNABLE TO CONNECT leads to the communication-failure handling, and TIMEOUT,
     * TRANSPARENT_MODE_ERR and BT_CONNECTED_ERR lead to detect-failed. UI work is sent to the main
     * thread through safeRunMain.
     */
    private fun processResponse(
        dtcs: List<String>?,
        succ: Boolean,
        errorCode: String?,
        dtcType: Int,
        job: ELM327Job?,
        callback: (() -> Unit)? = null
    ) {
        if ("STOPPED" == errorCode) {
            safeRunMain {
                if (isFirstScan()) {
                    pop()
                } else {
                    setNoDataObtainInfo()
                }
            }
        } else if (succ || "NO DATA" == errorCode || "NOT_SUPPORT" == errorCode) {
            if (!dtcs.isNullOrEmpty()) {
                addDtcs(dtcType, dtcs)
            }
            // Continuing the chain takes priority: the callback runs only when no next job is
            // given, which is the 0A case.
            if (null != job) {
                job.post()
            } else {
                callback?.invoke()
            }
        } else if ("UNABLE TO CONNECT" == errorCode) {
            safeRunMain {
                onCommunicationFailure()
            }
        } else if ("TIMEOUT" == errorCode
            || "TRANSPARENT_MODE_ERR" == errorCode
            || "BT_CONNECTED_ERR" == errorCode
        ) {
            safeRunMain {
                onDetectFailed()
            }
        }
    }

    private val datas: MutableList<DTCList> = ArrayList()

    /**
     * Turns the raw code strings into beans, looking up each local description in the database and
     * using "" when the lookup returns null. It then appends one group and adds the group size to
     * dtcCount. Example: 03 returns [P0300, P0171], so a type-1 group of 2 is added and dtcCount
     * becomes 2. Nothing is added after the scene is destroyed or for an empty list.
     */
    private fun addDtcs(type: Int, dtcs: List<String>?) {
        if (dtcs.isNullOrEmpty() || isDestroyed()) {
            return
        }

        val list: MutableList<OBDScanItemBean> = ArrayList()
        for (dtc in dtcs) {
            val desc: String = obdDtcCodeDao.getDescription(dtc) ?: ""
            list.add(
                OBDScanItemBean(
                    dtc,
                    desc,
                    type
                )
            )
        }
        dtcCount += list.size
        datas.add(DTCList(type, list))
    }

    /**
     * Clear-codes job; the result is only logged here and then sent to the success or failure UI,
     * and each of those moves to the main thread itself.
     */
    private val clsCodeJob: ClsCodeJob = object : ClsCodeJob() {
        override fun onResponse(succ: Boolean, errorCode: String?) {
            ELMLog.log("clsCodeJob $succ $errorCode")

            if (succ) {
                showClearDtcSucc()
            } else {
                showClearDtcFail()
            }
        }
    }

    private fun onClearDtcsSucceeded() {
        setClearDtcsSuccessInfo()
    }

    /**
     * In first-scan mode it posts a dpnErr SpeedErrMsgEvent and leaves the scene; in normal mode
     * it shows the failure panel in place.
     */
    private fun onCommunicationFailure() {
        if (isFirstScan()) {
            SpeedErrMsgEvent(SpeedErrMsgEvent.dpnErr).post()
            pop()
        } else {
            setCommunicationFailureInfo()
        }
    }

    /**
     * Same split as onCommunicationFailure, but with the detect-failed panel in normal mode.
     */
    private fun onDetectFailed() {
        if (isFirstScan()) {
            SpeedErrMsgEvent(SpeedErrMsgEvent.dpnErr).post()
            pop()
        } else {
            setDetectFailedInfo()
        }
    }

    /**
     * Runs after the first-scan report: pops first, then posts the connect event and an
     * autoDiagnoseEvent carrying the final code count.
     */
    private fun onReportFinished() {
        pop()
        autoDiagnoseConnectEvent().post()
        autoDiagnoseEvent(dtcCount).post()
    }


    /**
     * Reached when all three reads returned no codes. First-scan mode still generates a report
     * (report() lets dtcCount 0 through in that mode); normal mode shows the no-fault panel.
     */
    private fun onNoFaultOrReport() {
        if (isFirstScan()) {
            report()
        } else {
            setNoFaultCodeInfo()
        }
    }

    /**
     * Despite its name, this runs when codes were found: first-scan mode reports them, and normal
     * mode shows the list that datas already holds.
     */
    private fun onNoDataObtained() {
        if (isFirstScan()) {
            report()
        } else {
            elmViewBindingUtil.setVisible(loadsuccBinding)
            obdScanAdapter.notifyDataSetChanged()
        }
    }

    /**
     * keyState is read before super so that isFirstScan() already gives the final mode to any
     * override the base setup reaches. The toolbar title and the more button exist only in normal
     * mode.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        keyState = arguments?.getString(BUNDLE_KEY_STATE, "") ?: ""
        super.onViewCreated(view, savedInstanceState)
        if (!isFirstScan()) {
            toolbar.setTitle(com.evtavo.baseres.R.string.obd_scan)
            // 0x03F7 is the tag that onCommonClick and the care callback use to identify this
            // button.
            toolbar.addRightBtns(CommonBtn(com.evtavo.baseres.R.drawable.ic_more, tag = 0x03F7))
        }
    }

    /**
     * In first-scan mode, each time the scene becomes visible it passes a white ColorDrawable to
     * noun and sets light status bar appearance to false.
     */
    override fun onVisibleChanged(visible: Boolean) {
        super.onVisibleChanged(visible)
        if (visible && isFirstScan()) {
            noun(ColorDrawable(resources.getColor(com.evtavo.baseres.R.color.color_withe)))
            setAppearanceLightStatusBars(false)
        }
    }

    /**
     * Fits system windows only when the toolbar is shown, i.e. in normal mode.
     */
    override fun isFitsSystemWindows(): Boolean {
        return !isFirstScan()
    }

    /**
     * Single switch for every mode-dependent branch in this scene.
     */
    fun isFirstScan(): Boolean {
        return keyState.isNotEmpty()
    }

    /**
     * Returning true is what lets onConnectStateChangeEvent receive events.
     */
    override fun isNeedEventBus(): Boolean {
        return true
    }

    /**
     * A failed Bluetooth connection closes the scene in either mode, whatever stage the scan has
     * reached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectStateChangeEvent(event: BTConnectStateChangeEvent) {
        if (event.isStateFail()) {
            pop()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        elmViewBindingUtil.stopAnim()
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(com.belrelix.welderen.df51.home.R.layout.layout_obd_scan)
    }

    override fun initViewModel() {
        // do nothing
    }

    /**
     * Binds the panels, attaches obdScanAdapter to datas and wires the view-switching helper. The
     * adapter is given the same datas list that obdScan clears and addDtcs fills, so
     * notifyDataSetChanged is enough to show new results. The scan itself is not started here: the
     * loading view is shown and onPostResume starts reading.
     */
    override fun initData() {
        super.initData()
        loadsuccBinding =
            bindView<LayoutObdScanLoadsuccBinding>(com.belrelix.welderen.df51.home.R.id.obdscan_loadsucc)

        infoGlobalBinding = bindView(com.evtavo.baseres.R.id.info_global)

        pidLoadingBinding = bindView(com.evtavo.baseres.R.id.pid_loading)
        autoLoadingBinding = bindView(com.evtavo.baisc.R.id.auto_loading)
        obdScanAdapter = OBDScanAdapter(com.belrelix.welderen.df51.home.R.layout.item_obd_scan)
        autoLoadingBinding?.tvExit?.setOnClickListener {
            onExitClick(it)
        }
        loadsuccBinding?.run {
            // Stays hidden until a scan finishes with codes. While it is hidden, every
            // onPostResume starts a new scan.
            root.visibility = View.GONE
            rvDtcs.run {
                layoutManager = LinearLayoutManager(requireActivity()).also {
                    it.orientation = RecyclerView.VERTICAL
                }
                adapter = obdScanAdapter.apply {
                    setData(datas)
                }
            }
            clear.setOnClickListener {
                onClearDtcClick(it)
            }
        }

        infoGlobalBinding?.run {
            infoGlobalUtil = InfoGlobalUtil(requireActivity(), this@OBDScanScene.view)
        }
        // Only one loading binding is registered as the mode's loading view: the auto one in
        // first-scan mode, the pid one otherwise. The chain then goes on with whatever the chosen
        // setter returns.
        elmViewBindingUtil.let { b ->
            if (isFirstScan()) {
                b.reset().setAutoLoadingBinding(autoLoadingBinding)
            } else {
                b.reset().setPidLoadingBinding(pidLoadingBinding)
            }
        }.setPidAndAutoLoading(pidLoadingBinding, autoLoadingBinding)
            .setCareCallback(object : ELMViewBindingUtil.CareCallback {
                // Called with a show flag; updates the nbholder background and, in normal mode,
                // the visibility of the more button.
                override fun careCallback(show: Boolean) {
                    ELMViewBindingUtil.setNbBackgroundColor(nbholder, resources, show)
                    if (!isFirstScan()) {
                        toolbar.setRightVisible(0x03F7, show)
                    }
                }
            })
            .careDataBindings(arrayOf<ViewDataBinding?>(this.loadsuccBinding))
            .addDataBindings(arrayOf<ViewDataBinding?>(this.loadsuccBinding, this.infoGlobalBinding))

        showLoadingScan()
    }

    /**
     * 显示loading
     */
    fun showLoadingScan() {
        if (isFirstScan()) {
            elmViewBindingUtil.setVisible(autoLoadingBinding)
        } else {
            elmViewBindingUtil.setVisible(pidLoadingBinding)
        }

    }

    /**
     * 退出自动检测  退出pop
     */
    private fun onExitClick(view: View) {
        autoDiagnoseConnectEvent().post()
        pop()
    }

    /**
     * 点击清除故障码
     * @param view View
     */
    private fun onClearDtcClick(view: View) {
        logEvent("obdscan_clear_code_click")
        showXpopup(
            CenterCustomDialog(requireActivity())
                .setMsg(com.evtavo.baseres.R.string.clear_dtc_warmmsg)
                .setTitle(com.evtavo.baseres.R.string.clear_dtc_warmtitle)
                .setOk(com.evtavo.tt.diagnosebases.R.string.diag_btn_clear)
                .setOnActionListener(object : OnActionListener() {
                    override fun onOk(v: BasePopupView) {
                        v.dismiss()
                        clsCodeJob.post()
                    }
                })
        )
    }

    /**
     * Handles the toolbar's more button by showing a menu with rescan and report, plus a separate
     * cancel group. Any other button goes to the base handler.
     */
    override fun onCommonClick(res: Int, btn: CommonBtn) {
        if (btn.tag == 0x03F7) {
            showXpopup(
                BottomMenuDialog(requireActivity())
                    .addMenu(
                        SonMenu(
                            tag = rescanMenuTag,
                            txtResId = com.evtavo.baseres.R.string.rescan
                        ),
                        SonMenu(
                            tag = reportMenuTag,
                            txtResId = com.evtavo.baseres.R.string.generate_report
                        )
                    )
                    .addMenu(
                        SonMenu(
                            tag = cancelMenuTag,
                            txtResId = com.evtavo.baseres.R.string.baisc_cancel,
                            txtColorResId = com.evtavo.baseres.R.color.text_color_ffcf24,
                        )
                    )
                    .setOnMenuListener(object : OnMenuListener {
                        override fun onClick(tag: String, v: BasePopupView) {
                            when (tag) {
                                rescanMenuTag -> {
                                    StatisticsUtils.getInstance().diagnosisClick("点击Rescan")
                                    v.dismiss()
                                    logEvent("obdscan_rescan_click")
                                    obdScan()
                                }

                                reportMenuTag -> {
                                    StatisticsUtils.getInstance().diagnosisClick("点击Report")
                                    v.dismiss()
                                    logEvent("obdscan_report_click")
                                    // In normal mode with dtcCount 0 this returns at once, so the
                                    // menu item has no effect until codes are found.
                                    report()
                                }

                                else -> {
                                    v.dismiss()
                                }
                            }
                        }
                    })
            )
        } else {
            super.onCommonClick(res, btn)
        }

    }

    /**
     * Rescan action used by the panel shown after a successful clear.
     */
    private fun onRescanClick() {
        logEvent("obdscan_finish_rescan_click")
        obdScan()
    }

    /**
     * Used only by the lazy obdDtcCodeDao property.
     */
    private fun createObdDtcCodeDao(): ObdDtcCodeDao {
        return EvtaVoDBManager.db.obdDtcCodeDao
    }

    override fun getSceneClassName(): String {
        return "OBDScanScene"
    }

    override fun isShowToolbar(): Boolean {
        return !isFirstScan()
    }

    /**
     * Starts a scan whenever the result list is not visible. The first resume starts the initial
     * scan, and returning from an info panel or the report scene with no list showing scans again;
     * if the list is showing, the results are kept.
     */
    override fun onPostResume() {
        super.onPostResume()
        setDefaultNavigatorBarColor()
        loadsuccBinding?.run {
            if (root.visibility != View.VISIBLE) {
                obdScan()
            }
        }
    }

    companion object {
        /**
         * 确认码
         */
        const val comfirmDTCType = 0x01

        /**
         * 待定码
         */
        const val pendingDTCType = 0x02

        /**
         * 永久码
         */
        const val permanentDTCType = 0x03

        /**
         * Argument key; any non-empty string stored under it enables first-scan mode.
         */
        val BUNDLE_KEY_STATE = "bundle_key_state"

        /**
         * Creates the scene in normal mode: the Bundle is empty, so keyState stays "".
         */
        fun newInstance(): OBDScanScene {
            return OBDScanScene().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * Resets the shared results before posting the first job. Without the clear, a rescan would
     * append new groups to the old ones and count codes twice.
     */
    private fun obdScan() {
        dtcCount = 0
        datas.clear()
        showLoadingScan()
        readM03CodeJob.post()
    }

    /**
     * Only tag "0" from the no-fault panel link pops back to the navigation root; any other tag
     * does nothing.
     */
    private fun onNoFaultCodeChoice(tag: String?) {
        if ("0" == tag) {
            requireNavigationScene().popToRoot()
        }
    }

    /**
     * 生成报告
     */
    fun report() {
        if (dtcCount == 0 && !isFirstScan()) {
            return
        }

        val report = OBDScan()
        val dtcMap = mutableMapOf<String, MutableList<OBDScanItem>>()
        datas.forEach {
            val obdScanType = OBDScanType().apply { dtcs = ArrayList() }
            when (it.type) {
                comfirmDTCType -> {
                    report.comfirmed = obdScanType
                }
                pendingDTCType -> {
                    report.pending = obdScanType
                }
                permanentDTCType -> {
                    report.permanent = obdScanType
                }
            }
            it.dtcs.forEach { bean ->
                val dtc = OBDScanItem(bean.dtcName, bean.dtcDesc, null, null, null, null)
                obdScanType.dtcs?.add(dtc)
                dtcMap.getOrPut(dtc.id!!) { mutableListOf() }.add(dtc)
            }
        }

        // First-scan mode saves the code count, marks success and asks for IM status, which then
        // finishes the scene through onReportCompleteOnMain. Unless the auto-scan marker is set,
        // it stops here, so no report is built or uploaded.
        if (isFirstScan()) {
            SPUtils.getInstance().put("automatic_diagnose_fault", dtcCount)
            showShortToast(com.evtavo.baseres.R.string.automatic_success)
            safeRunMain { showAutoReportStatus() }
            ImStatusUtil.getImStatus(BaseApplication.instance) {
                onReportCompleteOnMain()

            }
            if (isFirstScan() && !isAutoScan()) {
                return
            }
        }

        // Sends the collected ids as one comma-joined code parameter, e.g. "P0300,P0171", with a
        // retry interceptor set to 2. Only a response whose code is "10000" is used. Each list
        // entry whose faultCode matches a key in dtcMap overwrites that item's description, reason
        // and suggestion.
        scopeNetLife {
            val ids = StringBuffer()
            dtcMap.keys.forEach {
                if (ids.isNotEmpty()) {
                    ids.append(",")
                }
                ids.append(it)
            }

            try {
                Post<String>("") {
                    setClient { MiscHelpers.addRetryInterceptor(2, this) }
                    param("method", "dndsoft.faultcode.getObdFaultCodeInfo")
                    param("code", ids.toString())
                }.await()?.let { ret ->
                    if (ret.isNotEmpty()) {
                        val jobj = JSONObject(ret)
                        val code = jobj.getString("code")
                        if ("10000" == code) {
                            val list: JSONArray? = jobj.getJSONObject("data")
                                .getJSONArray("list")
                            if ((list?.length() ?: 0) > 0) {
                                for (i in 0 until list!!.length()) {
                                    val dtcJson = list.getJSONObject(i)
                                    val dtcName = dtcJson.getString("faultCode")
                                    val dtcDesc = dtcJson.getString("description")
                                    val reason = dtcJson.getString("reason")
                                    val suggestion = dtcJson.getString("repairSuggestions")
                                    dtcMap[dtcName]?.forEach {
                                        it.description = dtcDesc
                                        it.reason = reason
                                        it.suggestion = suggestion
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: JSONException) {
                //Ignored
            }
            // Every field still empty after the lookup gets a manufacturer-defined text; both
            // reason and suggestion use reason_manufacturer_defined.
            dtcMap.values.forEach { list ->
                list.forEach {
                    if (it.description.isNullOrEmpty()) {
                        it.description = getString(com.evtavo.baseres.R.string.manufacturer_defined)
                    }
                    if (it.reason.isNullOrEmpty()) {
                        it.reason = getString(com.evtavo.baseres.R.string.reason_manufacturer_defined)
                    }
                    if (it.suggestion.isNullOrEmpty()) {
                        it.suggestion = getString(com.evtavo.baseres.R.string.reason_manufacturer_defined)
                    }
                }
            }
        }.finally {
            // Runs whether the request succeeded, failed or was cancelled, so a report is always
            // produced from the data gathered so far. The throwable is passed on but not used.
            finishReport(report, this, it)
        }
    }

    /**
     * True only while the stored state is the marker value 100; setAutoScanState replaces that
     * value after a report.
     */
    fun isAutoScan(): Boolean =
        SPUtils.getInstance().getInt("automatic_diagnose_state") == 100

    /**
     * 设置自动检测的状态
     */
    fun setAutoScanState() {
        if (isAutoScan()) {
            val configValue =
                SPUtils.getInstance().getString("automatic_diagnose_config")
            val bean = if (!TextUtils.isEmpty(configValue)) {
                Gson().fromJson(configValue, AutomaticConfigBean::class.java)
            } else {
                AutomaticConfigBean()
            }

            val currentDate: String = TimeUtils.millis2StringDd(System.currentTimeMillis())
            val currentDayOfWeek: Int = TimeUtils.getCurrentDayOfWeekUsingCalendar()
            // timeType 为 1 时保存星期几，否则保存当天日期
            if (bean.timeType == 1) {
                SPUtils.getInstance().put(
                    "automatic_diagnose_state", currentDayOfWeek
                )
            } else {
                SPUtils.getInstance().put(
                    "automatic_diagnose_state",
                    currentDate.toInt()
                )
            }
        }
    }

    /**
     * The IM status callback may arrive off the main thread, so the pop and the events are sent to
     * it.
     */
    private fun onReportCompleteOnMain() {
        safeRunMain {
            onReportFinished()
        }
    }

    /**
     * Chooses the auto or the normal OBD report type by mode. isShowH5 is computed before
     * setAutoScanState runs, so an auto scan's report still sees the 100 marker and gets isShowH5
     * false. The report scene is started before the upload, and the upload body is base64 URL-safe
     * encoded.
     */
    private fun finishReport(report: OBDScan, scope: AndroidScope, e: Throwable?) {
        val elmReport = if (isFirstScan()) {
            ELMReportUtil.buildReport(ThinkReportType.ELM_AUTO_ODB_SCAN, OBDScanData(report))
        } else {
            ELMReportUtil.buildReport(ThinkReportType.ELM_OBD_SCAN, OBDScanData(report))
        }
        elmReport.isShowH5 = !isAutoScan()
        ELMReportUtil.startOfflineReportScene(this, elmReport)
        setAutoScanState()
        ELMReportUtil.uploadReport({ body ->
            EncryptUtil.base64UrlSafeEncode(body)
        }, elmReport)
    }

    /**
     * Changes the first-scan loading view into a success state with the smog_testing_auto message.
     */
    private fun showAutoReportStatus() {
        autoLoadingBinding?.run {
            tvObdScanSuccess.visibility = View.VISIBLE
            tvMsg.text = getString(com.evtavo.baseres.R.string.smog_testing_auto)
        }
    }

    /**
     * Every stop ends all four jobs; if the result list is still hidden, the next onPostResume
     * starts a full new scan.
     */
    public override fun onStop() {
        super.onStop()
        readM03CodeJob.exitJob()
        readM07CodeJob.exitJob()
        readM0ACodeJob.exitJob()
        clsCodeJob.exitJob()
    }

    /**
     * The clear job's response is sent to the main thread before the dialog is shown.
     */
    fun showClearDtcFail() {
        safeRunMain {
            showClearDtcFailDialog()
        }
    }

    /**
     * Retry posts the same clear job again, so a new failure opens this dialog once more.
     */
    private fun showClearDtcFailDialog() {
        showXpopup(
            CenterCustomDialog(requireActivity())
                .setTitle(com.evtavo.baseres.R.string.clear_dtcfail_warmtitle)
                .setMsg(com.evtavo.baseres.R.string.clear_dtcfail_warmmsg)
                .setCancelVisible(true)
                .setOk(com.evtavo.diagnosebase.R.string.retry)
                .setOnActionListener(object : OnActionListener() {
                    override fun onOk(v: BasePopupView) {
                        v.dismiss()
                        clsCodeJob.post()
                    }
                })
        )
    }

    /**
     * Moves to the main thread before the success panel replaces the current view.
     */
    fun showClearDtcSucc() {
        safeRunMain {
            onClearDtcsSucceeded()
        }
    }

    /**
     * Shows the clear-success panel with a rescan action that runs onRescanClick; the root
     * background is set to 0.
     */
    private fun setClearDtcsSuccessInfo() {
        elmViewBindingUtil.setVisible(infoGlobalBinding)
        infoGlobalUtil?.reset()?.setIconImageRes(com.evtavo.baseres.R.drawable.icon_no_fault_code)
            ?.setText(
                InfoGlobalUtil.Ids.tv2Id,
                com.evtavo.baseres.R.string.clear_fault_code_success
            )
            ?.setText(InfoGlobalUtil.Ids.actionId, com.evtavo.baseres.R.string.rescan)
            ?.setOnClickListener(
                InfoGlobalUtil.Ids.actionId
            ) {
                onRescanClick()
            }
            ?.build()
            ?.setBackgroundColor(InfoGlobalUtil.Ids.root, 0)
    }

    /**
     * Shows the info panel and lets the shared helper fill in the communication-failure content.
     */
    private fun setCommunicationFailureInfo() {
        elmViewBindingUtil.setVisible(infoGlobalBinding)
        InfoGeneralUtil.setCommunicationFailureInfo(infoGlobalUtil, this)
    }

    private fun setDetectFailedInfo() {
        elmViewBindingUtil.setVisible(infoGlobalBinding)
        InfoGeneralUtil.setDetectFailedInfo(infoGlobalUtil, this)
    }

    /**
     * Shown in normal mode when a job reports STOPPED.
     */
    private fun setNoDataObtainInfo() {
        elmViewBindingUtil.setVisible(infoGlobalBinding)
        InfoGeneralUtil.setNoDataObtainInfo(infoGlobalUtil)
    }

    /**
     * No-fault panel. The spannable tip makes the detect_now part clickable, and
     * onNoFaultCodeChoice decides whether that tap pops to the root.
     */
    fun setNoFaultCodeInfo() {
        elmViewBindingUtil.setVisible(infoGlobalBinding)
        infoGlobalUtil?.reset()
            ?.setIconImageRes(com.evtavo.baseres.R.drawable.icon_no_fault_code)
            ?.setText(InfoGlobalUtil.Ids.tv3Id, com.evtavo.baseres.R.string.obdscan_no_fault_code)
            ?.setSpannableText(
                id = InfoGlobalUtil.Ids.tv4Id,
                listener = { onNoFaultCodeChoice(it) },
                textContentId = com.evtavo.baseres.R.string.obdscan_run_edhanced_tips,
                targetIds = arrayOf<Int>(com.evtavo.baseres.R.string.detect_now)
            )
            ?.build()
            ?.setBackgroundColor(InfoGlobalUtil.Ids.root, 0)
    }
}
