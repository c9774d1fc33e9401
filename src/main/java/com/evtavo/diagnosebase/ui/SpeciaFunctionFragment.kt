/*
 * Shows rows passed in the arguments bundle, where each row is a list of cells, and lets the user
 * pick a row, send the pick to the diagnose side, or save the rows as a report. initView must run
 * before initData, because initData uses the view binding, adapter and toolbar that initView
 * creates, and the backFunction flag that initView loads. When the main title is "System Scan", a
 * leading "Processing In Progress" row becomes a progress bar, and row picks are blocked while
 * that bar shows. Saving a report passes a report id to a callback, and that id is later used to
 * open the print preview. onKeyBack uses frame mode, data type and diagnose state to decide
 * whether the back key is consumed or passed to BaseScene.
 */
package com.evtavo.diagnosebase.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.scene.ktx.requireNavigationScene
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renvenix.diagnosemodule.bean.BasicButtonBean
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean
import com.renvenix.diagnosemodule.bean.BasicSpeciaFunctionBean
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.FuncfgUtil
import com.drake.net.utils.scopeLife
import com.evtavo.baisc.utils.initLoading
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.config.DataStreamConfiguration
import com.evtavo.diagnosebase.server.startExpandAppActivity
import com.evtavo.diagnosebase.tts.control.VoiceManager
import com.evtavo.diagnosebase.utils.DiagnoseUtils
import com.evtavo.diagnosebase.utils.extend.caseArray
import com.evtavo.diagnosebase.utils.extend.initBottomBar
import com.evtavo.diagnosebase.utils.extend.refreshBottomBar
import com.evtavo.diagnosebase.utils.report.saveAllSystemDiagnoseReport
import com.evtavo.diagnosebase.utils.report.saveFaultCodeReport
import com.evtavo.toolbar.bar.CommonBtn
import com.evtavo.toolbar.bar.ITitleBarInterface
import com.evtavo.tt.diagnosebases.R
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentSpeciaFunctionBinding
import com.xiaojinzi.component.impl.Router

class SpeciaFunctionFragment : BaseScene() {
    var adapter: mAdapter? = null
    /**
     * Rows shown in the list. Each inner list is one row; cell 0 is its title and the later cells
     * hold values. Stays empty until initData reads "SpeciaValue".
     */
    private var valueList: ArrayList<ArrayList<BasicSpeciaFunctionBean>> = ArrayList()
    private var mainTitle = ""
    /**
     * Column header titles. In the adapter's table layout, the cell at index i is labelled with
     * titleList[i].
     */
    private lateinit var titleList: List<BasicSpeciaFunctionBean>
    private lateinit var buttonList: List<BasicButtonBean>
    private var columSize = 0
    private lateinit var vb: DiagFragmentSpeciaFunctionBinding
    /**
     * Type code read from "Specia_Type"; onKeyBack treats "1110" and "23" specially.
     */
    private var dataType: String = ""
    /**
     * Loaded in initView from the diagnose library configuration. It shapes the toolbar in
     * initData and decides whether back is allowed in onKeyBack.
     */
    private var backFunction = false
    private var toolbar: ITitleBarInterface? = null
    /**
     * Empty until a report save returns an id; onCommonClick opens the print preview only once it
     * is set.
     */
    private var reportId: String = ""
    /**
     * Index of the last clicked row; -1 means no row has been clicked yet.
     */
    private var selectCarModelPosition:Int = -1

    override fun getLayoutId() = R.layout.diag_fragment_specia_function

    override fun getSceneClassName(): String {
        return "SpecialFunctionFragment"
    }

    /**
     * Adds the header titles first, then every cell title row by row, so the order is titleList
     * followed by valueList. Needs initData to have assigned titleList.
     */
    override fun getTranslateContent(): ArrayList<String> {
        val list = ArrayList<String>()
        titleList.forEach { list.add(it.title) }
        valueList.forEach { it -> it.forEach { list.add(it.title) } }
        return list
    }

