package com.evtavo.diagnosebase.ui.datastream.utils

import com.evtavo.diagnosebase.chart.model.XYSeries
import com.evtavo.diagnosebase.chart.renderer.DataStreamSeriesRenderer
import com.evtavo.diagnosebase.chart.renderer.XYMultipleSeriesRenderer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataStreamUpdatingUtilsTest {

    /** A live graph follows the newest samples once they pass one screen, and its y axis covers the values. */
    @Test
    fun liveGraphScrollsWithNewSamplesAndFitsTheValues() {
        val renderer = DataStreamSeriesRenderer().apply { setXGridRange(100) }
        val series = XYSeries("rpm")
        for (x in 0 until 250) series.add(x.toDouble(), 800.0 + (x % 50) * 10)

        DataStreamUpdatingUtils.resetAxis(renderer, series, 40L)
        assertEquals(0.0, renderer.xAxisMin, 0.0)
        assertEquals(100.0, renderer.xAxisMax, 0.0)

        DataStreamUpdatingUtils.resetAxis(renderer, series, 250L)
        assertEquals(150.0, renderer.xAxisMin, 0.0)
        assertEquals(250.0, renderer.xAxisMax, 0.0)
        assertTrue(renderer.yAxisMin <= 800.0 && renderer.yAxisMax >= 1290.0)
    }

    /** Negative readings widen the y axis below zero; the combined graph sets only the stream's own scale. */
    @Test
    fun negativeValuesAndCombinedScales() {
        val renderer = XYMultipleSeriesRenderer(2).apply { setXGridRange(100); setXAxisMin(5.0, 0) }
        val series = XYSeries("temp").apply { add(0.0, -7.0); add(1.0, 3.0) }
        DataStreamUpdatingUtils.resetAxis(renderer, series, 1.0, 1)
        assertTrue(renderer.getYAxisMin(1) <= -7.0 && renderer.getYAxisMax(1) >= 3.0)
        assertEquals(100.0, renderer.getXAxisMax(1), 0.0)
        assertEquals(5.0, renderer.getXAxisMin(0), 0.0)
    }

    /** A text stream in the combined graph scrolls its own scale once it passes one screen. */
    @Test
    fun combinedTextStreamScrollsItsOwnScale() {
        val renderer = XYMultipleSeriesRenderer(2).apply { setXGridRange(100) }
        val series = XYSeries("switch").apply { add(0.0, 1.0); add(1.0, 2.0) }
        DataStreamUpdatingUtils.resetTextDataStreamAxis(renderer, series, 250L, 1)
        assertEquals(150.0, renderer.getXAxisMin(1), 0.0)
        assertEquals(250.0, renderer.getXAxisMax(1), 0.0)
    }

    /** Text streams (ON/OFF...) plot each distinct text at 1, 2, 3... and get six ticks above them. */
    @Test
    fun textValuesGetIndicesAndAFittingAxis() {
        val renderer = DataStreamSeriesRenderer().apply { setXGridRange(100) }
        val series = XYSeries("switch")
        val texts = LinkedHashMap<String, Int>()
        listOf("ON", "OFF", "ON", "AUTO").forEachIndexed { i, t ->
            DataStreamUpdatingUtils.addTextDataItem(series, texts, i.toDouble(), t)
        }
        assertEquals(listOf(1.0, 2.0, 1.0, 3.0), (0 until series.itemCount).map { series.getY(it) })
        assertEquals(mapOf("ON" to 1, "OFF" to 2, "AUTO" to 3), texts)

        DataStreamUpdatingUtils.resetTextDataStreamAxis(renderer, series, 4L)
        assertEquals(0.0, renderer.yAxisMin, 0.0)
        assertEquals(6.0, renderer.yAxisMax, 0.0)
    }
}
