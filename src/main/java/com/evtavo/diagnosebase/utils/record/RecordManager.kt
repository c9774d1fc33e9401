/*
 * Parses a recorded data-stream file on a background thread through the JNI file reader and hands
 * the result to a ReadRecordCallback. The reader is initialised and the file opened. Group
 * metadata (names, units, and optional ranges and types) is read next, then the first frame and
 * each following frame; every frame becomes a list of BasicDataStreamBean. The first frame also
 * yields one unselected menu entry per column. The file is closed before readFinish is called, and
 * any exception becomes readError(OTHER).
 */
package com.evtavo.diagnosebase.utils.record

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.renvenix.diagnosemodule.bean.BasicSelectMenuBean
import com.renvenix.mycar.jni.JniX431FileTest
import com.renvenix.mycar.jni.RANGE_STRING
import com.renvenix.mycar.jni.X431Integer
import java.io.File

object RecordManager {
    private val TAG = "JniX431FileUtils"

    /**
     * Holds only the latest read thread; each call replaces the reference without stopping an
     * earlier read.
     */
    private var readThread: Thread? = null

    /**
     * 读取文件
     */
    fun readFile(
        path: String,
        callback: ReadRecordCallback
    ) {
        // Stays 0 unless a first frame exists, so readFinish can report 0 together with empty
        // lists.
        var longFrameAll = 0
        // Filled by readTag; a value of 1 enables reading ranges and types.
        val preZeroSupport: X431Integer = X431Integer(0)
        var typeList: IntArray? = null
        var scopeList: ArrayList<RANGE_STRING> = ArrayList()
        val selectMenuList: MutableList<BasicSelectMenuBean> = ArrayList()
        val streamAllList: ArrayList<ArrayList<BasicDataStreamBean>> = ArrayList()
        // Every callback below runs on this thread, and the lists captured from readFile are
        // filled only here.
        readThread = Thread {
            try {
                val streamSingleList: ArrayList<BasicDataStreamBean> = ArrayList()
                // 文件不能超过 1MB
                if (FileUtils.getLength(File(path)) >= 1048576L) {
                    callback.readError(RecordError.RECORD_FILE_TOO_LARGE)
                    return@Thread
                }
                // init returns an id that openFile and readEndCloseFile both need.
                val fileTest: JniX431FileTest = JniX431FileTest()
                val initFileId: Long = fileTest.init()
                val openFile: Long = fileTest.openFile(path, initFileId)
                // A zero handle means the file could not be opened; it is reported as damage and
                // readFinish is not called.
                if (openFile == 0L) {
                    callback.readError(RecordError.RECORD_FILE_DAMAGE)
                } else {
                    try {
                    val groupId: Long = fileTest.readGroupId(openFile)
                    val itemCount: Int = fileTest.readGroupItemCount(groupId)
                    val itemColCount: Int = fileTest.readGroupItemColCount(groupId)
                    val itemNameStrings: Array<String?> = fileTest.readDsNames(
                        groupId,
                        itemColCount
                    )
                    val itemUnitString: Array<String?> = fileTest.readDsunitstrs(
                        groupId,
                        itemColCount
                    )
                    val readDsDataFirstItemCount: Long = fileTest.readDsDataFirstItemCount(groupId)
                    val readTag: Boolean = fileTest.readTag(openFile, preZeroSupport)
                    // Without the tag, scopeList stays empty and typeList stays null.
                    if (readTag && 1 == preZeroSupport.mValue) {
                        scopeList = fileTest.readDSRange(
                            groupId,
                            itemColCount
                        )
                        typeList = fileTest.readDSType(
                            groupId,
                            itemColCount
                        )
                        if (typeList == null) {
                            ToastUtils.showShort("Get datastrem type failed!")
                        }
                    }
                    if (readDsDataFirstItemCount != 0L) {
                        val dsDataItemCount: Long = readDsDataFirstItemCount

                        // 所有帧的数据项总数
                        longFrameAll = itemColCount * itemCount
                        val dsDataItemDataStrings: Array<String?> =
                            fileTest.readDsDataFirstItemData(
                                groupId, itemColCount,
                                dsDataItemCount
                            )
                        // Columns are driven by itemNameStrings; a unit or value array shorter
                        // than it throws, which ends as readError(OTHER).
                        for (j in itemNameStrings.indices) {
                            val basicDataStreamBean: BasicDataStreamBean =
                                BasicDataStreamBean()
                            basicDataStreamBean.setTitle(itemNameStrings[j] ?: "")
                            basicDataStreamBean.setUnit(itemUnitString[j] ?: "")
                            basicDataStreamBean.setValue(dsDataItemDataStrings[j] ?: "")
                            basicDataStreamBean.doConversion()
                            streamSingleList.add(basicDataStreamBean)
                            val basicSelectMenuBean = BasicSelectMenuBean()
                            basicSelectMenuBean.setCheck(false)
                            basicSelectMenuBean.setNum(j)
                            basicSelectMenuBean.setTitle(itemNameStrings[j])
                            selectMenuList.add(basicSelectMenuBean)
                        }
                        // The first frame is stored at index 0, ahead of the frames read in the
                        // loop.
                        streamAllList.add(streamSingleList)
                        var i = 0
                        // Runs itemCount reads after the first frame; an empty array adds no frame
                        // but still advances i, and a null result throws at !!.
                        while (i < itemCount) {
                            // 循环读取每一帧的数据
                            val dsDataItemDataStrings2: Array<String?> =
                                fileTest.readDsDataNextItemData(
                                    groupId,
                                    itemColCount,
                                    dsDataItemCount
                                )!!
                            if (dsDataItemDataStrings2.size != 0) {
                                val streamSingleList: ArrayList<BasicDataStreamBean> =
                                    ArrayList()
                                for (j in dsDataItemDataStrings2.indices) {
                                    val basicDataStreamBean: BasicDataStreamBean =
                                        BasicDataStreamBean()
                                    basicDataStreamBean.setTitle(itemNameStrings[j] ?: "")
                                    basicDataStreamBean.setUnit(itemUnitString[j] ?: "")
                                    basicDataStreamBean.setValue(dsDataItemDataStrings2[j] ?: "")
                                    basicDataStreamBean.doConversion()
                                    streamSingleList.add(basicDataStreamBean)
                                }
                                streamAllList.add(streamSingleList)
                            }
                            i++
                        }
                    }
                    } finally {
                        fileTest.readEndCloseFile(openFile, initFileId)
                    }
                    // Called on the reading thread, not on the caller's thread.
                    callback.readFinish(
                        longFrameAll,
                        preZeroSupport,
                        typeList,
                        scopeList,
                        selectMenuList,
                        streamAllList
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // OTHER is a single shared constant, so the message set here stays on it for later
                // uses.
                callback.readError(RecordError.OTHER.apply {
                    this.message = e.message ?: ""
                })
            }
        }
        readThread?.start()
    }
}