    override fun initData(arguments: Bundle?) {
        initLoading(requireActivity())
        arguments?.run {
            columSize = getInt("Specia_colums", 1)
            titleList =
                this.getSerializable("SpeciaTitle").caseArray<BasicSpeciaFunctionBean>()
            // If an entry is missing or has another type, valueList and buttonList fall back to
            // empty lists so later code can iterate them.
            valueList =
                (this.getSerializable("SpeciaValue") as? ArrayList<ArrayList<BasicSpeciaFunctionBean>>)
                    ?: ArrayList()
            buttonList =
                (this.getSerializable("SpeciaButton") as? ArrayList<BasicButtonBean>) ?: ArrayList()
            dataType = getString("Specia_Type") ?: ""
            mainTitle = getString("Specia_Title") ?: ""
            toolbar?.setTitle(mainTitle)

            // ===== [START] 智能工程师快速检测：添加报告按钮 =====
            if (DiagnoseConstants.IS_QUICK_CHECK_PRINT) {
                // 添加报告按钮
                toolbar?.addBtn(getString(com.evtavo.tt.diagnosebases.R.string.diag_btn_report))
            }else{
                // Outside quick check, an empty button list makes the bottom bar refresh with an
                // empty string before the layout below is chosen.
                if (buttonList.isEmpty()) {
                    DiagnoseCreate.BottomBar()?.refresh("")
                }
                // With back allowed and exactly one button, the bar gets only the report button or
                // is hidden. In every other case it stays visible, showing the argument buttons
                // plus the report button when SF_IS_SHOW_REPORT is set.
                if (backFunction && buttonList.size == 1) {
                    if (DiagnoseConstants.SF_IS_SHOW_REPORT) {
                        toolbar?.addBtn(getString(com.evtavo.tt.diagnosebases.R.string.diag_btn_report))
                    } else {
                        toolbar?.setBottomToolBarVisable(View.GONE)
                    }
                } else {
                    toolbar?.setBottomToolBarVisable(View.VISIBLE)
                    val list = ArrayList<String>()
                    if (DiagnoseConstants.SF_IS_SHOW_REPORT) {
                        list.add(getString(com.evtavo.tt.diagnosebases.R.string.diag_btn_report))
                    }
                    refreshBottomBar(buttonList, backFunction, list)
                }
            }

            // =====  [END] 智能工程师快速检测：添加报告按钮  =====

            if (mainTitle.equals("System Scan")) {
                // For "System Scan", the progress banner starts visible and the system count
                // hidden; the first row decides which one stays.
                vb.rlSysScan.visibility = View.VISIBLE
                vb.llSysCount.visibility = View.GONE
                if (!valueList.isNullOrEmpty()) {
                    // A first row whose first cell reads "Processing In Progress" carries the
                    // percentage in its second cell, e.g. "45%" sets the bar to 45. That row is
                    // then removed so only systems are listed. This needs the first row to have at
                    // least two cells.
                    if (valueList[0][0].title.equals("Processing In Progress")) {
                        vb.tvProgress.text = valueList[0][1].title
                        var progress = valueList[0][1].title.replace("%", "").toInt()
                        vb.progressBar.progress = progress
                        valueList.removeAt(0)
                        adapter?.setList(valueList)
                    } else {
                        // Once the scan is finished, the banner is hidden and the count shows the
                        // number of rows, e.g. 12 rows shows "12".
                        vb.rlSysScan.visibility = View.GONE
                        vb.llSysCount.visibility = View.VISIBLE
                        vb.tvSysCount.text = valueList.size.toString()
                        adapter?.setList(valueList)
                    }
                }
            } else {
                vb.rlSysScan.visibility = View.GONE
                adapter?.setList(valueList)
            }
            adapter?.setOnItemClickListener { adapter, view, position ->
                if (mainTitle.equals("System Scan") && vb.rlSysScan.visibility != View.GONE) return@setOnItemClickListener
                if (DiagnoseCreate.isNewFrame) return@setOnItemClickListener
                selectCarModelPosition = position
                // The row index is offset by 128 before conversion, so row 0 becomes 128 and row 5
                // becomes 133.
                val indexHex = com.zenmeno.tpms.util.ByteHexHelper.intToFourHexString(position + 128)
                adapter.data.run {
                    (this as ArrayList<ArrayList<BasicSpeciaFunctionBean>>).forEachIndexed { index, list ->
                        list.forEach { it.isCheck = index == position }
                        if (index == position) {
                            //埋点
                            val systemName = list[0].title
                            StatisticsUtils.getInstance().diagnosisClick(systemName)
                        }
                    }
                    // All rows are redrawn because both the old and the new selection changed
                    // their check flags.
                    adapter.notifyDataSetChanged()
                }
                DiagnoseCreate.sendDiagnoseMessage("36", indexHex, 3)
            }
        }
    }

    override fun initView() {
        DiagnoseConstants.SPECIAFUNCTIONCODE_REFRESH = true
        vb = DiagFragmentSpeciaFunctionBinding.bind(requireView())
        // Read here, before initData uses it for the toolbar layout.
        backFunction = FuncfgUtil.getBackFunctionBoolean(DiagnoseConstants.DIAGNOSE_LIB_PATH)
        adapter = this.mAdapter(R.layout.diag_item_specia_function)
        vb.rv.layoutManager = LinearLayoutManager(requireActivity()).apply {
            orientation = RecyclerView.VERTICAL
        }
        vb.rv.adapter = adapter
        // initData calls setTitle and addBtn on this toolbar, so those calls do nothing while it
        // is still null.
        toolbar = initBottomBar()
        toolbar?.setRightVisible(1015, false)

        // In quick check mode the report is saved at once, and onReportUploaded opens the print
        // preview without a user tap.
        if (DiagnoseConstants. IS_QUICK_CHECK_PRINT){
            // 立即保存报告
            VoiceManager.speak(com.evtavo.tt.diagnosebases.R.string.diag_voice_report_uploading)
            saveReport(::onReportUploaded)
        }
    }

