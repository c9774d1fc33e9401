/*
 * Base scene for data stream screens. It starts two kinds of recording through a
 * DataStreamRecordPopup: ordinary recording, and sample recording. The sample path runs
 * recordSampleDataStream, then an optional tip, then showSelectDsStatus(true), then
 * startRecordSampleDS, and when the popup stops it calls gotoSaveSampleDS, which opens
 * ModifySampleDataStreamFragment. Calling showSelectDsStatus(false) instead looks up saved sample
 * files for the chosen status, stores the picked file's data in sampleDataStreamList and calls
 * refreshValueStatus. Both recording paths set the running-info isDatastreamRecord flag, which
 * makes later record requests return early, and subclasses hook in through the open methods.
 */
package com.evtavo.diagnosebase.ui.datastream

import android.os.Bundle
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SDCardUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.scene.ktx.replace
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.renvenix.diagnosemodule.bean.BasicSampleDataStreamBean
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.DiagnoseInfo
import com.renvenix.diagnosemodule.utils.DiagnoseProcessInfoUtil
import com.drake.net.utils.scopeLife
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.bean.RecordType
import com.evtavo.diagnosebase.bean.SampleDSFileInfo
import com.evtavo.diagnosebase.ui.ModifySampleDataStreamFragment
import com.evtavo.diagnosebase.utils.SampleDataStreamUtils
import com.evtavo.diagnosebase.utils.StandardValueHelper
import com.evtavo.diagnosebase.utils.extend.caseArray
import com.evtavo.diagnosebase.utils.report.saveDataStreamReport
import com.evtavo.diagnosebase.utils.getTempPath
import com.evtavo.diagnosebase.view.MessageDialog
import com.evtavo.diagnosebase.view.SelectItemDialog
import com.evtavo.diagnosebase.view.SelectSampleDSFileDialog
import com.evtavo.diagnosebase.view.TipDialog
import com.evtavo.diagnosebase.view.dialog.DataStreamRecordPopup
import com.evtavo.tt.diagnosebases.R
import java.io.File

abstract class BaseDataStreamScene : BaseScene() {
    var graphScene: DataStreamGraphScene? = null
    var dataStreamRecordPopup: DataStreamRecordPopup? = null
    var uiData = arrayListOf<BasicDataStreamBean>()
    var dataStreamCount = 0
    /**
     * Read once when the scene is created, from the "Measuresion" preference with a default of 1.
     * saveReport passes it on unchanged.
     */
    var measureType = SPUtils.getInstance().getInt("Measuresion", 1)
    var haveValueStatus = false
    var tableOrListDrawableId = R.drawable.toolbar_right_list_normal
    /**
     * Holds the status (1, 2 or 3) of the latest sample recording, written by startRecordSampleDS.
     */
    private var sampleDSStatus: Int = 0

    /**
     * Replaced by the converted entries of the sample file picked in
     * showSampleDataStreamSelectPopup. refreshValueStatus runs right after the swap.
     */
    var sampleDataStreamList: List<BasicSampleDataStreamBean> = listOf()

    /**
     * Hook called after a sample file has been chosen and sampleDataStreamList replaced; empty by
     * default.
     */
    open fun refreshValueStatus() { }

    var standardValueHelper: StandardValueHelper = StandardValueHelper()

    private var selectSampleDSFileDialog: SelectSampleDSFileDialog? = null


    private var selectItemDialog: SelectItemDialog? = null

    var isUnitChange = false

    var currentDataStreamType = ""

    override fun initData(bundle: Bundle?) {}

    /**
     * Dismisses both dialogs so neither stays open after the scene's view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        selectSampleDSFileDialog?.dismiss()
        selectItemDialog?.dismiss()
    }

    /**
     * Stop callback for ordinary recording. An override that skips super leaves the graph scene's
     * record state unchanged.
     */
    open fun doSomethingWhenStopRecord() {
        graphScene?.setRecordState(false)
    }

    fun recordDataStream() {
        // The check uses != false, so a null running info also returns, just like an active
        // recording. Recording starts only when running info exists and its flag is false.
        if (DiagnoseCreate.getDiagnoseRunningInfo()?.isDatastreamRecord != false) {
            //正在录制中
            return
        }
        //SD卡可用容量
        if (!(SDCardUtils.getExternalAvailableSize() / 1024f / 1024f / 1024f > 2.861023e-05f)) {
            //存储空间不足
            return
        }
        //创建sd卡录制数据流文件夹
        val result = FileUtils.createOrExistsDir(File(getTempPath()))
        // If the temp directory can't be created, nothing is started and no message is shown.
        if (result) {
            // The flag is set before the popup exists, so a repeated call returns at the first
            // check.
            DiagnoseCreate.getDiagnoseRunningInfo()?.isDatastreamRecord = true
            DiagnoseCreate.setDatastreamRecordFlag(true, 13)
            dataStreamRecordPopup =
                DataStreamRecordPopup(requireActivity()) {
                    onKeyBack()
                }
            dataStreamRecordPopup?.setRecordStopListener { _, _
                ->
                doSomethingWhenStopRecord()
            }

            // The popup gets the current items, converted by caseArray, and the item count.
            dataStreamRecordPopup?.setData(
                RecordType.DATA_STREAM,
                uiData.caseArray(),
                dataStreamCount
            )
            dataStreamRecordPopup?.show()

            // Mirrors the running-info flag, which is true at this point, so the graph shows the
            // recording state.
            graphScene?.setRecordState(
                DiagnoseCreate.getDiagnoseRunningInfo()?.isDatastreamRecord ?: false
            )
        }
    }

