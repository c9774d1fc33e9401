/*
 * Drives the DiagnoseProcessInfoUtil singleton as a diagnosis session would. It installs a table
 * of three data-stream items, feeds in values, and reads back the byte replies and the recorded
 * sample. The replies depend on earlier calls, because the visible rows and any reply set by hand
 * change what the next getRefDsRet returns.
 */
package com.renvenix.diagnosemodule.utils

import com.renvenix.diagnosemodule.bean.SDefDSData.BasicDefDataStreamBean
import com.renvenix.diagnosemodule.bean.SDefDSData.BasicDefDataStreamInfoBean
import com.renvenix.diagnosemodule.bean.SDefDSData.BasicDefDataStreamValueBean
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DiagnoseProcessInfoUtilTest {

    /**
     * Each test instance re-installs the three-item table on the shared instance, with serial
     * numbers 0x101, 0x102 and 0x103 for RPM, Speed and Coolant.
     */
    private val util = DiagnoseProcessInfoUtil.getInstance().apply {
        setDefDataStreamInfoBean(BasicDefDataStreamInfoBean().apply {
            arrDs = arrayListOf("RPM", "Speed", "Coolant").mapIndexed { i, n ->
                BasicDefDataStreamBean().apply { sn = 0x101 + i; name = n }
            } as ArrayList<BasicDefDataStreamBean>
        })
    }

    /**
     * Feeds the (serial number, value) pairs to the util as one batch and returns the item list it
     * gives back.
     */
    private fun values(vararg v: Pair<Int, String>) =
        util.setValueInfoForNewDataStream(ArrayList(v.map { (s, x) -> BasicDefDataStreamValueBean().apply { sn = s; value = x } }))

    @Test
    fun repliesAskForTheFirstPageThenTheVisibleRowsAndASetReplyOnlyOnce() {
        assertArrayEquals(byteArrayOf(0, 0, 1, 1, 1, 1, 2), util.getReturnForDSAllInfor(0, 2))
        // Only RPM gets a value here, so the second item, Speed, still reads empty.
        assertEquals(listOf("800", ""), values(0x101 to "800").map { it.value }.take(2))
        assertArrayEquals(byteArrayOf(0, 0, 1, 1, 1, 1, 2, 1, 3), util.getRefDsRet(false, false))
        util.setVisiblePosition(1, 2, false)
        assertArrayEquals(byteArrayOf(0, 0, 1, 1, 2, 1, 3), util.getRefDsRet(false, false))
        val leave = byteArrayOf(0, 0, 2, 0xFF.toByte(), 0xFF.toByte())
        // The next getRefDsRet alone hands out a reply set by hand; the call after it gives the
        // computed reply for the visible rows again.
        util.setRefDsRet(leave)
        assertArrayEquals(leave, util.getRefDsRet(false, false))
        assertArrayEquals(byteArrayOf(0, 0, 1, 1, 2, 1, 3), util.getRefDsRet(false, false))
    }

    @Test
    fun aSampleRecordingKeepsEachNumericItemsRangeUntilStopped() {
        util.startRecordSampleDataStream()
        // The text n/a for Speed is not a number, so Speed gets no sample entry and only RPM shows
        // up in the sample below.
        values(0x101 to "800", 0x102 to "n/a")
        values(0x101 to "750")
        util.stopRecordSampleDS()
        // Fed after stopping, 3000 must not widen RPM's range, which stays 750 to 800.
        values(0x101 to "3000")
        val sample = util.arSampleDataStreamData.single()
        assertEquals("RPM", sample.title)
        assertEquals(750.0, sample.least_value, 0.0)
        assertEquals(800.0, sample.maximal_value, 0.0)
    }
}