    override fun onCommonClick(res: Int, btn: CommonBtn) {
        super.onCommonClick(res, btn)
        // Button tag 1014 opens the print preview only after a report id has arrived; before that,
        // only the base handling runs.
        if (btn.tag == 1014 && reportId.isNotEmpty()){
            goToPrintPreviewPage()
        }
    }

    override fun onItemClick(str: String, index: Int) {
        super.onItemClick(str, index)
        //点击
        StatisticsUtils.getInstance().diagnosisClick(str)
        // Matches the report button by its localized text. The saved id is only stored, so
        // printing waits for the tag 1014 button.
        if (str == getString(com.evtavo.tt.diagnosebases.R.string.diag_btn_report)){
            saveReport(::onReportIdReceived)
        }
    }

    override fun onKeyBack(): Boolean {
        //点击返回
        StatisticsUtils.getInstance().diagnosisClick("点击返回")
        // Checks run in order, and the first match consumes the key by returning true. New frame
        // mode sends event -1 with no payload; type "1110" sends message "83" with "00".
        if (DiagnoseCreate.isNewFrame) {
            DiagnoseCreate.sendEventData2DiagSoft(-1, byteArrayOf())
            return true
        }
        if (dataType == "1110") {
            DiagnoseCreate.sendDiagnoseMessage("83", "00", 3)
            return true
        }
        // While diagnose status is 1, back is refused with a toast only when the data stream
        // configuration forbids it; otherwise the key falls through to the base handler.
        if (DiagnoseCreate.getDiagnoseRunningInfo()?.diagnoseStatue == 1) {
            if (!DataStreamConfiguration.isBackFunction) {
                ToastUtils.showLong(R.string.diag_dialog_exit_function)
                return true
            }
        } else if (!backFunction) {
            // When status is not 1 and back functions are not allowed, the key is refused with a
            // toast.
            ToastUtils.showLong(R.string.diag_dialog_exit_function)
            return true
        } else if (dataType == "23") {
            // This branch is reached only with back allowed and status not 1. It sends event 23
            // with payload 1,0,0,0 and keeps the scene.
            DiagnoseCreate.sendEventData2DiagSoft(dataType.toInt(), byteArrayOf(1, 0, 0, 0))
            return true
        }
        return super.onKeyBack()
    }

    override fun translateFinish(result: Map<String, String>) {
        super.translateFinish(result)
    }

