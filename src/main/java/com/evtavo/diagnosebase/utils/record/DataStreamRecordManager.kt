/*
 * Records a live data stream into a .tc file through the JNI writer held in mJniFile, then lets
 * the user keep or discard it. startDataStreamRecord or startRecordSampleDataStream sets
 * recordType and calls startRecord, which names and creates the file and group and starts a
 * watcher thread. The watcher sets isRecordUnit once the pushed list size matches the count given
 * to setData. The next recordData or recordSpeciaData call then writes the header once, and later
 * calls write value rows while the running info's isDatastreamRecord flag is true. A stop method
 * must follow a start, because mJniFile is lateinit and is only assigned in startRecord.
 */
package com.evtavo.diagnosebase.utils.record

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.renvenix.diagnosemodule.utils.CopyFile
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.mycar.jni.JniX431FileTest
import com.renvenix.mycar.jni.RANGE_STRING
import com.drake.net.utils.withMain
import com.melbevan.ramessageclient.RaClientApi
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.bean.RecordType
import com.evtavo.diagnosebase.utils.THINK_FILE_SERVICE
import com.evtavo.diagnosebase.utils.bindService
import com.evtavo.diagnosebase.utils.format
import com.evtavo.diagnosebase.utils.getPath
import com.evtavo.diagnosebase.utils.getProjectPath
import com.evtavo.diagnosebase.utils.getImagesPath
import com.evtavo.diagnosebase.utils.startServiceWhenNotRunning
import com.evtavo.diagnosebase.utils.getTempPath
import com.evtavo.diagnosebase.utils.dialog.InputDialog
import com.evtavo.diagnosebase.utils.report.buildDataStreamRecordReport
import com.evtavo.diagserver.server.ThinkFileService
import com.evtavo.tt.diagnosebases.R
import com.evtavo.thinkfile.service.RaMessageThinkFileService
import com.evtavo.thinkfile.service.option.record.RecordTool
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 数据流录制本地管理
 */
class DataStreamRecordManager(val context: Context) {
    /**
     * Replaced by a new instance on every startRecord; clear, the record methods and the stop
     * methods all read it, so calling them before any start throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mJniFile: JniX431FileTest
    /**
     * Id returned by creatFile; 0 means the file could not be created.
     */
    private var mRecordFileId: Long = 0
    private var mRecordGroupID: Long = 0
    /**
     * Handle from init(), passed on to creatFile and writeEndCloseFile.
     */
    private var mRecordInit: Long = 0
    /**
     * Set to Start by startRecord and to Stop by both stop methods; the watcher thread reads it
     * from another thread.
     */
    @Volatile var recordState: RecordState? = null  //数据流录制状态     @参见RecordState
        private set
    private val isSupportModifyCarBrand = true //是否支持修改车型品牌   默认支持
    /**
     * Set by the watcher thread and reset by the next record call, so each arming writes the
     * header at most once.
     */
    @Volatile private var isRecordUnit = false
    private var mCarBrand = ""
    /**
     * Brand, serial number and compact date joined by underscores; also prefilled in the naming
     * dialog.
     */
    private var mRecordFileNameNoSuffix = ""
    private var mRecordFileName = ""
    /**
     * Timestamp with dashes, colons and the space removed, leaving 14 digits in yyyyMMddHHmmss
     * order.
     */
    private var mRecordDate = ""
    /**
     * Latest list pushed by setData or a record call; the watcher thread compares its size with
     * dataStreamCount.
     */
    @Volatile private var dataStreamList: ArrayList<BasicDataStreamBean> = arrayListOf()
    @Volatile private var dataStreamCount = 0
    var recordType: RecordType = RecordType.DATA_STREAM
        private set
    var inputFileNameDiaglog: InputDialog? = null

    enum class RecordState{
        Start, Stop
    }

