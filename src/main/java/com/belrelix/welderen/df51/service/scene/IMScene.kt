/*
 * Runs a readiness check through a chain of four PID jobs and shows the outcome as a per-ECU list
 * under an overall pass or fail header. rescan() clears imValues and posts the mode "09" test job.
 * Each job's callback then either posts the next job (09 test, 09 data, 01 test, 01 data) or
 * switches the screen to one of the info panels, so the jobs run strictly in that order. The last
 * job resolves the returned values into IMBBase beans and appends them to imValues; the nested
 * adapters render that list, and report() turns it into an uploaded SmogTest. elmViewBindingUtil
 * decides which of the loading, result and info layouts is visible, and onStop exits all four
 * jobs.
 */
package com.belrelix.welderen.df51.service.scene

import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.basic.dialog.BottomMenuDialog
import com.belrelix.welderen.basic.dialog.OnMenuListener
import com.belrelix.welderen.basic.dialog.SonMenu
import com.belrelix.welderen.basic.elm327job.PidDataJob
import com.belrelix.welderen.basic.elm327job.PidTestJob
import com.belrelix.welderen.basic.im.IMResolver
import com.belrelix.welderen.basic.util.DividerItemDecoration
import com.belrelix.welderen.basic.util.ELMReportUtil
import com.belrelix.welderen.basic.util.ELMViewBindingUtil
import com.belrelix.welderen.basic.util.InfoGeneralUtil
import com.belrelix.welderen.basic.util.InfoGlobalUtil
import com.belrelix.welderen.df51.service.R
import com.belrelix.welderen.df51.service.databinding.LayoutImBinding
import com.belrelix.welderen.df51.service.databinding.LayoutImLoadsuccBinding
import com.belrelix.welderen.elm327.bean.IMBBase
import com.belrelix.welderen.elm327.bean.IMOtherBean
import com.belrelix.welderen.elm327.bean.IMReadyBean
import com.belrelix.welderen.elm327.bean.IMValueBean
import com.belrelix.welderen.elm327.bean.PIDW
import com.belrelix.welderen.elm327.report.smogtest.Mil
import com.belrelix.welderen.elm327.report.smogtest.NumberDtc
import com.belrelix.welderen.elm327.report.smogtest.SmogTest
import com.belrelix.welderen.elm327.report.smogtest.SmogTestData
import com.belrelix.welderen.elm327.report.smogtest.TestData
import com.belrelix.welderen.elm327.report.smogtest.TestDataItem
import com.drake.net.utils.scopeNetLife
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportType
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.baseres.R as BaseR
import com.evtavo.baseres.databinding.LayoutInfoGlobalBinding
import com.evtavo.baseres.databinding.LayoutPidLoadingBinding
import com.evtavo.diagnosebase.utils.EncryptUtil
import com.evtavo.thinkim.core.im.chat.ChatValueHelper
import com.evtavo.toolbar.bar.CommonBtn
import com.xiaojinzi.component.anno.SceneAnno
import app.elm327.pids.PidDefaults
import app.elm327.pids.PidRegistry
import kotlinx.coroutines.delay

@SceneAnno("im_scene")
class IMScene : MvvmScene<LayoutImBinding>() {

    /**
     * Switches visibility among the loading, result and info layouts registered in initData. Each
     * set...Info method below first makes the info layout the visible one, then fills it.
     */
    private val elmViewBindingUtil = ELMViewBindingUtil(this)
    /**
     * Result layout with the main RecyclerView and the report button. It is null until initData
     * binds it, and onPostResume uses its visibility to decide whether a new scan is needed.
     */
    private var loadsuccBinding: LayoutImLoadsuccBinding? = null
    private var pidLoadingBinding: LayoutPidLoadingBinding? = null
    private var infoGlobalBinding: LayoutInfoGlobalBinding? = null
    /**
     * Created in initData only when the info layout was bound; the InfoGeneralUtil calls below
     * receive whatever this field holds at that moment.
     */
    private var infoGlobalUtil: InfoGlobalUtil? = null