    inner class mAdapter(layoutResId: Int) :
        BaseQuickAdapter<ArrayList<BasicSpeciaFunctionBean>, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: ArrayList<BasicSpeciaFunctionBean>) {
            // The state text is hidden for rows with fewer than two cells.
            holder.setGone(R.id.tv_state, item.size < 2)
            var content = ""
            for (index in item.indices) {
                // Report layout, used when the scan banner is visible or SF_IS_SHOW_REPORT is set:
                // cell 0 is the title, cell 1 starts the state text, and later cells add
                // "\nValue:" lines. For example, ["ABS","OK","12"] gives title "ABS" and state
                // "OK\nValue:12".
                if (vb.rlSysScan.visibility != View.GONE || DiagnoseConstants.SF_IS_SHOW_REPORT) {
                    if (index != 0) {
                        if (index != 1) {
                            content += "\nValue:${item[index].title}"
                        } else {
                            content += item[index].title
                        }
                    } else {
                        holder.setText(R.id.tv_title, item[index].title)
                    }
                    holder.setText(R.id.tv_state, content)
                } else {
                    // Table layout: each cell is labelled with the header at the same index, blank
                    // values show as "--", and a cell is skipped when both header and value are
                    // blank. For example, headers ["Name","Ver"] with row ["ABS"," "] give "Name:
                    // ABS\nVer:--". titleList needs at least as many entries as the row has cells.
                    holder.setGone(R.id.tv_state, true)
                    var title = titleList[index].title
                    if (title.isNullOrEmpty() && item[index].title.trim().isEmpty()) continue
                    if (!title.isNullOrEmpty()) title += ":"
                    val value =
                        if (item[index].title.trim().isNotEmpty()) " " + item[index].title.trim() else "--"
                    content += "$title$value"
                    if (index != item.size - 1) content += "\n"
                    holder.setText(R.id.tv_title, content)
                }
                // onItemClick sets every cell of a row alike, so the card background matches the
                // row's selection.
                if (item[index].isCheck) {
                    holder.setBackgroundResource(
                        R.id.ll_item,
                        com.evtavo.baseres.R.drawable.shape_my_device_bg_card_select
                    )
                } else {
                    holder.setBackgroundResource(
                        R.id.ll_item,
                        com.evtavo.baseres.R.drawable.shape_home_bg_card
                    )
                }
            }
        }
    }

    /**
     * 保存所有系统扫描故障码报告
     */
    private fun saveReport(saveSuccessCallback: ((String) -> Unit)? = null) {
        scopeLife {
            // Quick check saves the full system scan list instead of the rows on screen.
            if (DiagnoseConstants.IS_QUICK_CHECK_PRINT) {
                // 获取系统扫描列表
                val mSystemScanList: ArrayList<BasicSystemStatusBean> =
                    DiagnoseUtils.systemScanListWithoutWaitMsg

                saveAllSystemDiagnoseReport(mSystemScanList, saveSuccessCallback)
            } else {
                // Each row becomes one fault code entry. Cell 0 fills both title and id, cell 1
                // the context, cell 2 the status and cell 3 the system; a missing cell becomes a
                // single space.
                val faultCodeItems = ArrayList<BasicFaultCodeBean>()
                valueList.forEach { it ->
                    val item = BasicFaultCodeBean()
                    //eg: DTC	Code Status
                    if (it!=null&&it.isNotEmpty()) {
                        item.title = it[0].title
                        item.id = it[0].title
                    } else {
                        item.title = " "
                        item.id = " "
                    }
                    item.context = if (it!=null&&it.size > 1) {
                        it[1].title
                    } else {
                        " "
                    }
                    item.status = if (it!=null&&it.size > 2) {
                        it[2].title
                    } else {
                        " "
                    }
                    item.sys = if (it!=null&&it.size > 3) {
                        var tt = it[3].title
                        // The system name is cut before the first "(", e.g. "Engine (ECM)" becomes
                        // "Engine ".
                        if (tt.contains("(")) {
                            tt = tt.substring(0, tt.indexOf("("))
                        }
                        tt
                    } else {
                        " "
                    }
                    faultCodeItems.add(item)
                }

                // The callback is passed on unchanged; from the report button it is
                // onReportIdReceived.
                saveFaultCodeReport(faultCodeItems, saveSuccessCallback)
            }
        }
    }


    private fun onReportIdReceived( reportId: String) {
        // 保存报告成功，reportId可用于后续显示/打印等
        this.reportId = reportId

    }

    /**
     * First tries the print preview scene from the router, pushing it with printType 1, the stored
     * report id and autoPrint true. If the router returns null or a NoClassDefFoundError is
     * thrown, it starts the print preview activity with the same three extras.
     */
    private fun goToPrintPreviewPage() {
        try{
            VoiceManager.speak(com.evtavo.tt.diagnosebases.R.string.diag_print_start)
            val navigationResult = Router.withScene("e.print_preview").navigate()
            if (navigationResult != null) {
                requireNavigationScene().push(navigationResult.javaClass,
                    Bundle().apply {
                        putInt("printType", 1)
                        putString("reportId", reportId)
                        putBoolean("autoPrint", true)
                    }
                )
            } else {
                startExpandAppActivity("printPreview") {
                    it.putExtra("printType", 1)
                    it.putExtra("reportId", reportId)
                    it.putExtra("autoPrint", true)
                }
            }
        }catch (e:NoClassDefFoundError){
            e.printStackTrace()
            startExpandAppActivity("printPreview") {
                it.putExtra("printType", 1)
                it.putExtra("reportId", reportId)
                it.putExtra("autoPrint", true)
            }
        }
    }

    /**
     * Callback for the quick check path: announces completion, stores the id and opens the print
     * preview at once.
     */
    private fun onReportUploaded(reportId: String) {
        VoiceManager.speak(com.evtavo.tt.diagnosebases.R.string.diag_voice_report_upload_finished)
        this.reportId = reportId
        goToPrintPreviewPage()
    }


    /**
     * Returns true only when both lists have the same row count, the same cell count in each row,
     * and the same title, model and isCheck in every cell. The first difference returns false.
     */
    private fun isTheSame(
        newList: ArrayList<ArrayList<BasicSpeciaFunctionBean>>,
        oldList: ArrayList<ArrayList<BasicSpeciaFunctionBean>>
    ): Boolean {
        if (oldList.size != newList.size) return false
        for (i in newList.indices) {
            if (oldList[i].size != newList[i].size) return false
            for (j in oldList[i].indices) {
                if (oldList[i][j].title != newList[i][j].title ||
                    oldList[i][j].model != newList[i][j].model ||
                    oldList[i][j].isCheck != newList[i][j].isCheck
                ) return false
            }
        }
        return true
    }

}
