/*
 * Tests MessageDialog set up both ways: show with title, message, button text and reply in one
 * call, or text given to the constructor and a button set before show(). Checks which views are
 * hidden, that the reply runs once per click and whether the dialog closes after it.
 */
package com.evtavo.diagnosebase.view

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.blankj.utilcode.util.Utils
import com.evtavo.tt.diagnosebases.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessageDialogTest {

    /** An engine message box shows its title and text; its confirm button runs the reply and closes it. */
    @Test
    fun confirmRunsTheReplyAndCloses() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Utils.init(activity.application)
        val dialog = MessageDialog(activity)
        var replied = 0
        dialog.show("Engine", "Ignition on?", "OK") { replied++ }
        // Idles the main looper so work posted by show has run before the views are checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(dialog.isShowing)
        assertEquals("Engine", dialog.findViewById<TextView>(R.id.diag_title).text.toString())
        assertEquals("Ignition on?", dialog.findViewById<TextView>(R.id.message).text.toString())
        // With only a message, the custom content area and the second button stay hidden, and the
        // one button given is button_1.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.fl_content).visibility)
        val confirm = dialog.findViewById<Button>(R.id.button_1)
        assertEquals("OK", confirm.text.toString())
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.button_2).visibility)

        confirm.performClick()
        assertEquals(1, replied)
        assertFalse(dialog.isShowing)
    }

    /** A button set not to close leaves the box up after its reply (the engine closes it later). */
    @Test
    fun buttonWithoutAutoDismissStaysOpen() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Utils.init(activity.application)
        // Text passed here rather than to show, which is then called with no arguments.
        val dialog = MessageDialog(activity, "Wait", "Reading ECU", false)
        var replied = 0
        dialog.setBetaOnClickListener("Cancel", false) { replied++ }
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()

        // The button set through setBetaOnClickListener is button_2, not button_1.
        dialog.findViewById<Button>(R.id.button_2).performClick()
        assertEquals(1, replied)
        assertTrue(dialog.isShowing)
    }
}