    /**
     * Views of the list header inflated in initData. setImState writes the pass or fail icon and
     * texts into them, so it must not run before initData.
     */
    lateinit var imState: ImageView
    lateinit var tvState: TextView
    lateinit var tvStateTip: TextView
    /**
     * Overall pass flag. Each ready item bound in IMAdapter overwrites it from that item's
     * not-ready list, and setImState recomputes it over all of imValues after its delay.
     */
    var isSuccess = true

    /**
     * Tags of the three entries in the bottom menu opened from the more button; onClick compares
     * the tapped tag against them.
     */
    private val rescanMenuTag = "1"
    private val feedbackMenuTag = "2"
    private val cancelMenuTag = "3"

    /**
     * Shown when a job reports "UNABLE TO CONNECT".
     */
    private fun setCommunicationFailureInfo() {
        elmViewBindingUtil.setVisible(infoGlobalBinding)

        InfoGeneralUtil.setCommunicationFailureInfo(infoGlobalUtil, this)
    }

    /**
     * Shown when a job reports "STOPPED", when no IM related PIDs are supported, or when a
     * successful scan produced no items.
     */
    private fun setNoDataObtainInfo() {
        elmViewBindingUtil.setVisible(infoGlobalBinding)

        InfoGeneralUtil.setNoDataObtainInfo(infoGlobalUtil)
    }

    /**
     * Fallback for any error code the job callbacks don't handle otherwise, and for an
     * unsuccessful end of pidDataJob.
     */
    fun setDetectFailedInfo() {
        elmViewBindingUtil.setVisible(infoGlobalBinding)

        InfoGeneralUtil.setDetectFailedInfo(infoGlobalUtil, this)
    }

    /**
     * First job of the chain, posted by rescan(); it tests mode "09" support over
     * PidDefaults.pids. Success, "NO DATA" and "NOT_SUPPORT" all continue, so a vehicle without
     * mode 09 answers still goes on to the mode 01 scan. The supported list is loaded into
     * PidDefaults before the data job is posted.
     */
    private val m09PidTestJob = object : PidTestJob("09", PidDefaults.pids) {
        override fun onResponse(succ: Boolean, errorCode: String?) {
            // "STOPPED" is checked before succ, so a stopped job always ends the flow on the
            // no-data panel.
            if ("STOPPED" == errorCode) {
                safeRunMain { setNoDataObtainInfo() }
                return
            }
            if (succ || "NO DATA" == errorCode || "NOT_SUPPORT" == errorCode) {
                requireActivity().also {
                    PidDefaults.loadSupportedPids(it)
                }
                m09PidDataJob.post()
            } else if ("UNABLE TO CONNECT" == errorCode) {
                safeRunMain { setCommunicationFailureInfo() }
            } else {
                safeRunMain { setDetectFailedInfo() }
            }
        }
    }
    /**
     * Second job: reads the mode 09 values. Its per-PID responses are ignored and only onEnd
     * matters. onEnd checks the job's own succ and errorCode with the same rules as above and then
     * posts the mode "01" test. pidDataJob later looks up PID "0A" in PidDefaults to title each
     * ECU.
     */
    private val m09PidDataJob = object : PidDataJob("09", PidDefaults.pidWrappers, true) {
        override fun onResponse(pidw: PIDW?, succ: Boolean, errorCode: String?) {

        }

        override fun onEnd() {
            if ("STOPPED" == errorCode) {
                safeRunMain { setNoDataObtainInfo() }
                return
            }
            if (succ || "NO DATA" == errorCode || "NOT_SUPPORT" == errorCode) {
                pidTestJob.post()
            } else if ("UNABLE TO CONNECT" == errorCode) {
                safeRunMain { setCommunicationFailureInfo() }
            } else {
                safeRunMain { setDetectFailedInfo() }
            }
        }
    }
    /**
     * Third job: tests mode "01" support over PidRegistry.pids and loads the supported list into
     * PidRegistry. Only after that load is imRelatedPids checked, and pidDataJob is posted only
     * when that list holds at least one PID.
     */
    private val pidTestJob = object : PidTestJob("01", PidRegistry.pids) {
        override fun onResponse(succ: Boolean, errorCode: String?) {
            if ("STOPPED" == errorCode) {
                safeRunMain { setNoDataObtainInfo() }
                return
            }
            if (succ || "NO DATA" == errorCode || "NOT_SUPPORT" == errorCode) {
                requireActivity().also {
                    PidRegistry.loadSupportedPids(it)
                    // 支持的pid列表中没有IM相关数据时结束流程
                    if (PidRegistry.imRelatedPids.isEmpty()) {
                        safeRunMain { setNoDataObtainInfo() }
                    } else {
                        pidDataJob.post()
                    }
                }
            } else if ("UNABLE TO CONNECT" == errorCode) {
                safeRunMain { setCommunicationFailureInfo() }
            } else {
                safeRunMain { setDetectFailedInfo() }
            }
        }
    }