    /**
     * Unlike recordDataStream, a null running info does not stop this path. Only a flag that is
     * true returns early.
     */
    fun recordSampleDataStream() {
        if (DiagnoseCreate.getDiagnoseRunningInfo()?.isDatastreamRecord == true) {
            //正在录制中
            return
        }
        // The tip shows until the user confirms with "not show again" checked. Button 1 stores
        // !isChecked, so a checked box writes false and later calls go straight to
        // showSelectDsStatus.
        if (SPUtils.getInstance().getBoolean("is_show_tip_sample_ds", true)) {
            val tipDialog = object :
                TipDialog(requireActivity(), R.string.diag_common_title_tips, R.string.diag_sample_ds_information_content, false, false,
                    R.string.diag_not_show_again) {
                override fun doingFinish(button: Int, isChecked: Boolean) {

                    if (button == 1) {
                        SPUtils.getInstance().put("is_show_tip_sample_ds", !isChecked)
                    }
                }
            }
            // Confirming the tip leads to status selection in save mode (isSaveSimple = true).
            tipDialog.setAlphaOnClickListener(
                R.string.diag_btn_confirm,
                true
            ) {
                showSelectDsStatus(true)
            }
            tipDialog.show()

        } else {
            showSelectDsStatus(true)
        }
    }

    /**
     * isSaveSimple true starts a new sample recording with the chosen status. False searches for
     * existing sample files with that status.
     */
    fun showSelectDsStatus(isSaveSimple: Boolean) {
        sceneContext?.run {

            val items = arrayOf(
                this.getString(R.string.diag_item_ds_status_0_rate),
                this.getString(R.string.diag_item_ds_status_statis),
                this.getString(R.string.diag_item_ds_status_high),
            )

            selectItemDialog = object : SelectItemDialog(
                this@run,
                items[0],
                items[1],
                items[2],
                "",
                getString(R.string.diag_title_ds_status_msg)
            ) {
                override fun yesOnClick(input: String) {
                    // The selected text is matched against the same localized strings: the first
                    // item gives 1, the second gives 2, and the third or any other text gives 3.
                    val type = when (input) {
                        this@run.getString(R.string.diag_item_ds_status_0_rate) -> 1
                        this@run.getString(R.string.diag_item_ds_status_statis) -> 2
                        else -> 3
                    }
                    if (isSaveSimple) startRecordSampleDS(type)
                    else dosthForGetSampleDS(type)
                }
            }
            selectItemDialog?.showDialog(true)
        }
    }

    /**
     * Files are looked up by soft package id, model, year, system name id and status. Without
     * running info the method returns silently, and an empty result only shows a toast.
     */
    internal fun dosthForGetSampleDS(status: Int) {
        val runningInfo = DiagnoseCreate.getDiagnoseRunningInfo() ?: return
        val sampleDSList = SampleDataStreamUtils.getSampleDSFileListEx(
            runningInfo.softPackageid,
            DiagnoseInfo.getInstance().model,
            DiagnoseInfo.getInstance().year,
            DiagnoseInfo.getInstance().sysNameId,
            status
        )
        if (sampleDSList.isEmpty()) {
            ToastUtils.showShort(R.string.diag_sample_ds_no_file)
        } else {
            showSampleDataStreamSelectPopup(sampleDSList)
        }
    }

    fun saveReport() {
        // scopeLife runs the report save in a coroutine scope tied to this scene's lifecycle.
        scopeLife {
            saveDataStreamReport(
                uiData,
                measureType
            )
        }
    }

    open fun refreshRecyclerView() { }

    /***
     * 选择样本数据流文件回调
     */
    private fun showSampleDataStreamSelectPopup(listSampleDSFile: List<SampleDSFileInfo>) {
        selectSampleDSFileDialog =
            SelectSampleDSFileDialog(
                requireActivity(),
                listSampleDSFile
            )
        // Each entry is converted before the list is assigned, so refreshValueStatus sees
        // converted values. isChooseStandardValue is set before the refresh as well.
        selectSampleDSFileDialog?.setOnItemClickListener {
            selectSampleDSFileDialog?.dismiss()
            standardValueHelper.isChooseStandardValue = true
            for (i in 0 until it.arrData.size) {
                it.arrData[i].doConversion()
            }
            sampleDataStreamList = it.arrData
            refreshValueStatus()
        }
        selectSampleDSFileDialog?.show()
    }

