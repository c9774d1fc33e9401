/*
 * Shows the outcome of a vehicle system scan. Status beans from the bundle are split into systems
 * with and without fault codes, and in extended mode online faults are passed on to the diagnose
 * side. Everything is then rendered as a list with the faulty systems first, and each faulty row
 * can show its fault codes. initView must run before initData, because it binds vb, creates
 * adapter, sets titleBar and reads the rescan flag that initData depends on. Button, menu and
 * back-key actions become messages sent through DiagnoseCreate, and translateFinish rebinds the
 * rows so they pick up translated text.
 */
package com.evtavo.diagnosebase.ui

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.DiagnoseProcessInfoUtil
import com.renvenix.diagnosemodule.utils.FuncfgUtil
import com.belrelix.welderen.basic.dialog.BottomMenuDialog
import com.belrelix.welderen.basic.dialog.Menu
import com.belrelix.welderen.basic.dialog.OnMenuListener
import com.belrelix.welderen.basic.dialog.SonMenu
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeLife
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.entity.DtcBean
import com.evtavo.baisc.http.url.AI_WEB
import com.evtavo.baisc.utils.initLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baisc.utils.startWebForUrl
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.utils.extend.caseArray
import com.evtavo.diagnosebase.utils.extend.initBottomBar
import com.evtavo.diagnosebase.utils.report.saveAllSystemDiagnoseReport
import com.evtavo.diagnosebase.utils.translate.TranslateUtils
import com.evtavo.toolbar.bar.CommonBtn
import com.evtavo.toolbar.bar.ITitleBarInterface
import com.evtavo.toolbar.bar.getCustomBottomBtn
import com.evtavo.tt.diagnosebases.R
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentSystemStatusCodeBinding
import org.json.JSONException
import org.json.JSONObject

class SystemStatusCodeFragment : BaseScene() {
    private var titleBar: ITitleBarInterface? = null
    private lateinit var vb: DiagFragmentSystemStatusCodeBinding
    private lateinit var adapter: BindingAdapter

    /**
     * Raw DataType extra. The value "19" turns bSystemStatusEx off; any other value, including the
     * empty default, turns it on.
     */
    private var dataType: String = ""
    /**
     * True only when the HasContinue extra equals "1", ignoring case. Missing extras default to
     * "0", which gives false.
     */
    private var bhasContinue = false
    private var bSystemStatusEx = false
    /**
     * Read from the diagnose library config in initView. It decides whether the rescan title-bar
     * button and the rescan menu entry are offered at all.
     */
    private var bDiagSoftAllowReScan = false

    /**
     * Both flags are copied from the first status bean, only in new-frame mode and only when the
     * list is non-empty; otherwise they stay false.
     */
    private var mHelpEnable = false //判断是否未新帧 的帮助按钮
    private var mClearEnable = false // 判断是否未新帧 的Clear按钮

    /**
     * Filled in initData and read in onBind. Because faulty rows are placed first,
     * systemErrorCount is also the position of the first fault-free row.
     */
    var systemErrorCount = 0//有故障码的系统数
    var totalErrorCount = 0//总共故障码数
    private var hasFaultCodeSysCount = 0


    /**
     * 展开或收起所有子项故障码
     */
    private var isExpand = true
    private var packUpDrawable: Drawable? = null
    private var expandDrawable: Drawable? = null

    /**
     * In extended mode, initData appends the normal systems to this list after the faulty ones.
     */
    private var systemStatusList_err = ArrayList<BasicSystemStatusBean>()        //有故障码的系统列表
    private var systemStatusList_normal = ArrayList<BasicSystemStatusBean>()     // 正常系统列表
    /**
     * The full list from the bundle. Row building, translation strings and the saved report all
     * read from it.
     */
    private var systemStatusList = ArrayList<BasicSystemStatusBean>()

    private var normalColor = 0
    private var failedColor = 0

    /**
     * One outer row. An empty itemSublist marks a fault-free system. currentNum is sent as hex
     * when the row is clicked.
     */
    data class ScanResult(
        val system: String,
        val currentNum: Int,
        var itemSublist: List<ScanResultFailed>,
    )

    /**
     * system holds title plus a space plus content. content is var because renderChild may replace
     * it with a localized string.
     */
    data class ScanResultFailed(
        val title: String,
        var content: String,
        val system: String,
        val state: String
    )

