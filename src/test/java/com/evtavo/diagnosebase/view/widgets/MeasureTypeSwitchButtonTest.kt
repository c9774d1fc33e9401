/*
 * Robolectric tests for the switch's `type`, which always matches the checked radio button's id (0
 * or 1) whether it changes through a click or through the setter. The listener hears one call per
 * real change and nothing for the current type or an unknown one.
 */
package com.evtavo.diagnosebase.view.widgets

import android.widget.RadioButton
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MeasureTypeSwitchButtonTest {

    /**
     * Each test builds a new switch, so no listener or selection carries over between tests.
     */
    private fun button() = MeasureTypeSwitchButton(ApplicationProvider.getApplicationContext())

    @Test
    fun choosingImperialThenMetricReportsEachUnit() {
        val switch = button()
        val seen = ArrayList<Int>()
        switch.setMeasureTypeChangeListener { seen.add(it) }
        assertEquals(0, switch.type)
        assertEquals(0, switch.checkedRadioButtonId)

        (switch.getChildAt(1) as RadioButton).performClick()
        assertEquals(1, switch.type)
        assertEquals(1, switch.checkedRadioButtonId)

        switch.type = 0
        assertEquals(0, switch.checkedRadioButtonId)
        // One entry per change, from the click and then from the setter, so the setter notifies as
        // well.
        assertEquals(listOf(1, 0), seen)
    }

    @Test
    fun startsOnMetricWithoutNotifyingAndIgnoresUnknownTypes() {
        val switch = button()
        val seen = ArrayList<Int>()
        switch.setMeasureTypeChangeListener { seen.add(it) }
        switch.type = 0
        // 7 matches no button: the selection stays on 0 and the listener hears nothing.
        switch.type = 7
        assertEquals(0, switch.checkedRadioButtonId)
        assertEquals(emptyList<Int>(), seen)
    }
}
