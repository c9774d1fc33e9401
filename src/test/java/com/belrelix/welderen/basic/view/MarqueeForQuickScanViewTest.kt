package com.belrelix.welderen.basic.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.SurfaceHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MarqueeForQuickScanViewTest {

    /** A frame of the marquee draws the text it was given. */
    @Test
    fun aFrameDrawsTheTextSet() {
        val view = MarqueeForQuickScanView(RuntimeEnvironment.getApplication())
        view.layout(0, 0, 400, 400)
        view.setText("BCM")
        val canvas = Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888))
        // Robolectric's surface gives no canvas: the frame is drawn on this one
        MarqueeForQuickScanView::class.java.getDeclaredField("mHolder").apply { isAccessible = true }
            .set(view, object : SurfaceHolder by view.holder { override fun lockCanvas() = canvas })
        MarqueeForQuickScanView::class.java.getDeclaredMethod("draw").apply { isAccessible = true }.invoke(view)
        assertEquals("BCM", shadowOf(canvas).getDrawnTextEvent(0).text)
    }
}