    /**
     * Tags given to SonMenu entries and matched in the menu listener. Any unmatched tag, cancel
     * included, only dismisses the popup.
     */
    private val rescanMenuTag = "1"
    private val reportMenuTag = "2"
    private val cancelMenuTag = "3"

    private val isTranslateFailed = false
    private var backFunction = false

    override fun getLayoutId() = R.layout.diag_fragment_system_status_code

    override fun getSceneClassName() = "SystemStatusCodeFragment"
    /**
     * Collects system names, fault titles and fault content for translation. Fault content is looked up in
     * translateMap at bind time as well.
     */
    override fun getTranslateContent(): ArrayList<String> {
        // Strings are added in order: each system name, then title and context for each of its
        // faults. A system with two faults adds five strings, and duplicates are kept.
        val itemList = ArrayList<String>()
        for (item in systemStatusList) {
            itemList.add(item.systemName)
            for (item2 in item.systemFaultCodeBean) {
                itemList.add(item2.title)
                itemList.add(item2.context)
            }
        }
        return itemList
    }

    override fun initData(data: Bundle?) {
        // This method relies on initView having already assigned vb and adapter; both are
        // lateinit, so using them before then throws.
        initLoading(requireActivity())
        if (data != null) {
            // caseArray converts the serializable extra to the list type that is used throughout
            // this class.
            systemStatusList = data.getSerializable("SystemStatus").caseArray()
            dataType = data.getString("DataType", "")
            bSystemStatusEx = dataType != "19"
            bhasContinue = data.getString("HasContinue", "0").equals("1", true)
            if (systemStatusList.isNotEmpty()) {
                if (DiagnoseCreate.isNewFrame) {
                    if (systemStatusList.size > 0) {
                        mHelpEnable = systemStatusList[0].helpEnable
                        mClearEnable = systemStatusList[0].clearEnable
                    }
                }
                // The two calls split the list into faulty and fault-free systems. Together they
                // contain every input system exactly once.
                systemStatusList_err = filterList(systemStatusList, 1)      //判断系统是否存在故障码
                systemStatusList_normal = filterList(systemStatusList, 2)   //判断正常的系统
            }

            // Only systems flagged isFaultCodeOnline are reported. Their fault list is registered
            // under the system name, then each fault is sent as a separate JSON message, so three
            // faults produce three sends.
            if (bSystemStatusEx) {
                for (i in systemStatusList_err.indices) {
                    if (systemStatusList_err[i].isFaultCodeOnline) {
                        val faultCodebean = systemStatusList_err[i].systemFaultCodeBean
                        DiagnoseProcessInfoUtil.getInstance()
                            .addSysFaultCodeBeanBySystemName(systemStatusList_err[i].systemFaultCodeBean, systemStatusList_err[i].systemName)
                        for (j in faultCodebean.indices) {
                            val bean = faultCodebean[j]
                            val systemID = systemStatusList_err[i].systemID
                            val faultInfo = faultCodeBean2Json(bean, systemID)
                            DiagnoseCreate.sendDiagnoseMessage("2", faultInfo, 28)
                        }

                    }
                }
                //  合并有故障码和没故障码的列表
                for (i in systemStatusList_normal.indices) {
                    systemStatusList_err.add(systemStatusList_normal[i])
                }
                // Continue is shown only when continuation is available. Rescan is shown only when
                // the config allows it and continue is hidden, so the two buttons never appear
                // together.
                titleBar?.setVisible(getString(R.string.diag_btn_system_scan_continue), bhasContinue)
                if (bDiagSoftAllowReScan)
                    titleBar?.setVisible(getString(R.string.diag_btn_rescan), !bhasContinue)
                else
                    titleBar?.setVisible(getString(R.string.diag_btn_rescan), false)
            } else {
                // In plain mode, rescan, continue and clear are all hidden; report keeps the state
                // set in initView.
                titleBar?.setVisible(getString(R.string.diag_btn_rescan), false)
                titleBar?.setVisible(getString(R.string.diag_btn_system_scan_continue), false)
                titleBar?.setVisible(getString(R.string.diag_btn_clear_code), false)
            }
            // Rows are built from the full list in input order, with faulty systems first.
            // Example: A with 2 faults, B with none and C with 1 give rows A, C, B,
            // totalErrorCount 3 and systemErrorCount 2.
            val moduleList = arrayListOf<ScanResult>()
            val normalItemList = arrayListOf<ScanResult>()
            val errorItemList = arrayListOf<ScanResult>()
            //模块数据拼接
            for (module in systemStatusList) {
                val item = mutableListOf<ScanResultFailed>()
                for (errorCode in module.systemFaultCodeBean) {
                    item.add(
                        ScanResultFailed(
                            errorCode.title,
                            errorCode.context,
                            errorCode.title + " " + errorCode.context, errorCode.status
                        )
                    )
                    totalErrorCount++
                }
                // A system whose fault list is empty becomes a normal row with an empty sublist,
                // which onBind shows as the no-fault text.
                if (item.isNotEmpty()) {
                    systemErrorCount++
                    errorItemList.add(ScanResult(module.systemName, module.currentNum, item))
                } else {
                    normalItemList.add(
                        ScanResult(
                            module.systemName,
                            module.currentNum,
                            arrayListOf()
                        )
                    )
                }
            }
            moduleList.addAll(errorItemList)
            moduleList.addAll(normalItemList)
            if (moduleList.isEmpty()) {
                // isInvisible keeps the list's layout space, whereas isGone would collapse it.
                vb.rvMine.isInvisible = true
            } else {
                vb.rvMine.isVisible = true
            }
            adapter.setDifferModels(moduleList)
            // Passes the list size rather than the row count; the two are equal because every
            // system produces exactly one row.
            refreshStatus(systemStatusList.size, totalErrorCount, systemErrorCount)
            // The empty state is shown only when the bundle held no systems at all.
            if (systemStatusList.isEmpty()) {
                vb.stateLayout.showEmpty()
            } else {
                vb.stateLayout.showContent()
            }
        }
    }