    /**
     * Rows of one ECU's monitor list. Each IMValueBean gets its title and an icon chosen by its
     * type, and all three types use the same text color. A type outside the three leaves the icon
     * as the recycled holder had it.
     */
    inner class ReadyItemAdapter constructor(layoutResId: Int) :
        BaseQuickAdapter<IMValueBean, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: IMValueBean) {

            holder.setText(R.id.tv, item.title)
            val tvTitle = holder.getView<TextView>(R.id.tv)
            val ivState = holder.getView<ImageView>(R.id.iv_im_icon)

            when (item.type) {
                IMBBase.readyType -> {
                    tvTitle.setTextColor(resources.getColor(BaseR.color.text_color_000000))
                    ivState.setImageResource(BaseR.drawable.ic_im_testing)
                }
                IMBBase.notReadyType -> {
                    tvTitle.setTextColor(resources.getColor(BaseR.color.text_color_000000))
                    ivState.setImageResource(BaseR.drawable.ic_im_not_detected)
                }
                IMBBase.notSupportType -> {
                    tvTitle.setTextColor(resources.getColor(BaseR.color.text_color_000000))
                    ivState.setImageResource(BaseR.drawable.ic_im_not_support)
                }
            }
        }
    }

    /**
     * Shared result list. pidDataJob appends to it, rescan() clears it, IMAdapter displays it, and
     * report() and setImState read it. Each successful pidDataJob response adds at most one
     * IMOtherBean, followed by one IMReadyBean per ECU seen in that response.
     */
    private val imValues = mutableListOf<IMBBase>()
    /**
     * Outer list item: binds either the other-values card or one ECU's readiness card into a
     * RecyclerView nested inside the row.
     */
    inner class IMAdapter constructor(layoutResId: Int) :
        BaseQuickAdapter<IMBBase, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: IMBBase) {
            val rv = holder.getView<RecyclerView>(R.id.rv)
            // The nested list gets a fresh vertical layout manager on every bind; ready items
            // replace it once more before their adapter is attached.
            rv.layoutManager = LinearLayoutManager(requireActivity())
                .apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
            // Holders are recycled, so the transparent gap sized by dp_10 is only added when the
            // nested list has no decoration yet. Without this check, every rebind would stack
            // another gap.
            if (rv.itemDecorationCount == 0) {
                DividerItemDecoration(requireActivity(), 1)
                    .apply {
                        setDrawable(ColorDrawable(0))

                        setHeight(
                            resources.getDimensionPixelSize(
                                BaseR.dimen.dp_10
                            )
                        )


                    }
                    .also {
                        rv.addItemDecoration(it)
                    }
            }
            // Other values have no title row; their title and value pairs are listed through
            // OtherAdapter.
            if (item.type == IMBBase.otherType) {
                val imOthers: IMOtherBean = item as IMOtherBean
                // The title is hidden here and made visible again for ready items, because a
                // recycled holder may have shown either kind before.
                holder.getView<View>(R.id.tv).visibility = View.GONE
                OtherAdapter(R.layout.item_im_other)
                    .also {
                        it.data = imOthers.others
                    }.also {
                        rv.adapter = it
                    }
            } else {
                val imReady: IMReadyBean = item as IMReadyBean
                holder.getView<View>(R.id.tv).visibility = View.VISIBLE
                holder.setText(R.id.tv, imReady.title)
               holder.setTextColor(R.id.tv, resources.getColor(BaseR.color.text_color_000000))
                // Rows are listed with ready entries first, then not ready, then not supported,
                // and ReadyItemAdapter shows them in that order.
                val allImValues = mutableListOf<IMValueBean>()
                allImValues.addAll(imReady.readys)
                allImValues.addAll(imReady.notReadys)
                allImValues.addAll(imReady.notSupporteds)

                var isNotReadyEmpty = imReady.notReadys

                // This item fails as soon as it has any not-ready entry; setImState later
                // recomputes the flag across all items.
                isSuccess = if (isNotReadyEmpty.isNullOrEmpty()) {
                    true
                } else {
                    false
                }
                // Counters are shown only for titled items. Each entry of imReady.list is a group:
                // its type picks the counter and its size is the number shown. For example, a
                // ready group with 5 entries writes "5" into the testing counter.
                if (!TextUtils.isEmpty(imReady.title)) {
                    imReady.list.forEach { Bean ->
                        holder.getView<LinearLayout>(R.id.ll_im_count).visibility =
                            View.VISIBLE
                        holder.getView<View>(R.id.view_im_diver_line).visibility = View.VISIBLE
                        when (Bean.type) {
                            IMBBase.readyType -> {
                                holder.getView<TextView>(R.id.tv_testing_count)
                                    .text = Bean.list.size.toString()
                            }
                            IMBBase.notSupportType -> {
                                holder.getView<TextView>(R.id.tv_not_support_count)
                                    .text = Bean.list.size.toString()
                            }
                            IMBBase.notReadyType -> {
                                holder.getView<TextView>(R.id.tv_not_detected_count)
                                    .text = Bean.list.size.toString()
                            }
                        }
                    }
                }
                // The first decoration is the transparent gap added above. A count under 2
                // therefore means this holder has not yet received the dp_1 divider in
                // color_e1e3e6 and the card background, so a rebind adds them only once.
                if (rv.itemDecorationCount < 2) {
                DividerItemDecoration(requireActivity(), 1)
                    .apply {
                        rv.background = resources.getDrawable(BaseR.drawable.shape_home_bg_card)
                        setDrawable(ColorDrawable(resources.getColor(BaseR.color.color_e1e3e6)))
                        setHeight(resources.getDimensionPixelSize(BaseR.dimen.dp_1))
                    }.also {
                        rv.addItemDecoration(it)
                    }
                }
                rv.layoutManager = LinearLayoutManager(requireActivity())
                    .apply {
                        orientation = LinearLayoutManager.VERTICAL
                    }
                ReadyItemAdapter(R.layout.item_im_readyitem).also {
                    rv.adapter = it
                }.apply {
                    this.data = allImValues// 检测就绪
                }
            }

        }
    }

   /**
    * Builds a SmogTest from the current imValues and passes the resulting report both to the
    * offline report scene and to the upload. Nothing happens while imValues is empty, for example
    * before a scan has finished.
    */
   private fun report() {
       if (imValues.isNotEmpty()) {

            // MIL and DTC count come from the first IMOtherBean only: the loop breaks right after
            // it, and within it a later entry of the same typeExt overwrites an earlier one. If
            // imValues has no other item, Mil and NumberDtc stay as freshly constructed.
            SmogTest().also { smogTest ->
                var mil = Mil()
                var dtc = NumberDtc()
                val list = mutableListOf<TestData>()
                for (value in imValues) {
                    if (value.type == IMBBase.otherType) {
                        val other: IMOtherBean = value as IMOtherBean
                        for (otherValue in other.others) {
                            when (otherValue.typeExt) {
                                IMBBase.typeExtMilStatus -> {
                                    mil.apply {
                                        // Ids here and on every TestDataItem are the current time
                                        // in milliseconds as text.
                                        id = System.currentTimeMillis().toString()
                                        this.value = otherValue.value
                                        title = otherValue.title
                                    }
                                }
                                IMBBase.typeExtDTCCount -> {
                                    dtc.apply {
                                        id = System.currentTimeMillis().toString()
                                        this.value = otherValue.value
                                        title = otherValue.title
                                    }
                                }
                            }
                        }
                        break
                    }
                }
                // The loop below fills list only after it has been assigned here.
                smogTest.also {
                    it.mil = mil
                    it.numberDtc = dtc
                    it.testData = list
                }
                // One TestData per ECU item, in imValues order. Each of its three groups gets one
                // TestDataItem per entry, carrying the entry title, or an empty list when the
                // group is empty, so every group is always set.
                for (value in imValues) {
                    if (value.type != IMBBase.otherType) {
                        val item: IMReadyBean = value as IMReadyBean
                        TestData().also { testData ->
                            list.add(testData)
                            testData.title = item.title
                            if (item.readys.isNotEmpty()) {
                                item.readys.let {
                                    val list = ArrayList<TestDataItem>()
                                    for (value in item.readys) {
                                        TestDataItem().also { testDataItem ->
                                            testDataItem.id =
                                                System.currentTimeMillis().toString()
                                            testDataItem.title = value.title
                                            list.add(testDataItem)
                                        }
                                    }
                                    testData.ready = list
                                }
                            } else {
                                testData.ready = ArrayList()
                            }
                            if (item.notReadys.isNotEmpty()) {
                                item.notReadys.let {
                                    val list = ArrayList<TestDataItem>()
                                    for (value in item.notReadys) {
                                        TestDataItem().also { testDataItem ->
                                            testDataItem.id =
                                                System.currentTimeMillis().toString()
                                            testDataItem.title = value.title
                                            list.add(testDataItem)
                                        }
                                    }
                                    testData.notReady = list
                                }
                            } else {
                                testData.notReady = ArrayList()
                            }

                            if (item.notSupporteds.isNotEmpty()) {
                                item.notSupporteds.let {
                                    val list = ArrayList<TestDataItem>()
                                    for (value in item.notSupporteds) {
                                        TestDataItem().also { testDataItem ->
                                            testDataItem.id =
                                                System.currentTimeMillis().toString()
                                            testDataItem.title = value.title
                                            list.add(testDataItem)
                                        }
                                    }
                                    testData.noSupport = list
                                }
                            } else {
                                testData.noSupport = ArrayList()
                            }
                        }
                    }
                }
                // 上传 ELM_Smog_Test 类型的报告
                val report = ELMReportUtil.buildReport(
                    ThinkReportType.ELM_Smog_Test,
                    SmogTestData(smogTest)
                )
                // The same report object goes to the offline report scene and to the upload, which
                // receives base64UrlSafeEncode as its encoder function.
                ELMReportUtil.startOfflineReportScene(this, report)
                ELMReportUtil.uploadReport(EncryptUtil::base64UrlSafeEncode, report)
            }
        }
    }

    /**
     * Plain rows for the other values: the title goes into desc and the value into value.
     */
    inner class OtherAdapter constructor(layoutResId: Int) :
        BaseQuickAdapter<IMValueBean, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: IMValueBean) {
            holder.setText(R.id.desc, item.title)
            holder.setText(R.id.value, item.value)
        }
    }

    /**
     * Inflates layout_im as the scene's data-bound root.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_im)
    }

    override fun initViewModel() {
    }

    override fun getSceneClassName(): String {
        return "ImScene"
    }

    /**
     * Sets up the toolbar, binds the three sub-layouts, wires the main list and its header, and
     * registers the layouts with elmViewBindingUtil. It ends by showing the loading layout. No
     * scan is posted here; onPostResume starts one while the result layout is not visible.
     */
    override fun initData() {
        super.initData()

        toolbar.setTitle(BaseR.string.smog_test)
        // Tag 1015 identifies the more button, both in onCommonClick and in the care callback that
        // shows or hides it.
        toolbar.addRightBtns(CommonBtn(BaseR.drawable.ic_more, tag = 1015))
        infoGlobalBinding = bindView(BaseR.id.info_global)
        pidLoadingBinding = bindView(BaseR.id.pid_loading)
        loadsuccBinding = bindView(R.id.im_loadsucc)


        loadsuccBinding?.let { loadsuccBinding ->
            loadsuccBinding.rv.also { recyclerView ->

                recyclerView.layoutManager = LinearLayoutManager(requireActivity()).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }

                // The adapter is handed imValues, which pidDataJob fills before refreshing the
                // list with notifyDataSetChanged in onEnd.
                IMAdapter(R.layout.item_im)
                    .also { adapter ->
                        adapter.data = imValues

                        // The header sits above the list items. Its three views are kept in the
                        // lateinit fields that setImState fills.
                        layoutInflater
                            .inflate(R.layout.item_im_head, recyclerView, false)
                            .also { view ->
                                imState = view.findViewById(R.id.iv_im_icon)
                                tvState = view.findViewById(R.id.tv_im_status)
                                tvStateTip = view.findViewById(R.id.tv_im_status_tip)
                                adapter.addHeaderView(view)
                            }
                        loadsuccBinding.rv.adapter = adapter
                    }

            }
            // The report button logs an event, then builds and uploads the report from the current
            // results.
            loadsuccBinding.report.setOnClickListener {
                logEvent("smog_report_click")
                report()
            }
        }

        infoGlobalBinding?.also {
            infoGlobalUtil = InfoGlobalUtil(requireActivity(), view)
        }

        // reset() runs first, then the loading, result and info layouts are registered. Only the
        // result layout is cared about. Its callback gets a visible flag that tints the nav bar
        // holder and shows or hides the more button.
        elmViewBindingUtil.also {
            it.reset()

                .setPidLoadingBinding(pidLoadingBinding)
                .addDataBindings(arrayOf(loadsuccBinding, infoGlobalBinding))
                .careDataBindings(arrayOf(loadsuccBinding))
                .setCareCallback(object : ELMViewBindingUtil.CareCallback {
                    override fun careCallback(visible: Boolean) {
                        ELMViewBindingUtil.setNbBackgroundColor(nbholder, resources, visible)

                        toolbar.setRightVisible(1015, visible)
                    }
                })
            it.setVisible(pidLoadingBinding)
        }

    }


    /**
     * Tag 1015 opens a bottom menu with rescan and feedback entries plus a separately added cancel
     * entry; every other button goes to the superclass.
     */
    override fun onCommonClick(res: Int, btn: CommonBtn) {
        if (btn.tag == 1015) {

            BottomMenuDialog(requireActivity())
                .addMenu(
                    SonMenu(rescanMenuTag, txtResId = BaseR.string.rescan),
                    SonMenu(feedbackMenuTag, txtResId = BaseR.string.app_feedback)
                )
                .addMenu(
                    SonMenu(
                        cancelMenuTag,
                        txtResId = BaseR.string.baisc_cancel,
                        txtColorResId = BaseR.color.text_color_ffcf24
                    )
                )
                .setOnMenuListener(object : OnMenuListener {
                    override fun onClick(tag: String, v: BasePopupView) {

                        // Each branch dismisses the popup. Rescan also records a statistics click
                        // and restarts the whole job chain, and feedback pushes the "m.FEEDBACK"
                        // scene.
                        if (tag == rescanMenuTag) {
                            StatisticsUtils.getInstance().diagnosisClick("点击Rescan")
                            v.dismiss()
                            logEvent("smog_rescan_click")
                            rescan()
                        } else if (tag == feedbackMenuTag) {
                            v.dismiss()
                            logEvent("smog_feedback_click")
                            pushScene("m.FEEDBACK")

                        } else {
                            v.dismiss()
                        }
                    }
                })
                .let {
                    showXpopup(it)
                }
        } else {
            super.onCommonClick(res, btn)
        }
    }

    /**
     * Each resume restarts the scan when the result layout is not visible, for example on first
     * entry or after an earlier scan ended on an info panel. Results already on screen are kept.
     */
    override fun onPostResume() {
        super.onPostResume()
        setDefaultNavigatorBarColor()
        loadsuccBinding?.also {
            if (it.root.visibility != View.VISIBLE) {
                rescan()
            }
        }
    }

    /**
     * All four jobs are exited when the scene stops. A chain cut off this way is only restarted by
     * the rescan in onPostResume.
     */
    override fun onStop() {
        super.onStop()
        m09PidTestJob.exitJob()
        m09PidDataJob.exitJob()
        pidTestJob.exitJob()
        pidDataJob.exitJob()
    }

    /**
     * Fourth job: reads the IM related mode "01" PIDs and converts their values into beans. On
     * each successful response, every value gets a resolver chosen by pid, parentId and eid.
     * Values that resolve to otherType are gathered into one IMOtherBean; the rest go into one
     * IMReadyBean per ECU id kept in linkedMap, and both end up in imValues.
     */
    private val pidDataJob = object : PidDataJob("01", PidRegistry.imRelatedPids, true) {
        override fun onResponse(pidw: PIDW?, succ: Boolean, errorCode: String?) {
            if ("STOPPED" == errorCode) {
                safeRunMain { setNoDataObtainInfo() }
                return
            }


            if (succ) {
                // Keyed by ECU id (null allowed), so each ECU gets a single ready bean.
                // mutableMapOf keeps insertion order, so ECUs appear in the order they were first
                // seen.
                val linkedMap = mutableMapOf<String?, IMBBase>()
                pidw?.pidvs()?.also { pidvs ->
                    var other: IMOtherBean? = null
                    pidvs.forEach { pidv ->
                        pidv.pidvs()?.also { pidvList ->
                            pidvList.forEach { pidv2 ->
                                pidv2.iVals?.also { infoVals ->
                                    infoVals.forEach { infoVal ->
                                        val imResolver = IMResolver.getResolver(
                                            pidv2.pid,
                                            pidv2.parentId,
                                            pidv2.eid
                                        )
                                        // Values with no resolver, or whose resolver returns null,
                                        // are skipped.
                                        imResolver?.also {
                                            it.resolve(
                                                BaseApplication.mContext,
                                                infoVal,
                                                pidv2
                                            )?.also { imBase ->
                                                if (imBase.type == IMBBase.otherType) {
                                                    // Other values are kept only when the PID's ecuId
                                                    // matches the value's ecuId. The IMOtherBean is
                                                    // added to imValues as soon as it is created, ahead
                                                    // of the ready beans, which join after the walk.
                                                    if (pidv2.ecuId == infoVal.ecuId) {
                                                        if (other == null) {
                                                            other = IMOtherBean(
                                                                IMBBase.otherType
                                                            )
                                                            imValues.add(other!!)
                                                        }
                                                        other!!.others.add(imBase!!)
                                                    }
                                                } else {
                                                    var ready =
                                                        linkedMap[infoVal.ecuId] as IMReadyBean?
                                                    if (ready == null) {
                                                        // The ECU title comes from PID "0A", sub value "a",
                                                        // in PidDefaults: the value recorded for the same
                                                        // ECU id, taken from the last sub value that has a
                                                        // match. With no such value, the title becomes "ECU
                                                        // $" joined with the ECU id through
                                                        // ChatValueHelper.concatStrings.
                                                        var value =
                                                            PidDefaults.findPid("0A")
                                                                ?.getPIDV("a")
                                                                ?.pidvs()?.let { pidvsList ->
                                                                    var get: String? = null
                                                                    pidvsList.forEach { pidvTEMP ->

                                                                        pidvTEMP.iVals?.find { infoValTEMP ->
                                                                            infoValTEMP.ecuId == infoVal.ecuId
                                                                        }?.also { found ->
                                                                            get = found.value
                                                                        }

                                                                    }
                                                                    get
                                                                }
                                                        if (value.isNullOrEmpty()) {
                                                            value = ChatValueHelper.concatStrings(
                                                                "ECU $",
                                                                infoVal.ecuId
                                                            )
                                                        }
                                                        ready = IMReadyBean(IMBBase.readyType, value ?: "")
                                                        linkedMap[infoVal.ecuId] = ready
                                                    }
                                                    // notSupportType and readyType go to their own
                                                    // lists; every other type, notReadyType included,
                                                    // counts as not ready.
                                                    when (imBase.type) {
                                                        IMBBase.notSupportType -> {
                                                            ready!!.notSupporteds.add(
                                                                imBase
                                                            )
                                                        }
                                                        IMBBase.readyType -> {
                                                            ready!!.readys.add(imBase)
                                                        }
                                                        else -> {
                                                            ready!!.notReadys.add(imBase)
                                                        }
                                                    }
                                                }

                                            }
                                        }


                                    }
                                }
                            }
                        }
                    }
                }
                // Ready beans join imValues after the walk, one per ECU, in first-seen order.
                imValues.addAll(linkedMap.values)

            } else if ("UNABLE TO CONNECT" == errorCode) {
                safeRunMain { setCommunicationFailureInfo() }
            } else {
                safeRunMain { setDetectFailedInfo() }
            }
        }

        // On a successful end, the header is set and the list is shown, or the no-data panel when
        // imValues is empty. setImState runs first even with an empty list, which it counts as a
        // pass. Any unsuccessful end shows the detect-failed panel, without the "STOPPED" or
        // connection checks used elsewhere.
        override fun onEnd() {
            if (succ) {
                safeRunMain {
                    setImState()
                    if (imValues.isEmpty()) {
                        setNoDataObtainInfo()
                    } else {
                        elmViewBindingUtil.setVisible(loadsuccBinding)
                        loadsuccBinding?.apply {
                            rv.adapter?.notifyDataSetChanged()
                        }
                    }
                }
                return
            }
            safeRunMain { setDetectFailedInfo() }
        }
    }

    /**
     * Shows the loading layout, drops the previous results and restarts the chain from the mode 09
     * test.
     */
    private fun rescan() {
        elmViewBindingUtil.setVisible(pidLoadingBinding)
        imValues.clear()
        m09PidTestJob.post()
    }

    // 延迟后根据检测结果设置状态图标和文字
    fun setImState() {
     // Runs inside scopeNetLife, whose coroutine is suspended by the 200 ms delay before the
     // header is written.
     scopeNetLife {
         delay(200)
         // Pass only when no IMReadyBean has a not-ready entry. For example, two ECUs where one
         // has a single not-ready monitor give fail and store 2 under "im_test_state". An empty
         // imValues gives pass and stores 1.
         isSuccess = imValues.none { it is IMReadyBean && it.notReadys.isNotEmpty() }
         if (isSuccess) {
             SPUtils.getInstance().put("im_test_state",1)
             imState.setImageResource(BaseR.drawable.ic_readiness_success)
             tvState.setText(getString(BaseR.string.pass))
             tvStateTip.setText(getString(BaseR.string.im_states_describe_success))
         } else {
             SPUtils.getInstance().put("im_test_state",2)
             imState.setImageResource(BaseR.drawable.ic_readiness_fail)
             tvState.setText(getString(BaseR.string.fail))
             tvStateTip.setText(getString(BaseR.string.im_states_describe_fail))
         }

     }
    }
}
