/*
 * Shows the package download dialog through XPopup inside a Robolectric activity and clicks its
 * retry view and then its close icon. A listener records each callback as a string, so one list
 * comparison checks both which callbacks fired and their order.
 */
package com.belrelix.welderen.df51.home.dialog

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import com.blankj.utilcode.util.Utils
import com.evtavo.baisc.R
import com.lxj.xpopup.XPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DownLoadingDialogTest {

    /** The package download dialog: retry reports state 0; the close icon, while cancelable, closes it and cancels the download. */
    @Test
    fun retryReportsZeroAndCloseCancels() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Utils.init(activity.application)
        val dialog = DownLoadingDialog(activity, "Audi", "1.00")
        val heard = ArrayList<String>()
        dialog.setOnResultListener(object : DownLoadingDialog.OnResultListener {
            override fun onResult(callbackState: Int) { heard += "result $callbackState" }
            override fun onCancel() { heard += "cancel" }
        })
        XPopup.Builder(activity).asCustom(dialog).show()
        // Runs the queued main-thread work so the popup is laid out and its views can be found
        // before any clicks.
        shadowOf(Looper.getMainLooper()).idle()
        // Set after showing. The close icon cancels only while this flag is true.
        dialog.setIvCloseCancel(true)

        dialog.findViewById<View>(R.id.tv_retry).performClick()
        dialog.findViewById<View>(R.id.iv_close).performClick()
        // Lets the dialog's dismissal run on the main looper before isShow is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Retry must report first, with state 0, and close must report only the cancel.
        assertEquals(listOf("result 0", "cancel"), heard)
        assertFalse(dialog.isShow)
    }
}