    /**
     * Flag 1 keeps systems whose fault list is non-null and non-empty. Flag 2 keeps systems whose
     * list is null or empty. Any other flag returns the input list object itself, not a copy.
     */
    fun filterList(beanList: ArrayList<BasicSystemStatusBean>, flag: Int): ArrayList<BasicSystemStatusBean> {
        if (1 == flag) {//flag =1时获到有故障码的系统列表
            val timeList = ArrayList<BasicSystemStatusBean>()
            for (i in beanList.indices) {
                if (beanList[i].systemFaultCodeBean != null) {
                    if (beanList[i].systemFaultCodeBean == null || beanList[i].systemFaultCodeBean.size != 0)
                        timeList.add(beanList[i])
                }
            }
            return timeList
        } else if (2 == flag) {//flag =2时获到正常的系统列表
            val timeList = ArrayList<BasicSystemStatusBean>()
            for (i in beanList.indices) {
                if (beanList[i].systemFaultCodeBean == null || beanList[i].systemFaultCodeBean.size <= 0) {
                    timeList.add(beanList[i])
                }
            }
            return timeList
        }
        return beanList
    }

    override fun initView() {
        // If initBottomBar returns null, titleBar stays null and every titleBar?. call in initData
        // does nothing. The four labels registered here are the strings onItemClick compares
        // titles against.
        initBottomBar()?.let { ibs ->
            titleBar = ibs
            ibs.refresh(
                getCustomBottomBtn(
                    getString(R.string.diag_btn_report),
                    getString(R.string.diag_btn_clear_code),
                    getString(R.string.diag_btn_rescan),
                    getString(R.string.diag_btn_system_scan_continue)
                )
            )
        }
        // Binds to requireView(), so this must run after the fragment's view exists.
        vb = DiagFragmentSystemStatusCodeBinding.bind(requireView())
        backFunction = FuncfgUtil.getBackFunctionBoolean(DiagnoseConstants.DIAGNOSE_LIB_PATH)
        // Both arrow drawables are bounded to the same square, with sides of the converted icon
        // size.
        val imageSize = resources.getDimension(R.dimen.diag_item_status_icon_size)
        val size = ConvertUtils.dp2px(imageSize)
        expandDrawable = ContextCompat.getDrawable(requireActivity(), R.drawable.diag_ic_expand_down)
        expandDrawable?.setBounds(0, 0, size, size)
        packUpDrawable = ContextCompat.getDrawable(requireActivity(), R.drawable.diag_ic_expand_up)
        packUpDrawable?.setBounds(0, 0, size, size)
        normalColor = ContextCompat.getColor(requireActivity(), R.color.color_scan_normal)
        failedColor = ContextCompat.getColor(requireActivity(), R.color.color_scan_failed)
        bDiagSoftAllowReScan = FuncfgUtil.getVersionSupReScanBoolean(DiagnoseConstants.DIAGNOSE_LIB_PATH)
        // Outer list. Expand animation is disabled, and every row uses the single ScanResult
        // layout.
        vb.rvMine.linear().setup {
            adapter = this
            expandAnimationEnabled = false
            addType<ScanResult>(R.layout.diag_item_scan_result_finish)
            // Runs on every bind, including the full rebinds triggered by setExpand and
            // translateFinish. For that reason each header and visibility is set explicitly in
            // both branches.
            onBind {
                val item = getModel<ScanResult>()
                val sysNumText = systemStatusList.size.toString()

                val rlFaultTitle = itemView.findViewById<RelativeLayout>(R.id.rl_fault_title)
                // The fault header appears only on row 0 and only if any system has faults.
                // Example: 5 systems, 2 faulty, 3 codes show "2", "/5" and "3".
                if (systemErrorCount > 0 && modelPosition == 0) {
                    val tvFault1 = itemView.findViewById<TextView>(R.id.tv_fault_1)
                    val tvFault2 = itemView.findViewById<TextView>(R.id.tv_fault_2)
                    val tvFault3 = itemView.findViewById<TextView>(R.id.tv_fault_3)
                    rlFaultTitle.isVisible = true
                    tvFault1.text = systemErrorCount.toString()
                    tvFault2.text = "/$sysNumText"
                    tvFault3.text = totalErrorCount.toString()
                } else {
                    rlFaultTitle.isGone = true
                }

                val rlHealthTitle = itemView.findViewById<RelativeLayout>(R.id.rl_health_title)

                // The health header sits on the first fault-free row. With 5 systems and 2 faulty,
                // row 2 shows "3" and "/5". With no faulty systems it lands on row 0; if every
                // system is faulty, no row matches and it never shows.
                if (modelPosition == systemErrorCount) {
                    val tvHealth1 = itemView.findViewById<TextView>(R.id.tv_health_1)
                    val tvHealth2 = itemView.findViewById<TextView>(R.id.tv_health_2)
                    rlHealthTitle.isVisible = true
                    // sysNumText is parsed back to an int, so the healthy count equals total
                    // systems minus systemErrorCount.
                    tvHealth1.text = (Integer.parseInt(sysNumText) - systemErrorCount).toString()
                    tvHealth2.text = "/$sysNumText"
                } else {
                    rlHealthTitle.isGone = true
                }

                val llRoot = itemView.findViewById<LinearLayout>(R.id.ll_root)
                val tvSystem = itemView.findViewById<TextView>(R.id.tv_system)
                val llSys = itemView.findViewById<LinearLayout>(R.id.ll_sys)
                val tvState = itemView.findViewById<TextView>(R.id.tv_state)
                val rv = itemView.findViewById<RecyclerView>(R.id.rv_error)
                val llFather = itemView.findViewById<LinearLayout>(R.id.ll_father)
                //没故障码时的文本
                val tvNoFail = itemView.findViewById<TextView>(R.id.tv_child_title)
                // The system name is looked up in translateMap, which depends on translation
                // having run with the strings from getTranslateContent.
                tvSystem.text = TranslateUtils.fixTranslateContent(translateMap, item.system, isTranslate)

                llRoot.setBackgroundResource(R.color.white)
                if (item.itemSublist.isEmpty()) {
                    rv.isGone = true
                    tvNoFail.isVisible = true
                } else {
                    tvNoFail.isGone = true
                    // The nested fault list is set up again on each bind while expanded. When
                    // collapsed, only its visibility changes.
                    if (isExpand) {
                        rv.isVisible = true
                        rv.linear().setup {
                            addType<ScanResultFailed>(R.layout.diag_item_scan_result_failed)
                            onBind {
                                renderChild(this)
                            }
                        }.setDifferModels(item.itemSublist)
                    } else {
                        rv.isGone = true
                    }
                }

                // The command is "00000204" followed by currentNum as at least two hex digits. For
                // example, currentNum 10 gives "000002040a".
                llSys.setOnClickListener {
                    val cmd = "00000204" + intToTwoHexString(item.currentNum)
                    StatisticsUtils.getInstance().diagnosisClick(item.system)
                    DiagnoseCreate.sendDiagnoseMessage("82", cmd, 3)
                }
            }
        }
    }


