/*
 * Puts a GraphCombinedView and a CustomLegendView in a real activity, lays them out at 1080 wide
 * and searches the view tree for legend rows to check their texts. sample makes a data-stream bean
 * whose text value is the whole-number part and whose dbValue keeps the double. findAll walks the
 * tree depth first, so rows come back in tree order.
 */
package com.evtavo.diagnosebase.view.graph

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.blankj.utilcode.util.Utils
import com.evtavo.diagnosebase.chart.DataStreamGraphicalView
import com.evtavo.diagnosebase.view.widgets.legend.CustomLegendItemNewView
import com.evtavo.diagnosebase.view.widgets.legend.CustomLegendView
import com.evtavo.tt.diagnosebases.R
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GraphCombinedViewTest {

    private fun sample(title: String, value: Double, unit: String) = BasicDataStreamBean().apply {
        this.title = title
        // 1200.0 becomes "1200", the text the legend's "1200rpm" expects.
        this.value = value.toInt().toString()
        this.unit = unit
        dbValue = value
    }

    /** A recorded stream played back as a combined graph draws its streams and lists each one's latest value and range. */
    @Test
    fun playbackGraphShowsEachStreamsLatestValue() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Utils.init(activity.application)
        val graph = GraphCombinedView(activity)
        activity.setContentView(graph)
        // rows are recorded frames, columns the selected streams
        val frames = arrayListOf<ArrayList<BasicDataStreamBean>>()
        // Five frames, t from 0 to 4: engine speed 800, 900 … 1200 rpm and coolant 80 … 84 °C; the
        // last frame holds the values the legend must show.
        for (t in 0 until 5) frames.add(arrayListOf(sample("Engine speed", 800.0 + t * 100, "rpm"), sample("Coolant", 80.0 + t, "°C")))

        graph.refreshData(0, 4, frames, 4L)
        // Measured and laid out at a fixed size, then the looper idled, so posted layout work has
        // run before the lookup.
        graph.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        graph.layout(0, 0, 1080, 1200)
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(findFirst(graph, DataStreamGraphicalView::class.java))
        val rows = findAll(graph, CustomLegendItemNewView::class.java)
        // One legend row per stream column, in column order.
        assertEquals(2, rows.size)
        fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("Engine speed", "Coolant"), rows.map { text(it, R.id.title_tv) })
        // Each value is the last frame's value text with the unit appended, no space: 1200 and 84.
        assertEquals(listOf("1200rpm", "84°C"), rows.map { text(it, R.id.value_tv) })
        // The first stream's range runs from 0.0 up to 1200.0, its largest recorded value, both
        // written as doubles.
        assertEquals("(0.0-1200.0)", text(rows[0], R.id.range_tv))
    }

    /** Before the first frame, a combined graph's legend holds a "-" row for each of its streams. */
    @Test
    fun legendShowsARowPerStreamBeforeTheFirstFrame() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Utils.init(activity.application)
        // 2 is the stream count, giving two placeholder rows.
        val legend = CustomLegendView(activity, 2)
        activity.setContentView(legend)
        legend.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        legend.layout(0, 0, 1080, 1200)
        shadowOf(Looper.getMainLooper()).idle()

        val rows = findAll(legend, CustomLegendItemNewView::class.java)
        assertEquals(listOf("-", "-"), rows.map { it.findViewById<TextView>(R.id.title_tv).text.toString() })
    }

    /**
     * Parent is checked before children, so a match nested inside another match is also returned.
     */
    private fun <T : View> findAll(root: View, type: Class<T>): List<T> {
        val out = ArrayList<T>()
        if (type.isInstance(root)) out.add(type.cast(root)!!)
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) out += findAll(root.getChildAt(i), type)
        return out
    }

    /**
     * Null when no view of the type is found.
     */
    private fun <T : View> findFirst(root: View, type: Class<T>) = findAll(root, type).firstOrNull()
}
