/*
 * Holds one system's fault codes and data streams; either list may be null.
 */
package com.evtavo.thinkfile.entity

data class FaultCode(
    var nameId: String,
    var system: String,
    var systemUid: String,
    var displayNo: Int,
    var isNewSys: Int,
    var dtcs: List<Dtc>?,
    var datastreams: List<DataStream>?
)