    /**
     * Checks free space against the same threshold as recordDataStream, sets the recording flag,
     * and starts sample capture in DiagnoseProcessInfoUtil before the popup is shown.
     */
    internal fun startRecordSampleDS(status: Int) {
        //SD卡可用容量
        if (!(SDCardUtils.getExternalAvailableSize() / 1024f / 1024f / 1024f > 2.861023e-05f)) {
            //存储空间不足
            ToastUtils.showShort(R.string.diag_datastream_record_create_file_err)
            // Low space here shows a toast, while recordDataStream returns without one.
            return
        }
        ToastUtils.showShort(R.string.diag_title_sample_ds_only_have_unit)
        sampleDSStatus = status
        //修改为开始录制
        DiagnoseCreate.getDiagnoseRunningInfo()?.isDatastreamRecord = true
        DiagnoseCreate.setDatastreamRecordFlag(true, 13)
        DiagnoseProcessInfoUtil.getInstance().startRecordSampleDataStream()

        dataStreamRecordPopup = DataStreamRecordPopup(requireActivity()) {
            onKeyBack()
        }
        dataStreamRecordPopup?.setData(RecordType.DATA_STREAM_SIMPLE, uiData.caseArray(), dataStreamCount)

        //监听停止录制事件
        dataStreamRecordPopup?.setRecordStopListener { recordType, recordFile ->
            if (recordType == RecordType.DATA_STREAM_SIMPLE) {
                // Only a DATA_STREAM_SIMPLE stop ends sample capture; stops of other record types
                // are ignored by this listener.
                DiagnoseProcessInfoUtil.getInstance().stopRecordSampleDS()
                // With a null record file nothing is saved, but the graph record state is still
                // reset.
                recordFile?.let {
                    gotoSaveSampleDS(status, it)
                }
                graphScene?.setRecordState(false)
            }
        }
        dataStreamRecordPopup?.show()
    }

    /**
     * Builds a SampleDSFileInfo from the device serial preference, DiagnoseInfo and the running
     * info, attaches the captured samples, and replaces root_grap_layout with the edit fragment.
     * Missing running-info fields become empty strings.
     */
    open fun gotoSaveSampleDS(status: Int, file: File) {
        val sn = SPUtils.getInstance().getString("serialNo")
        val sampleDSInfo = SampleDSFileInfo().apply {
            fileName = file.name
            srcSerialNo = sn
            createDate = System.currentTimeMillis()
            sysNameId = DiagnoseInfo.getInstance().sysNameId
            systemUuid = DiagnoseInfo.getInstance().systemUID
            language = DiagnoseConstants.DIAGNOSE_LANGUAGE
            statusType = status
            sysName = DiagnoseInfo.getInstance().sysId
            vin = DiagnoseInfo.getInstance().vin
            year = DiagnoseInfo.getInstance().year
            softPackageId = DiagnoseCreate.getDiagnoseRunningInfo()?.softPackageid ?: ""
            vehicleSoftName = DiagnoseCreate.getDiagnoseRunningInfo()?.carSoftName ?: ""
            model = DiagnoseInfo.getInstance().model
            val arr = DiagnoseProcessInfoUtil.getInstance().arSampleDataStreamData
            // This return leaves gotoSaveSampleDS itself, not just the apply block. With no
            // captured samples, no fragment opens, and the dialog reports that the recording was
            // too short.
            if (arr.size == 0) {
                MessageDialog(requireActivity()).show(
                    R.string.diag_app_dialog_title_default,
                    R.string.diag_toast_sample_datastream_record_short
                )
                return
            } else {
                arr.forEach { it.doConversion() }
            }
            // Set to false only when samples exist, just before they are attached to the info.
            DiagnoseConstants.DATASTREAM_REFRESH_CONTROL = false
            arrData = arr
        }
        val modifySampleDataStreamFragment =
            ModifySampleDataStreamFragment.newInstance(
                sampleDSInfo
            )
        // Lets a subclass act on the fragment before it replaces the layout.
        doSomethingWhenShowModifySampleDataStreamScene(modifySampleDataStreamFragment)

        replace(
            R.id.root_grap_layout,
            modifySampleDataStreamFragment,
            "ModifySampleDataStreamFragment"
        )
    }

    open fun doSomethingWhenShowModifySampleDataStreamScene(modifySampleDataStreamFragment: ModifySampleDataStreamFragment) {

    }

    open fun doSomethingBeforeShowFrameLayout() {}
    open fun doSomethingBeforeHideFrameLayout() {}

}
