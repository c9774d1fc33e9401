/*
 * Checks how a data stream item splits its standard-value text into min and max, and which colour
 * getNowValueColor gives. A number outside the bounds gets the warning colour. A value on a bound,
 * a non-numeric value, or an item with an empty standard gets the normal colour, even when the
 * bounds passed would exclude it.
 */
package com.evtavo.diagnosebase.ui.datastream.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import com.evtavo.tt.diagnosebases.R
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataStreamLimitsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Both colours are resolved once from resources and compared as plain ints with what the item
     * returns.
     */
    private val normal = ContextCompat.getColor(context, R.color.diag_data_stream_show_text_value_normal)
    private val warning = ContextCompat.getColor(context, R.color.diag_data_stream_show_text_value_warning)

    private fun item(value: String, standard: String) = BasicDataStreamBean().apply {
        setValue(value)
        setStandardvalue(standard)
    }

    @Test
    fun liveValueOutsideItsStandardRangeIsShownAsAWarning() {
        val rpm = item("950", "600 - 900")
        assertEquals("600", rpm.min)
        assertEquals("900", rpm.max)
        assertEquals(warning, rpm.getNowValueColor(context, rpm.min.toDouble(), rpm.max.toDouble()))
        rpm.setValue("900")
        // 900 equals the upper bound and still counts as inside, so the bounds are inclusive.
        assertEquals(normal, rpm.getNowValueColor(context, 600.0, 900.0))
    }

    @Test
    fun negativeBoundsAndValuesWithoutARangeOrNumber() {
        assertEquals("-95" to "95", item("0", "-95-95").let { it.min to it.max })
        // A minus sign directly after the separating hyphen belongs to the upper bound, so
        // "-95--10" splits into -95 and -10.
        assertEquals("-95" to "-10", item("0", "-95--10").let { it.min to it.max })
        // A standard with no numbers yields empty strings for both min and max rather than
        // failing.
        assertEquals("" to "", item("0", "ON").let { it.min to it.max })
        assertEquals(normal, item("OPEN", "0-1").getNowValueColor(context, 0.0, 1.0))
        assertEquals(normal, item("5", "").getNowValueColor(context, 0.0, 1.0))
    }
}
