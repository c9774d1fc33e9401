/*
 * Lists the report files in the PDF directory, newest first, and shows them in a vertical list.
 * The newest-first order comes from a timestamp in the fifth colon-separated field of each file
 * name. The directory is read in the IO context, and the list is wired up on the main thread once
 * that read finishes. Tapping a row opens PreviewPdfScene with the file path under the key "path".
 * Long-pressing asks for confirmation, then deletes the file and removes the row. ReportAdapter
 * parses the same name fields to fill each row's title, VIN and date.
 */
package com.belrelix.welderen.df51.service.scene

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.belrelix.welderen.df51.service.R
import com.belrelix.welderen.df51.service.databinding.LayoutDiagnoseReportLocalBinding
import com.drake.net.utils.scopeLife
import com.drake.net.utils.withIO
import com.drake.net.utils.withMain
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.utils.FileUtils
import com.evtavo.baisc.utils.PathUtils
import com.evtavo.baisc.utils.format
import com.evtavo.baisc.utils.toDate
import com.evtavo.baisc.x5web.PreviewPdfScene
import java.io.File

/**
 * 【追溯自己的诊断报告】页面
 * */
class DiagnoseReportLocalScene : MvvmScene<LayoutDiagnoseReportLocalBinding>() {

    companion object {
        fun newInstance(): DiagnoseReportLocalScene = DiagnoseReportLocalScene()
    }

    /**
     * 从文件名中提取时间戳
     * */
    private fun extractTimestamp(file: File): Long {
        val name = file.name
        val split = name.split(":")

        // The name needs at least five ":"-separated fields. For example,
        // "a:b:c:d:1700000000000.pdf" gives split[4] = "1700000000000.pdf", and
        // substringBefore(".") turns that into 1700000000000. Names with fewer fields, or with a
        // non-numeric fifth field, yield 0.
        if (split.size >= 5) {
            val afterTimestamp = split[4].substringBefore(".")
            return afterTimestamp.toLongOrNull() ?: 0
        }

        return 0
    }