    /**
     * On a JSONException the stack trace is printed, and the keys added before the failure are
     * still returned.
     */
    private fun faultCodeBean2Json(bean: BasicFaultCodeBean, systemID: String): String {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("faultTitle", bean.title)
            jsonObject.put("faultContext", bean.context)
            jsonObject.put("faultStatus", bean.status)
            jsonObject.put("systemID", systemID)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject.toString()
    }

    /**
     * Pads to a minimum of two lowercase hex digits but never truncates. For example, 5 gives
     * "05", 171 gives "ab" and 300 gives "12c".
     */
    private fun intToTwoHexString(id: Int): String {
        var hexString = Integer.toHexString(id)
        while (hexString.length < 2) {
            hexString = "0$hexString"
        }
        return hexString
    }

    /**
     * The summary is hidden only when both counts are zero. Since faults need systems, in practice
     * that means an empty list.
     */
    private fun refreshStatus(systemStatusCount: Int, totalErrorCount: Int, systemErrorCount: Int) {
        if (systemStatusCount == 0 && totalErrorCount == 0) {
            vb.llScanResult.isGone = true
            return
        }
        vb.llScanResult.isVisible = true
        vb.tvErrorCount.text = totalErrorCount.toString()
        vb.tvFaultSysCount.text = systemErrorCount.toString()
        vb.tvSysCount.text = systemStatusCount.toString()
    }

