package com.evtavo.scanner.vin.activity

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.welderen.basic.event.VinscanEvent
import com.evtavo.vinscanner.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.camera.CameraStandIn

/** The VIN scanner: the camera sees a VIN, the photo is read, and the chosen line goes back as the scanned VIN. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CaptureActivityTest {
    private val scanned = mutableListOf<String>()

    @Subscribe
    fun onVin(event: VinscanEvent) {
        scanned.add(event.vin)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        CameraStandIn.backFrame = null
    }

    /** A camera frame with [text] written across its middle row as the OCR stand-in reads it. */
    private fun frameShowing(text: String) = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply {
        eraseColor(Color.WHITE)
        text.forEachIndexed { i, c -> setPixel(100 - text.length / 2 + i, 50, (0xFF shl 24) or (c.code shl 8) or 0xA5) }
    }

    @Test
    fun aVinSeenByTheCameraIsReadAndSentBack() {
        EventBus.getDefault().register(this)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        CameraStandIn.backFrame = frameShowing("LSVAU2180N2183294")
        val activity = Robolectric.buildActivity(CaptureActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.img_take_photo).performClick()
        val rv = activity.findViewById<RecyclerView>(R.id.rv_result)
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (rv.adapter!!.itemCount == 1 && rv.adapter!!.getItemViewType(0) == 3) break
            Thread.sleep(10)
        }
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 480, rv.measuredHeight)
        rv.findViewById<View>(R.id.img_confirm).performClick()

        assertEquals(listOf("LSVAU2180N2183294"), scanned)
        assertTrue(activity.isFinishing)
    }
}