    /**
     *  是否是有效的文件名
     *  去掉首尾空白后不能为空 不允许下列字符： \ / : * ? " < > |
     */
    private fun isValidFileName(fileName: String): Boolean {
        // Trims by hand every leading and trailing char with a code at or below space, then checks
        // what remains; for example "  a:b " becomes "a:b" and is rejected for the colon.
        var startIndex = 0
        var endIndex = fileName.length - 1
        var isCheckNull = false
        // The first phase moves startIndex past leading blanks; at the first non-blank char it
        // switches to moving endIndex back over trailing blanks. For an empty or all-blank name,
        // startIndex passes endIndex and the trimmed text is empty.
        while (startIndex <= endIndex){
            val currentChar = if(!isCheckNull) fileName[startIndex] else fileName[endIndex]
            val isEmpty = currentChar.code <= ' '.code
            if(!isCheckNull){
                if(isEmpty){
                    startIndex++
                }else{
                    isCheckNull = true
                }
            }else {
                if(isEmpty){
                    endIndex--
                }else{
                    //检测完毕
                    break
                }
            }
        }
        val startEndString = fileName.subSequence(startIndex, endIndex + 1).toString()
        if(TextUtils.isEmpty(startEndString)) return false
        val specialStrings = arrayOf("\\",  "/", ":", "*", "?", "\"", "<", ">", "|")
        for (i in 0 until specialStrings.size){
            if(startEndString.indexOf(specialStrings[i]) != -1) return false
        }
        return true
    }

    /**
     * The dialog is prefilled with the generated name and brand. Cancel reports (null, false). On
     * confirm, an invalid or duplicate name only shows a toast, leaves the dialog open and does
     * not call the callback.
     */
    private fun showInputFileNamePopup(callback: ((File?, Boolean) -> Unit)?): InputDialog? {
        var inputDialog: InputDialog? = null
        inputDialog =
            object : InputDialog(context,context.getString(R.string.diag_input_ds_record_file_name),mRecordFileNameNoSuffix, mCarBrand, isSupportModifyCarBrand){
                override fun noOnClick(input: String) {
                    callback?.invoke(null, false)
                }

                override fun yesOnClick(input: String) {
                    if(!isValidFileName(input)){
                        ToastUtils.showShort(R.string.diag_invalid_rename)
                        return
                    }
                    // The duplicate check uses input plus .tc under imagesPath, which is the same
                    // path the copy writes to below.
                    val file = File(getImagesPath() + input + ".tc")
                    if (file.exists()) {
                        ToastUtils.showShort(R.string.diag_duplicate_rename)
                        return
                    }
                    // isSupportModifyCarBrand is fixed at true, so the name is the input plus .tc
                    // without the brand prefix.
                    val endFileName: String = if (isSupportModifyCarBrand) {
                        "$input.tc"
                    } else {
                        "${mCarBrand}_$input.tc"
                    }
                    val endFilePath: String = getImagesPath() + endFileName
                    // A result of 0 from CopySdcardFile is treated as success throughout this
                    // block.
                    val result: Int = CopyFile.CopySdcardFile(getTempPath() + mRecordFileName, endFilePath)
                    try {
                        // The temp recording is removed only after a successful copy, so
                        // afterwards only the copy under imagesPath remains.
                        val oldFile = File(getTempPath() + mRecordFileName)
                        if (result == 0 && oldFile.exists()) {
                            oldFile.delete()
                        }
                        if (result == 0) {
                            try {
                                // The report is saved on the IO dispatcher. If ServiceManager
                                // cannot provide ThinkFileService, the code switches to the main
                                // thread and uses the bound-service route instead. The toast and
                                // callback below run without waiting for this coroutine.
                                CoroutineScope(Dispatchers.IO).launch {
                                    val thinkFileService : ThinkFileService? = try {
                                        ServiceManager.get(ThinkFileService::class)
                                    } catch (e: NoClassDefFoundError) {
                                        e.printStackTrace()
                                        null
                                    }
                                    if (thinkFileService != null) {
                                        val report = buildDataStreamRecordReport(endFilePath)
                                        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
                                        thinkFileService.saveReport(report, time)
                                    } else {
                                        withMain {
                                            tryToSaveDataStreamRecordReport(endFilePath)
                                        }
                                    }
                                }
                            } catch (e: NoClassDefFoundError) {
                                e.printStackTrace()
                                tryToSaveDataStreamRecordReport(endFilePath)
                            }
                            ToastUtils.showShort(
                                context.getString(R.string.diag_datastream_record_rec_success) + "\n" + endFileName
                            )
                            callback?.invoke(File(endFilePath),true)
                        } else {
                            ToastUtils.showShort(
                                context.getString(R.string.diag_datastream_record_rec_fail_for_copy) + "\n"
                                        + endFileName
                            )
                            callback?.invoke(null,false)
                        }
                        // Reached after both a successful and a failed copy. On the exception path
                        // below the dialog stays open and the callback gets (null, false).
                        inputDialog?.dismiss()
                    } catch (e: Exception) {
                        callback?.invoke(null,false)
                        e.printStackTrace()
                    }
                }
            }
        // Shows the dialog created above and returns it, so stopDataStreamRecord can keep it for
        // clear to dismiss.
        inputDialog?.showDialog(context, context.getString(R.string.diag_input_ds_record_file_name), "Input", false,false)
        return inputDialog
    }

