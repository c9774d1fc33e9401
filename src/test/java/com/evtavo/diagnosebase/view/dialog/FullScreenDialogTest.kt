/*
 * Checks that a FullScreenDialog, made with an empty lambda and shown, gives its bound view a
 * plain colour background.
 */
package com.evtavo.diagnosebase.view.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import androidx.activity.ComponentActivity
import com.blankj.utilcode.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FullScreenDialogTest {

    /** A dialog shown as made dims the screen behind its content. */
    @Test
    fun shownDialogHasTheShadow() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Utils.init(activity.application)
        val dialog = FullScreenDialog(activity) {}
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        // 0x66000000 is black at alpha 0x66, about 40% opaque; a missing or non-colour background
        // gives null and fails.
        assertEquals(0x66000000, (dialog.bindView!!.background as? ColorDrawable)?.color)
    }
}
