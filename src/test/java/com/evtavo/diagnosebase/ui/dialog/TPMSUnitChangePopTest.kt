/*
 * Shows the unit list popup anchored to a bare TextView header in a plain activity. It checks that
 * the rows list the units in the given order and that only the current unit, kPa, is selected. It
 * then taps psi and checks that the callback received it and that the popup is closed and
 * detached.
 */
package com.evtavo.diagnosebase.ui.dialog

import android.os.Looper
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.evtavo.tt.diagnosebases.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TPMSUnitChangePopTest {

    /** The TPMS table's unit column opens this list by its header, as TpmsFunctionFragment shows it. */
    @Test
    fun pickingAUnitReportsItAndClosesTheList() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Utils.init(activity.application)
        val header = TextView(activity).also { activity.setContentView(it) }
        var picked: String? = null
        val pop = TPMSUnitChangePop(activity, "kPa", listOf("kPa", "psi", "bar")) { picked = it }
        XPopup.Builder(activity).atView(header).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).asCustom(pop).show()
        // Showing the popup posts its work, and idle runs it so the list's rows exist before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle()

        val list = pop.findViewById<RecyclerView>(R.id.recyclerView)
        // Rows are read straight off the list's attached children with no forced layout pass.
        val rows = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.unit) }
        assertEquals(listOf("kPa", "psi", "bar"), rows.map { it.text.toString() })
        assertEquals(listOf(true, false, false), rows.map { it.isSelected })

        rows[1].performClick()
        assertEquals("psi", picked)
        // Checked directly after the click with no looper idle, so the close has to take effect
        // during the click itself.
        assertFalse(pop.isShow)
        assertNull(pop.parent)
    }
}
