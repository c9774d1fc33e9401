/*
 * Callback for pushing refreshed chart data: nested bean lists plus a time value.
 */
package com.evtavo.diagnosebase.ui.datastream

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean

/**
 * 数据流图表数据刷新
 */
interface GraphDataChangeListener {

    fun refreshGraphData(graphData: List<List<BasicDataStreamBean>>, times: Long)
}
