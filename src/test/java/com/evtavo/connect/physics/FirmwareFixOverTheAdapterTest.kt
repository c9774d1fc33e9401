package com.evtavo.connect.physics

import android.view.View
import android.widget.TextView
import com.belrelix.welderen.df51.mine.scene.TabMineScene
import com.evtavo.baisc.x5web.WebHost
import com.evtavo.diagnosebase.ui.FirmwareFixNewScene
import com.evtavo.tt.diagnosebases.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import standin.obd.ObdAdapterLink
import standin.server.BackEndStandIn
import standin.server.LoggedIn.waitFor

/**
 * The adapter firmware page (the mine tab's settings drawer, "firmware upgrade") with the adapter linked: the
 * version the back end offers (its upgrade: FirmwareFixNewSceneTest).
 */
@RunWith(RobolectricTestRunner::class)
class FirmwareFixOverTheAdapterTest {
    private val server = BackEndStandIn.shared
    /**
     * Nullable so tearDown only drives the lifecycle of an activity the test actually built.
     */
    private var controller: ActivityController<WebHost>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        ObdAdapterLink.disconnect()
        // The server is the shared instance, so an offer left here would reach every later test.
        server.firmware = null
        // the page marks the linked device for the diagnosis start (process-wide)
        com.renvenix.diagnosemodule.utils.DiagnoseConstants.driviceConnStatus = false
    }

    @Test
    fun theLinkedAdapterIsOfferedTheNewerFirmware() {
        server.useForApp()
        // Version 2.10 and the remark are the values asserted at the end, as "new version 2.10"
        // and the update text.
        server.firmware = mapOf("version" to "2.10", "downloadUrl" to server.url + "files/none.bin", "remark" to "Faster link")
        ObdAdapterLink.attach()
        val host = Robolectric.buildActivity(WebHost::class.java).setup().also { controller = it }.get()
        ObdAdapterLink.connect()
        val navigation = host.navigationScene!!
        navigation.push(TabMineScene.newInstance(0))
        waitFor("the mine tab") { navigation.currentScene is TabMineScene }
        (navigation.currentScene as TabMineScene).binding!!.ivToolbarShare.performClick()
        // The row may not be in the view tree yet, so the lookup is null-safe and waits until it
        // is shown.
        waitFor("the settings drawer") { host.window.decorView.findViewById<View>(com.belrelix.welderen.df51.mine.R.id.ll_firmware_upgrade)?.isShown == true }
        host.window.decorView.findViewById<View>(com.belrelix.welderen.df51.mine.R.id.ll_firmware_upgrade).performClick()
        waitFor("the firmware page") { navigation.currentScene is FirmwareFixNewScene }
        val fix = navigation.currentScene as FirmwareFixNewScene
        val view = fix.view!!
        // Checked at once, unlike the upgrade button, which appears only after the back end's
        // offer arrives.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.ll_is_connect).visibility)
        waitFor("the offered version") { view.findViewById<View>(R.id.tv_upgrade).visibility == View.VISIBLE }
        assertEquals(fix.getString(com.evtavo.baseres.R.string.new_version, "2.10"), view.findViewById<TextView>(R.id.tv_version).text.toString())
        assertEquals("Faster link", view.findViewById<TextView>(R.id.tv_update_content).text.toString())
    }
}