    /**
     * Binds one fault row of the nested list. Title and content are each translated through
     * translateMap.
     */
    private fun renderChild(holder: BindingAdapter.BindingViewHolder) {
        val item = holder.getModel<ScanResultFailed>()
        val tvErrorCode = holder.itemView.findViewById<TextView>(R.id.tv_error_code)
        val tvSystem = holder.itemView.findViewById<TextView>(R.id.tv_system)
        val tvState = holder.itemView.findViewById<TextView>(R.id.tv_state)

        tvErrorCode.text = TranslateUtils.fixTranslateContent(translateMap, item.title, isTranslate)
        // The model is mutated, so later binds show the localized string, and that string is then
        // looked up in translateMap instead of the marker.
        if (item.content == "CONSULT HANDBOOK") {
            item.content = getString(R.string.diag_diagnose_consult_handbook)
        }
        tvSystem.text = TranslateUtils.fixTranslateContent(translateMap, item.content, isTranslate)
        tvState.text = item.state
        tvState.isVisible = item.state.isNotEmpty()
        // Clicking a fault opens a web page built from AI_WEB, the package id (or an empty string
        // when running info is null) and the fault title as code.
        holder.itemView.setOnClickListener {
            val softName = DiagnoseCreate.getDiagnoseRunningInfo()?.carSoftName
            val systemName = TranslateUtils.fixTranslateContent(translateMap, item.title, isTranslate)
            when (softName) {
                "DEMO", "演示程式", "演示程序" -> {
                }
            }
            // A NoClassDefFoundError raised while opening the page is caught and only logged, so
            // the click cannot crash the screen.
            try {
                val bean = DtcBean.data1()
                bean.faultCode = item.title
                bean.define = item.content

                startWebForUrl(
                    "${AI_WEB}brand=${DiagnoseCreate.getDiagnoseRunningInfo()?.softPackageid
                        ?: ""}&code=${bean.faultCode}"
                )
            } catch (e: NoClassDefFoundError) {
                LogUtils.e("页面不存在")
            }
        }
    }


    /**
     * The report is written from systemStatusList inside the lifecycle-bound scope created by
     * scopeLife.
     */
    private fun saveReport() {
        scopeLife {
            saveAllSystemDiagnoseReport(systemStatusList)
        }
    }

    /**
     * Stores the flag and forces a full rebind, since onBind reads isExpand to decide whether each
     * nested list is shown.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setExpand(isExpand: Boolean) {
        this.isExpand = isExpand
        adapter.notifyDataSetChanged()
    }

    override fun onCommonClick(res: Int, btn: CommonBtn) {
        super.onCommonClick(res, btn)
        // Tag 1015 opens a bottom menu with two groups. The first holds rescan and report, or only
        // report when rescan is not allowed; the second holds cancel.
        when (btn.tag) {
            1015 -> {
                val activity = requireActivity()
                val popup: BasePopupView = XPopup.Builder(requireActivity()).enableDrag(false)
                    .asCustom(
                        BottomMenuDialog(
                            activity, mutableListOf(
                                if (bDiagSoftAllowReScan) {
                                    Menu(
                                        mutableListOf(
                                            SonMenu(rescanMenuTag, requireActivity().getString(com.evtavo.baseres.R.string.rescan)),
                                            SonMenu(reportMenuTag, requireActivity().getString(R.string.diag_btn_report)),
                                        )
                                    )
                                } else {
                                    Menu(
                                        mutableListOf(
                                            SonMenu(reportMenuTag, requireActivity().getString(R.string.diag_btn_report)),
                                        )
                                    )
                                },
                                Menu(
                                    mutableListOf(
                                        SonMenu(
                                            cancelMenuTag,
                                            requireActivity().getString(com.evtavo.baseres.R.string.baisc_cancel),
                                            txtColor = requireActivity().getColor(com.evtavo.baseres.R.color.text_color_ffcf24)
                                        )
                                    )
                                )
                            ),
                            0,
                            object : OnMenuListener {
                                // Rescan sends the same message as the title-bar rescan button.
                                // Every branch dismisses the popup.
                                override fun onClick(tag: String, v: BasePopupView) {
                                    when (tag) {
                                        rescanMenuTag -> {
                                            StatisticsUtils.getInstance().diagnosisClick("点击Rescan")
                                            DiagnoseCreate.sendDiagnoseMessage("82", "00000106", 3)
                                            v.dismiss()
                                        }
                                        reportMenuTag -> {
                                            StatisticsUtils.getInstance().diagnosisClick("点击Report")
                                            // Unlike the title-bar report button, this path shows
                                            // the loading indicator before saving.
                                            showLoading()
                                            saveReport()
                                            v.dismiss()
                                        }

                                        else -> {
                                            v.dismiss()
                                        }
                                    }
                                }
                            }
                        )
                    )
                popup.show()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Buttons are identified by their displayed label. Each label must match a string registered
     * in initView, or the click falls through every branch.
     */
    override fun onItemClick(title: String, index: Int) {
        super.onItemClick(title, index)
        StatisticsUtils.getInstance().diagnosisClick(title)
        when (title) {
            getString(R.string.diag_btn_report) -> {
                saveReport()
            }

            getString(R.string.diag_btn_clear_code) -> {
                // In new-frame mode, clear and continue send event data with an empty payload;
                // otherwise they send the older message codes.
                if (DiagnoseCreate.isNewFrame) {
                    DiagnoseCreate.sendEventData2DiagSoft(45314, byteArrayOf())
                } else {       //清除故障码
                    DiagnoseCreate.sendDiagnoseMessage("82", "00000103", 3)
                }
            }

            getString(R.string.diag_btn_system_scan_continue) -> {
                if (DiagnoseCreate.isNewFrame) {
                    DiagnoseCreate.sendEventData2DiagSoft(45313, byteArrayOf())
                } else { //继续扫描
                    DiagnoseCreate.sendDiagnoseMessage("82", "00000102", 3)
                }
            }

            // Rescan has no new-frame branch and always sends the message code.
            getString(R.string.diag_btn_rescan) -> { //重新扫描
                DiagnoseCreate.sendDiagnoseMessage("82", "00000106", 3)
            }
        }
    }

    /**
     * Records the back click, sends the back command and returns true in every case.
     */
    override fun onKeyBack(): Boolean {
        StatisticsUtils.getInstance().diagnosisClick("点击返回")
        DiagnoseCreate.sendDiagnoseMessage("82", "00000100", 3)
        return true
    }

    override fun onPostResume() {
        super.onPostResume()

    }

    /**
     * Rebinds every row so the names and fault texts are looked up again in the updated
     * translateMap.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun translateFinish(targetMap: Map<String, String>) {
        super.translateFinish(targetMap)
        adapter.notifyDataSetChanged()

    }
}
