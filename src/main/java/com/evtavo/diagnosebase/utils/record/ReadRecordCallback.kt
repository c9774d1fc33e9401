/*
 * Callback contract for the record reader: readFinish delivers the parsed frames and their
 * metadata, and readError reports a RecordError.
 */
package com.evtavo.diagnosebase.utils.record

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.renvenix.diagnosemodule.bean.BasicSelectMenuBean
import com.renvenix.mycar.jni.RANGE_STRING
import com.renvenix.mycar.jni.X431Integer

interface ReadRecordCallback {
    /**
     * allCount is the column count times the frame count; dataStreamType may be null.
     */
    fun readFinish(
        allCount: Int,
        dataStreamTag: X431Integer,
        dataStreamType: IntArray?,
        dataStreamRange: ArrayList<RANGE_STRING>,
        selectMenuBeanList: MutableList<BasicSelectMenuBean>,
        streamAllList: ArrayList<ArrayList<BasicDataStreamBean>>,
    )

    fun readError(error: RecordError)
}
