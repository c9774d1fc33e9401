/*
 * Loads a serialized data stream list from a Bundle off the main thread and then updates the
 * fragment on the main thread. processDataStreamData hands the list to uiDataStreamManager
 * together with the fragment's type and paging fields. It then converts every value, covering
 * sub-items for grouped beans and the bean itself otherwise, and stores the list in uiData.
 * showDataStreamData sets the count and updates running info. It also feeds DataStreamManager and
 * any active recording, then refreshes the list.
 */
package com.evtavo.diagnosebase.ui.datastream

import android.os.Bundle
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.renvenix.diagnosemodule.bean.BasicDataStreamWithSubItemBean
import com.drake.net.utils.withIO
import com.drake.net.utils.withMain
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.ui.datastream.logic.DataStreamManager
import com.evtavo.diagnosebase.utils.extend.caseArray

internal suspend fun DataStreamShowFragment.loadDataStreamData(args: Bundle) {
    withIO {
        processDataStreamData(args)
    }
}

private suspend fun DataStreamShowFragment.processDataStreamData(args: Bundle) {
    val bundlesDataStream = args.getSerializable("DataStreamShow")
    val dataStream: ArrayList<BasicDataStreamBean> = bundlesDataStream.caseArray()
    uiDataStreamManager.dealWithDataStreamForUi(
        dataStream,
        measureType,
        currentDataStreamType,
        currentPage,
        pageTotal,
        pageSize
    )
    dataStream.forEach { basicDataStreamBean ->
        if (basicDataStreamBean is BasicDataStreamWithSubItemBean) {
            basicDataStreamBean.arrSubItemDataStream.forEach { subDataStream ->
                subDataStream.doConversion()
            }
        } else {
            basicDataStreamBean.doConversion()
        }
    }
    uiData = dataStream
    withMain {
        showDataStreamData(dataStream, args)
    }
}

private fun DataStreamShowFragment.showDataStreamData(
    dataStream: ArrayList<BasicDataStreamBean>,
    args: Bundle
) {
    // For types 810 and 800 the count is the list size. Otherwise a positive running-info count
    // wins, else the argument is used. For example, running info 0 with argument "12" gives 12.
    if ("810" == currentDataStreamType || "800" == currentDataStreamType) {
        dataStreamCount = dataStream.size
    } else {
        val countStr = args.getString("DataStreamShow_Count", "0")
        dataStreamCount = DiagnoseCreate.getDiagnoseRunningInfo()?.dataStreamCount ?: 0
        // A non-numeric "DataStreamShow_Count" makes toInt throw NumberFormatException.
        if (dataStreamCount <= 0) dataStreamCount = countStr.toInt()
    }
    DiagnoseCreate.getDiagnoseRunningInfo()?.apply {
        setDataStreamSelectJumpType("datastream")
        setDataStreamCount(this@showDataStreamData.dataStreamCount)
    }
    dataStreamTypeFunction()
    val manager = DataStreamManager.getInstance()
    if (dataStream.isNotEmpty() && null != manager) {
        manager.addDataStreamItem(dataStream)
    }
    DiagnoseCreate.getDiagnoseRunningInfo()?.apply {
        if (this.isDatastreamRecord) {
            dataStreamRecordPopup?.recordData(dataStream)
        }
    }
    refreshRecyclerView()
}
