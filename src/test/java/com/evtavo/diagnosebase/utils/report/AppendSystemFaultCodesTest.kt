/*
 * Tests appendSystemFaultCodes, which turns a system's fault-code and data-stream JSON arrays,
 * plus a system JSON object, into Dtc, DataStream and SystemFaultCode entries added to the lists
 * passed in.
 */
package com.evtavo.diagnosebase.utils.report

import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppendSystemFaultCodesTest {

    @Test
    fun systemFaultCodesKeepTheirCodesAndStreamsWhenNoDetailServerAnswers() = runBlocking {
        val dtcsJson = JSONArray().put(
            JSONObject().put("id", "1").put("code", "P0101").put("fault_description", "MAF range")
                .put("status", "Current").put("showsystem", "Engine")
        )
        val dsJson = JSONArray().put(
            JSONObject().put("id", "7").put("title", "RPM").put("unit", "rpm").put("value", "800")
                .put("time", "1700000000123").put("normalValue", "600-900")
        )
        val content = JSONObject().put("name_id", "ENG").put("system", "Engine").put("system_uid", "u1")
            .put("display_no", "3").put("is_new_sys", 1)
        val dtcs = ArrayList<Dtc>()
        val streams = ArrayList<DataStream>()
        val systems = ArrayList<SystemFaultCode>()

        // The second argument is null; the expected "Manufacturer defined", not the JSON's "MAF
        // range", shows the description is not taken from fault_description here.
        appendSystemFaultCodes(dtcsJson, null, dtcs, dsJson, streams, systems, content, "BENZ")

        assertEquals(1, systems.size)
        // "display_no" is the string "3", read as the number 3.
        assertEquals(3, systems[0].displayNo)
        assertEquals("P0101", dtcs[0].code)
        assertEquals("Manufacturer defined", dtcs[0].description)
        // "1700000000123" becomes "1700000000": the last three digits are cut, as in milliseconds
        // to seconds.
        assertEquals("1700000000", streams[0].time)
    }
}
