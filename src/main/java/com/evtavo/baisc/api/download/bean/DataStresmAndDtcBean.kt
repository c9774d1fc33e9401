/*
 * Models a list of systems, each holding data stream strings and coded fault entries, as
 * serializable data classes.
 */
package com.evtavo.baisc.api.download.bean

import kotlinx.serialization.Serializable

/**
 * Only the nested item classes are annotated for serialization; this list subclass adds no
 * members.
 */
class DataStresmAndDtcBean : ArrayList<DataStresmAndDtcBean.DataStresmAndDtcBeanItem>(){
    /**
     * Every property has a default, so decoding can omit any field.
     */
    @Serializable
    data class DataStresmAndDtcBeanItem(
        var datastreams: List<String> = listOf(),
        var displayNo: Int = 0,
        var dtcs: List<Dtc> = listOf(),
        var isNewSys: Int = 0,
        var nameId: String = "",
        var system: String = "",
        var systemUid: String = ""
    ){
        @Serializable
        data class Dtc(
            var code: String = "",
            var faultDescription: String = "",
            var id: String = "",
            var showSystem: String = "",
            var status: String = ""
        )
    }
}
