/*
 * Converts each data-stream item to the chosen measurement system, selects the items to display,
 * and hands both the selection and the full list to a listener on the main thread. For items with
 * sub-items, only the sub-items are converted. Two UI types show every item, and all other types
 * take one page, counted from 1.
 */
package com.evtavo.diagnosebase.ui.datastream

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.renvenix.diagnosemodule.bean.BasicDataStreamWithSubItemBean
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.drake.net.utils.withMain
import com.evtavo.diagnosebase.config.DataStreamConfiguration
import com.evtavo.diagnosebase.utils.conversion.MeasureConversion

/**
 * 用以处理数据流的单位制换算以及UI显示数据的分页截取
 */
class UiDataStreamManager(var uiDataStreamChangeListener: UiDataStreamChangeListener?) {
    suspend fun dealWithDataStreamForUi(dataStreamList: List<BasicDataStreamBean>,
                                @MeasureConversion.MeasureType measureType: Int,
                                dataStreamUiType: String,
                                currentPage: Int = 0,
                                totalPage: Int = 0,
                                pageSize: Int = DataStreamConfiguration.getPageItemCount()
    ) {
        val temp = mutableListOf<BasicDataStreamBean>()

        // 对每项数据流（含子项）进行单位制换算
        dataStreamList.forEach {
            if (it is BasicDataStreamWithSubItemBean) {
                it.arrSubItemDataStream.forEach { subItem ->
                    subItem.doConversion()
                    subItem.setConversion(measureType)
                }
            } else {
                it.doConversion()
                it.setConversion(measureType)
            }
        }

        // UI综合数据类型直接展示全部数据，其他类型按当前页截取
        if (dataStreamUiType == "900" || dataStreamUiType == DiagnoseConstants.UI_TYPE_DATA_STREAM_ALL_INFO_NEW) {
            temp.addAll(dataStreamList)
        } else {
            // currentPage counts from 1. With pageSize 10, page 2 of 3 covers indexes 10 until 20,
            // and the last page runs to the end of the list, for example 20 until 25 for 25 items.
            // A currentPage of 0 gives a negative start, and subList throws.
            val startIndex: Int = (currentPage - 1) * pageSize
            val endIndex = if (currentPage == totalPage) {
                dataStreamList.size
            } else {
                pageSize * currentPage
            }
            temp.addAll(dataStreamList.subList(startIndex, endIndex))
        }

        // Conversion and slicing run on the caller's dispatcher; only the listener call is
        // switched to the main thread.
        withMain {
            uiDataStreamChangeListener?.refreshUiDataStream(temp, dataStreamList)
        }
    }
}
