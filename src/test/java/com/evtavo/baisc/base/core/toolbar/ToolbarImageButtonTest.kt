/*
 * Builds a ToolbarImageButton on an xhdpi Robolectric screen and checks the red-circle badge.
 * setRedCircle(3) must show "3", at a text size equal to 14pt converted to pixels exactly once.
 */
package com.evtavo.baisc.base.core.toolbar

import android.content.Context
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import me.jessyan.autosize.utils.AutoSizeUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ToolbarImageButtonTest {
    /** On a phone of density 2 the badge's number is 14pt in pixels, not those pixels scaled again. */
    @Test
    @Config(qualifiers = "xhdpi")
    fun theBadgeNumberIs14PtOnADenseScreen() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val button = ToolbarImageButton(context)
        button.setRedCircle(3)
        // The badge is read as child index 1, so changing the button's child order breaks this
        // cast.
        val badge = button.getChildAt(1) as TextView
        assertEquals("3", badge.text.toString())
        // The half-pixel tolerance covers rounding of pt2px's integer result.
        assertEquals(AutoSizeUtils.pt2px(context, 14f).toFloat(), badge.textSize, 0.5f)
    }
}
