package com.evtavo.diagnosebase.ui

import android.view.View
import android.widget.TextView
import com.belrelix.welderen.df51.mine.scene.TabMineScene
import com.evtavo.baisc.x5web.WebHost
import com.evtavo.tt.diagnosebases.R
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.obd.ObdAdapterLink
import standin.server.LoggedIn.waitFor

/**
 * The adapter's Bluetooth module repair (the mine tab's settings drawer, "Bluetooth firmware fix") on
 * the linked adapter: the module's flash (the SPP SDK's XMODEM over a new RFCOMM connection) reaches the adapter, or,
 * when the adapter takes no new connection, fails and the repair dialog offers a retry.
 */
@RunWith(RobolectricTestRunner::class)
class BluetoothFirmwareFixSceneTest {
    private var controller: ActivityController<WebHost>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        ObdAdapterLink.disconnect()
    }

    /** The repair page reached from the settings drawer's row, with the linked adapter's address, and its "fix now". */
    private fun fixNow(): WebHost {
        val host = Robolectric.buildActivity(WebHost::class.java).setup().also { controller = it }.get()
        ObdAdapterLink.connect()
        val navigation = host.navigationScene!!
        navigation.push(TabMineScene.newInstance(0))
        waitFor("the mine tab") { navigation.currentScene is TabMineScene }
        (navigation.currentScene as TabMineScene).binding!!.ivToolbarShare.performClick()
        val row = com.belrelix.welderen.df51.mine.R.id.ll_bluetooth_firmware_fix
        waitFor("the settings drawer") { host.window.decorView.findViewById<View>(row)?.isShown == true }
        host.window.decorView.findViewById<View>(row).performClick()
        waitFor("the repair page") { navigation.currentScene is BluetoothFirmwareFixScene }
        val view = navigation.currentScene!!.view!!
        assertEquals(ObdAdapterLink.ADDRESS, view.findViewById<TextView>(R.id.tv_mac).text.toString())
        view.findViewById<View>(R.id.tv_fix_now).performClick()
        return host
    }

    @Test
    @Config(shadows = [ObdAdapterLink.Listening::class])
    fun theModuleTakesTheFlashedImage() {
        val adapter = ObdAdapterLink.attach()
        val host = fixNow()
        val success = host.getString(com.evtavo.baseres.R.string.repair_suc)
        waitFor("the success") { ShadowToast.getTextOfLatestToast() == success }
        assertArrayEquals(host.assets.open("BT_944.dfu").readBytes(), adapter.moduleFirmware)
    }

    @Test
    fun aFailedModuleFlashOffersARetry() {
        ObdAdapterLink.attach()
        val host = fixNow()
        waitFor("the retry") { host.window.decorView.findViewById<View>(com.evtavo.baisc.R.id.tv_retry)?.isShown == true }
    }
}
