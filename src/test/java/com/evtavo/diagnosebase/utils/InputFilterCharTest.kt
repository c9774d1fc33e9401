/*
 * Tests InputFilterChar, an input filter given a maximum length and a string of forbidden
 * characters. A forbidden character empties the whole input and raises a toast naming it, and the
 * length limit trims typed text to the room left. The filter helper always appends source at the
 * end of dest and replaces nothing.
 */
package com.evtavo.diagnosebase.utils

import android.app.Application
import android.text.SpannableString
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.Utils
import com.evtavo.tt.diagnosebases.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class InputFilterCharTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun init() = Utils.init(app)

    private fun filter(max: Int, spec: String, source: String, dest: String) =
        InputFilterChar(app, max, spec).filter(source, 0, source.length, SpannableString(dest), dest.length, dest.length)

    @Test
    fun aForbiddenCharacterRejectsTheInputWithTheLinkedMessage() {
        assertEquals("", filter(0, "#", "a#b", "").toString())
        // Runs pending main-thread work so the toast is in place before it is read.
        ShadowLooper.idleMainLooper()
        val shown = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text
        assertEquals(app.getString(R.string.diag_input_limit_char) + " a#b", shown.toString())
        // Pins the resource text too, so a changed message fails here as well.
        assertEquals("Characters not allowed:", app.getString(R.string.diag_input_limit_char))
    }

    @Test
    fun theMaximumLengthKeepsWhatFits() {
        // Max 10 with 8 characters present leaves room for 2: "abcdef" is cut to "ab", "ab" fits
        // and null keeps it as typed, and at 10 characters the "a" becomes "".
        assertEquals("ab", filter(10, "#", "abcdef", "12345678").toString())
        assertNull(filter(10, "#", "ab", "12345678"))
        assertEquals("", filter(10, "", "a", "1234567890").toString())
    }
}