    private fun startRecord() {
        // Set before the file exists; on creation failure stopDataStreamRecord below sets it back
        // to Stop.
        recordState = RecordState.Start
        // Brand is the upper-cased car software name, or the soft package id when that is missing
        // or empty.
        mCarBrand = DiagnoseCreate.getDiagnoseRunningInfo()?.carSoftName?.uppercase(Locale.getDefault()) ?: ""
        if (mCarBrand.isEmpty()) {
            mCarBrand = DiagnoseCreate.getDiagnoseRunningInfo()?.softPackageid.orEmpty()
        }
        val serialNum: String =  DiagnoseCreate.getDiagnoseRunningInfo()?.serialNum.orEmpty()
        val nowDate = TimeUtils.getNowDate()
        mRecordDate = nowDate.format("yyyy-MM-dd HH:mm:ss").replace("-", "").replace(":", "")
            .replace(" ", "")
        // Because isSupportModifyCarBrand is true, the name takes the form brand_serial_date.
        mRecordFileNameNoSuffix = if (!isSupportModifyCarBrand) {
            "$serialNum" + "_" + mRecordDate
        } else {
            "$mCarBrand" + "_" + "$serialNum" + "_" + mRecordDate
        }
        //文件名称一定不能有特殊符号"/"
        mRecordFileNameNoSuffix = mRecordFileNameNoSuffix.replace("/", "&")
        mRecordFileName = "$mRecordFileNameNoSuffix.tc"
        val language: String = DiagnoseConstants.DIAGNOSE_LANGUAGE
        mJniFile = JniX431FileTest()
        mRecordInit = mJniFile.init()
        // Data stream recordings go to the temp path; sample recordings go to the
        // sample_datastream folder under the project path. Each stop method deletes short
        // recordings from the matching place.
        val path = if (recordType == RecordType.DATA_STREAM) getTempPath() else getPath(arrayOf(getProjectPath(), "sample_datastream"))
        mRecordFileId = mJniFile.creatFile(mRecordFileName, language, "1.0", serialNum, mRecordInit, path)
        if (mRecordFileId != 0L) {  //文件ID为0表示创建失败
            mRecordGroupID = mJniFile.writeNewGroup(mRecordFileId, mCarBrand, mRecordDate)

            // Polls once a second until recording stops or the pushed list size equals
            // dataStreamCount. For example, with a count of 20 it keeps waiting while lists of 18
            // arrive. It arms isRecordUnit only if recording is still running, then ends.
            val thread: Thread = object : Thread() {
                override fun run() {
                    while (recordState == RecordState.Start && dataStreamList.size != dataStreamCount) {
                        try {
                            sleep(1000)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                    }
                    if (recordState == RecordState.Start) isRecordUnit = true
                }
            }
            thread.start()
        } else {
            ToastUtils.showLong(context.getString(R.string.diag_datastream_record_create_err))
            // Called with no callback, so the failed start only resets state and flags and shows
            // the toast.
            stopDataStreamRecord()
        }
    }

    private fun tryToSaveDataStreamRecordReport(dataStreamPath: String) {
        // Starts the file service if needed and binds to it. After binding, the report is built on
        // IO and sent through RaClientApi. When saveReport returns false, the report is stored
        // through RecordTool.addRecord instead.
        context.startServiceWhenNotRunning(THINK_FILE_SERVICE)
        context.bindService(THINK_FILE_SERVICE) {
            CoroutineScope(Dispatchers.IO).launch {
                val report = buildDataStreamRecordReport(dataStreamPath)
                val raMessage = RaClientApi.INSTANCE.create(context, RaMessageThinkFileService::class.java)
                val isSuccess = raMessage.saveReport(report)
                if (!isSuccess) {
                    RecordTool.addRecord("保存报告", "星卡档案", report)
                }
            }
        }
    }

    //释放
    fun clear(){
        // Closes the file only while recording is still running. recordState is left as it is, so
        // the file is not marked stopped here.
        if(recordState == RecordState.Start){
            mJniFile.writeEndCloseFile(mRecordGroupID, mRecordDate, mRecordFileId, mRecordInit, mRecordFileName)
        }
        inputFileNameDiaglog?.dismiss()
    }

    /**
     * 记录数据
     */
    fun recordData(list: ArrayList<BasicDataStreamBean>) {
        // Storing the list first lets the watcher thread see the current size.
        dataStreamList = list
        if (isRecordUnit) {
            isRecordUnit = false
            // If the size has changed since the watcher armed the flag, the header is skipped. The
            // watcher has already ended, so this recording does not try the header again.
            if (list.size == dataStreamCount) { //数据流列表头信息数据大小
                if (mJniFile.writeDsBasics(mRecordGroupID, list)) {
                    DiagnoseCreate.getDiagnoseRunningInfo()?.isDatastreamRecord = true
                } else {
                    // Even when the header write fails, the flag is set so value rows keep being
                    // written; only the toast depends on the record type.
                    if (this.recordType == RecordType.DATA_STREAM_SIMPLE) {
                        ToastUtils.showShort(R.string.diag_toast_sample_datastream_record_short)
                    } else {
                        ToastUtils.showShort(R.string.diag_datastream_record_write_basicinfo_err)
                    }
                    DiagnoseCreate.getDiagnoseRunningInfo()?.isDatastreamRecord = true
                }
            }
        }
        // Writes one row of values per call while the flag is on; both stop methods turn it off.
        if (DiagnoseCreate.getDiagnoseRunningInfo()?.isDatastreamRecord == true) {
            mJniFile.writeDSDate(mRecordGroupID, list)
        }
    }

    /**
     * 保存数据流
     */
    fun recordSpeciaData(list: ArrayList<BasicDataStreamBean>,dataRanges:ArrayList<RANGE_STRING>,datastreamType:IntArray){
        // Same flow as recordData, but the header also carries value ranges and stream types.
        dataStreamList = list
        if (isRecordUnit) {
            isRecordUnit = false
            if (list.size == dataStreamCount) { //数据流列表头信息数据大小
                // An empty group gets writeTag with 1 before its header is written.
                if(mJniFile.readGroupItemCount(mRecordGroupID)==0){
                    mJniFile.writeTag(mRecordFileId, 1)
                }
                if (mJniFile.writeDsBasics(mRecordGroupID, list, dataRanges, datastreamType)) {
                    DiagnoseCreate.getDiagnoseRunningInfo()?.isDatastreamRecord = true
                } else {
                    ToastUtils.showShort(R.string.diag_datastream_record_write_basicinfo_err)
                }
            }
        }
        if (DiagnoseCreate.getDiagnoseRunningInfo()?.isDatastreamRecord == true) {
            mJniFile.writeDSDate(mRecordGroupID, list)
        }
    }

    /**
     * 设置数据
     */
    fun setData(data: ArrayList<BasicDataStreamBean>, dataStreamCount: Int) {
        // Sets the expected header size that the watcher thread and both record methods compare
        // list sizes against.
        dataStreamList = data
        this.dataStreamCount = dataStreamCount
    }

    /**
     * 数据流录制开始
     */
    fun startDataStreamRecord() {
        recordType = RecordType.DATA_STREAM
        startRecord()
    }

    fun startRecordSampleDataStream() {
        recordType = RecordType.DATA_STREAM_SIMPLE
        startRecord()
    }

    /***
     * 数据流录制停止
     */
    fun stopDataStreamRecord(callback: ((File?, Boolean) -> Unit)? = null) {
        // Clearing the global flags first stops recordData and recordSpeciaData from writing
        // further rows.
        recordState = RecordState.Stop
        DiagnoseCreate.setDatastreamRecordFlag(false, 13)
        DiagnoseCreate.getDiagnoseRunningInfo()?.isDatastreamRecord = false
        // A group with one item or none counts as too short; the file is closed, the temp file is
        // deleted and the callback gets (null, false).
        if (mJniFile.readGroupItemCount(mRecordGroupID) <= 1) { //录制数据过少
            ToastUtils.showShort(R.string.diag_datastream_record_rec_short_fail)
            callback?.invoke(null, false)
            mJniFile.writeEndCloseFile(mRecordGroupID, mRecordDate, mRecordFileId, mRecordInit, mRecordFileName)
            val tempFile = File(getTempPath() + mRecordFileName)
            if (tempFile.exists()) {
                tempFile.delete() //删除temp文件
            }
            return
        }
        // The file is closed before the dialog opens, so the copy made on confirm reads a finished
        // file.
        mJniFile.writeEndCloseFile(mRecordGroupID, mRecordDate, mRecordFileId, mRecordInit, mRecordFileName)
        //录制已经结束，开始输入文件名称
        inputFileNameDiaglog = showInputFileNamePopup(callback)
    }

    fun stopSampleDataStreamRecord(callback: ((File?, Boolean) -> Unit)? = null) {
        // Sample counterpart of stopDataStreamRecord: it uses the sample_datastream folder and
        // shows no naming dialog.
        recordState = RecordState.Stop
        DiagnoseCreate.setDatastreamRecordFlag(false, 13)
        DiagnoseCreate.getDiagnoseRunningInfo()?.isDatastreamRecord = false
        if (mJniFile.readGroupItemCount(mRecordGroupID) <= 1) { //录制数据过少
            ToastUtils.showShort(R.string.diag_datastream_record_rec_short_fail)
            callback?.invoke(null, false)
            mJniFile.writeEndCloseFile(mRecordGroupID, mRecordDate, mRecordFileId, mRecordInit, mRecordFileName)
            // Deletes from the sample_datastream folder, the location startRecord uses for this
            // record type.
            val tempFile = File(getPath(arrayOf(getProjectPath(), "sample_datastream")), mRecordFileName)
            if (tempFile.exists()) {
                tempFile.delete() //删除temp文件
            }
            return
        }
        mJniFile.writeEndCloseFile(mRecordGroupID, mRecordDate, mRecordFileId, mRecordInit, mRecordFileName)
        // The sample recording skips the naming dialog and hands back the path under sample_datastream.
        callback?.invoke(File(getPath(arrayOf(getProjectPath(), "sample_datastream")), mRecordFileName), true)
    }
}
