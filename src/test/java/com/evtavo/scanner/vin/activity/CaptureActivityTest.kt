package com.evtavo.scanner.vin.activity

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.welderen.basic.event.VinscanEvent
import com.belrelix.welderen.df51.mine.scene.AddVehicleScene
import com.evtavo.baisc.x5web.WebHost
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import standin.camera.CameraStandIn
import standin.server.BackEndStandIn
import standin.server.LoggedIn.waitFor

/** The VIN scanner: the camera sees a VIN, the photo is read, and the chosen line goes back as the scanned VIN. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CaptureActivityTest {
    /**
     * VINs posted while this test is registered, in the order heard.
     */
    private val scanned = mutableListOf<String>()
    /**
     * Every controller built, so tearDown can destroy each one even after a failed assertion.
     */
    private val started = ArrayList<ActivityController<*>>()

    /**
     * EventBus calls this only after register(this), which only the first test does.
     */
    @Subscribe
    fun onVin(event: VinscanEvent) {
        scanned.add(event.vin)
    }

    @After
    fun tearDown() {
        started.forEach { it.pause().stop().destroy() }
        EventBus.getDefault().unregister(this)
        // Cleared so a later test doesn't see this frame.
        CameraStandIn.backFrame = null
        // Removes the make the second test adds.
        BackEndStandIn.shared.mine.makes.remove("LSV")
    }

    /** A camera frame with [text] written across its middle row as the OCR stand-in reads it. */
    private fun frameShowing(text: String) = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply {
        eraseColor(Color.WHITE)
        // For the 17-character VIN, 100 - 17/2 = 92, so the characters fill x 92..108 on row 50.
        // Each pixel is opaque with the character code in the green byte and 0xA5 in blue; 'L'
        // (76) gives 0xFF004CA5.
        text.forEachIndexed { i, c -> setPixel(100 - text.length / 2 + i, 50, (0xFF shl 24) or (c.code shl 8) or 0xA5) }
    }

    @Test
    fun aVinSeenByTheCameraIsReadAndSentBack() {
        EventBus.getDefault().register(this)
        // Granted before setup, so the scanner finds the permission when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        CameraStandIn.backFrame = frameShowing("LSVAU2180N2183294")
        val activity = Robolectric.buildActivity(CaptureActivity::class.java).setup().also { started += it }.get()

        activity.findViewById<View>(R.id.img_take_photo).performClick()
        val rv = activity.findViewById<RecyclerView>(R.id.rv_result)
        waitFor("the VIN read from the photo") { rv.adapter!!.itemCount == 1 && rv.adapter!!.getItemViewType(0) == 3 }
        // A RecyclerView creates its child rows only in a layout pass, and without one the confirm
        // view below would not be found.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 480, rv.measuredHeight)
        rv.findViewById<View>(R.id.img_confirm).performClick()

        assertEquals(listOf("LSVAU2180N2183294"), scanned)
        // Confirming also closes the scanner.
        assertTrue(activity.isFinishing)
    }

    /** From the add-vehicle page: the scan button opens the scanner; the VIN the camera sees fills the page, and its make and year come back. */
    @Test
    fun aVinScannedOnTheAddVehiclePageFillsItAndItsMake() {
        val server = BackEndStandIn.shared
        server.useForApp()
        server.mine.makes["LSV"] = "VW" to "Volkswagen"
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        CameraStandIn.backFrame = frameShowing("LSVAU2180N2183294")
        val host = Robolectric.buildActivity(WebHost::class.java).setup().also { started += it }.get()
        host.navigationScene!!.push(AddVehicleScene::class.java)
        waitFor("the add-vehicle page") { host.navigationScene!!.currentScene is AddVehicleScene }
        val add = host.navigationScene!!.currentScene as AddVehicleScene

        add.binding!!.ivScanVin.performClick()
        // Under Robolectric the click only records the intent, so the test starts the scanner
        // itself with that intent.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(CaptureActivity::class.java.name, intent.component?.className)
        val scanner = Robolectric.buildActivity(CaptureActivity::class.java, intent).setup().also { started += it }.get()
        scanner.findViewById<View>(R.id.img_take_photo).performClick()
        val rv = scanner.findViewById<RecyclerView>(R.id.rv_result)
        waitFor("the VIN read from the photo") { rv.adapter!!.itemCount == 1 && rv.adapter!!.getItemViewType(0) == 3 }
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 480, rv.measuredHeight)
        rv.findViewById<View>(R.id.img_confirm).performClick()

        // The make arrives after the VIN is filled in, so the test waits for it before checking
        // the VIN and the year.
        waitFor("the make of the scanned VIN") { add.binding!!.tvManufacturer.text.toString() == "Volkswagen" }
        assertEquals("LSVAU2180N2183294", add.binding!!.etVin.text.toString())
        assertEquals("2022", add.binding!!.tvYear.text.toString())
    }
}
