/*
 * Callback receiving the slice of data-stream items to display together with the full list.
 */
package com.evtavo.diagnosebase.ui.datastream

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean

interface UiDataStreamChangeListener {
    fun refreshUiDataStream(uiData: List<BasicDataStreamBean>, data: List<BasicDataStreamBean>)
}
