package com.evtavo.diagnosebase.utils

import android.text.SpannableString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DiagInputFilterTest {

    /** Typing over a selection checks the text the edit leaves: "9" over the whole "123" is kept. */
    @Test
    fun typingOverASelectionChecksTheTextItLeaves() {
        val filter = DiagInputFilter(Regex("[0-9]{1,3}"))
        assertEquals("9", filter.filter("9", 0, 1, SpannableString("123"), 0, 3).toString())
    }
}