    /**
     * 根据文件名中的时间戳来排序
     * */
    private fun sortFilesByTimestampDescending(files: List<File>): List<File> {
        // The comparison is reversed (timestamp2 against timestamp1), so larger timestamps come
        // first and names that yield 0 sink to the end. sortedWith is stable, so files with equal
        // timestamps keep their listing order.
        return files.sortedWith { file1, file2 ->
            val timestamp1 = extractTimestamp(file1)
            val timestamp2 = extractTimestamp(file2)
            timestamp2.compareTo(timestamp1)
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(R.layout.layout_diagnose_report_local)

    override fun getSceneClassName(): String = "DiagnoseReportLocalScene"

    override fun isFitsSystemWindows(): Boolean = false

    override fun isShowToolbar(): Boolean = false

    override fun initViewModel() {}

    override fun initData() {
        super.initData()
        scopeLife {
            // Starts empty, so an empty directory, or one whose first entry is not a PDF, reaches
            // the main block with no rows.
            var dataToDisplay: List<File> = mutableListOf()
            withIO {
                // 加载历史诊断报告
                val listFilesInDir = FileUtils.listFilesInDir(PathUtils.getPdfFilesPath())
                // Only the first entry's extension is checked. When it ends in ".pdf", the whole
                // listing is sorted and shown.
                if (listFilesInDir.isNotEmpty() && listFilesInDir[0].name.endsWith(".pdf")) {
                    dataToDisplay = sortFilesByTimestampDescending(listFilesInDir)
                }
            }

            // withMain 内的逻辑将在 withIO 块的操作完成后，在主线程中执行。
            withMain {
                // If the binding is gone by the time the IO work finishes, nothing is set up.
                binding?.let {
                    it.rv.layoutManager = LinearLayoutManager(requireActivity()).apply {
                        orientation = LinearLayoutManager.VERTICAL
                    }
                    val reportAdapter = ReportAdapter(R.layout.item_history_report_list)
                    it.rv.adapter = reportAdapter
                    reportAdapter.setList(dataToDisplay)
                    // The empty view is set only when the initial list is empty.
                    if (dataToDisplay.isEmpty()) {
                        reportAdapter.setEmptyView(com.evtavo.baisc.R.layout.empty_view)
                    }
                    reportAdapter.setOnItemClickListener { baseQuickAdapter, view, i ->
                        val file = baseQuickAdapter.data[i] as File
                        val bundle = Bundle()
                        bundle.putString("path", file.path)
                        pushScene(PreviewPdfScene::class.java, bundle)
                    }
                    reportAdapter.setOnItemLongClickListener { baseQuickAdapter, view, i ->
                        val file = baseQuickAdapter.data[i] as File
                        // The dialog captures both this row's file and its position i, and onOk
                        // uses both.
                        showXpopup(
                            CenterCustomDialog(requireActivity())
                                .setMsg(com.evtavo.baseres.R.string.delete_current_report)
                                .setTitle(com.evtavo.baseres.R.string.baisc_common_title_tips)
                                .setCancel(com.evtavo.baseres.R.string.baisc_cancel)
                                .setOk(com.evtavo.baseres.R.string.baisc_delete)
                                .setOnActionListener(object : OnActionListener() {
                                    override fun onOk(v: BasePopupView) {
                                        // The file is removed from disk before its row is removed
                                        // from the adapter.
                                        FileUtils.deleteFile(file.path)
                                        reportAdapter.removeAt(i)
                                        v.dismiss()
                                    }
                                })
                        )
                        // Returning true marks the long press as handled.
                        true
                    }
                }
            }
        }.finally {
        }
    }

    /**
     * Binds one File per row. Every value shown is derived from the file name, not from the file's
     * contents.
     */
    class ReportAdapter(layoutResId: Int) : BaseQuickAdapter<File, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: File) {
            val titleTv = holder.getView<TextView>(R.id.title_tv)
            val iconImg = holder.getView<ImageView>(R.id.icon_img)
            val dateTv = holder.getView<TextView>(R.id.date_tv)
            val carNameTv = holder.getView<TextView>(R.id.car_name_tv)

            val faultCodeLl = holder.getView<LinearLayout>(R.id.fault_code_ll)
            val readyLl = holder.getView<LinearLayout>(R.id.ready_ll)
            val notReadyLl = holder.getView<LinearLayout>(R.id.not_ready_ll)
            val notSupportLl = holder.getView<LinearLayout>(R.id.not_support_ll)
            val systemNumLl = holder.getView<LinearLayout>(R.id.system_num_ll)
            val diagnosticDataLl = holder.getView<LinearLayout>(R.id.diagnostic_data_ll)

            val faultCodeValueTv = holder.getView<TextView>(R.id.fault_code_value_tv)
            val readyValueTv = holder.getView<TextView>(R.id.ready_value_tv)
            val notReadyValueTv = holder.getView<TextView>(R.id.not_ready_value_tv)
            val notSupportValueTv = holder.getView<TextView>(R.id.not_support_value_tv)
            val systemNumValueTv = holder.getView<TextView>(R.id.system_num_value_tv)
            val diagnosticDataNumValueTv = holder.getView<TextView>(R.id.diagnostic_data_num_value_tv)
            val tipsLl = holder.getView<LinearLayout>(R.id.ll_tips)

            // 文件名去掉扩展名后按 ":" 拆分
            val substring = item.name.substring(0, item.name.length - 4)
            val split = substring.split(":")
            val name = split[0]
            val typeName = split[1]
            val subType = split[2]
            val vin = split[3]
            val longStr = split[4]
            // For example, "A:B:C:VIN123:1700000000000" gives the title "A-B-C" and the VIN line
            // "VIN:VIN123".
            titleTv.text = "$name-$typeName-$subType"

            // These four sections are hidden on every bind, so recycled holders always show the
            // same reduced layout. The ready, not-ready and not-support rows and all the value
            // views are fetched but left unchanged.
            faultCodeLl.visibility = View.GONE
            systemNumLl.visibility = View.GONE
            diagnosticDataLl.visibility = View.GONE
            tipsLl.visibility = View.GONE

            carNameTv.text = "VIN:$vin"
            // The fifth field is read as a Long, turned into a date by toDate, and formatted as
            // month-day hour:minute.
            dateTv.text = longStr.toLong().toDate().format("MM-dd HH:mm")
            // Every row uses the same icon, whatever its name fields hold.
            iconImg.setImageResource(com.evtavo.baseres.R.drawable.report_all_sys_diag)
        }
    }
}
