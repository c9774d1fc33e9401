/*
 * Shows the wheel dialog with three entries and a title, moves the wheel to a position, and
 * presses OK. The listener must receive the position as an index, not the entry's text, and the
 * dialog must close.
 */
package com.belrelix.welderen.df51.home.dialog

import android.os.Looper
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.belrelix.welderen.df51.mine.R
import com.blankj.utilcode.util.Utils
import com.lxj.xpopup.XPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WheelDialogTest {

    /** The year/model wheel of the vehicle pages: confirm reports the wheel's position and closes it. */
    @Test
    fun confirmReportsTheChosenPosition() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Utils.init(activity.application)
        val dialog = WheelDialog(activity, listOf("2021", "2022", "2023"), "Year")
        var chosen = -1
        dialog.setOnResultListener(object : WheelDialog.OnResultListener {
            override fun onResult(position: Int) { chosen = position }
        })
        XPopup.Builder(activity).asCustom(dialog).show()
        shadowOf(Looper.getMainLooper()).idle()
        // Called after show so the wheel exists. Index 2 is the third entry, 2023.
        dialog.setCurPosition(2)

        assertEquals("Year", dialog.findViewById<TextView>(R.id.tv_title).text.toString())
        dialog.findViewById<TextView>(R.id.tv_ok).performClick()
        // The result is the index 2, not the text 2023.
        assertEquals(2, chosen)
        assertFalse(dialog.isShow)
    }
}
