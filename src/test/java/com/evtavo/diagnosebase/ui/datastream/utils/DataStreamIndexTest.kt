package com.evtavo.diagnosebase.ui.datastream.utils

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataStreamIndexTest {

    /** The grid graph preselects one page (4) of rows; with two streams only those two are selected, once each. */
    @Test
    fun preselectingAPageCountsOnlyTheRowsThere() {
        val index = DataStreamIndex(listOf(BasicDataStreamBean(), BasicDataStreamBean()))
        index.setSelectPosition(0, 3)
        index.setSelectPosition(0, 1)
        assertEquals(listOf(0, 1), index.selectList)
        assertEquals(2, index.selectCount)
    }
}
