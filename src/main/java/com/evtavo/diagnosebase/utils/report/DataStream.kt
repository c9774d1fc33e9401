/*
 * Parcelable data-stream entry with nested SubDataStream items.
 */
package com.evtavo.diagnosebase.utils.report

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DataStream(
    var id: String,
    var title: String,
    var unit: String,
    var value: String,
    var time: String,
    var normalValue: String,
    var subDataStreams: List<SubDataStream>
) : Parcelable {
    /**
     * Builds JSON-like text by interpolation; normalValue is left out, and subDataStreams uses the
     * list's own toString.
     */
    override fun toString(): String {
        return "{\"id\":\"$id\",\"title\":\"$title\",\"unit\":\"$unit\",\"value\":\"$value\",\"time\":\"$time\",\"subDataStreams\":$subDataStreams}"
    }
}
