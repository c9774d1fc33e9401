/*
 * Holds one titled reading with unit, string value, time and a mutable list of sub-streams.
 */
package com.evtavo.thinkfile.entity

data class DataStream(
    var id: String,
    var title: String,
    var unit: String,
    var value: String,
    var time: String,
    var subDataStreams: MutableList<SubDataStream>
)
