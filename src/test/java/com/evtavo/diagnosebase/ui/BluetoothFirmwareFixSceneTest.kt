package com.evtavo.diagnosebase.ui

import android.view.View
import android.widget.TextView
import com.belrelix.welderen.df51.mine.scene.TabMineScene
import com.evtavo.baisc.x5web.WebHost
import com.evtavo.tt.diagnosebases.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import standin.obd.ObdAdapterLink
import standin.server.LoggedIn.waitFor

/**
 * Issue 11 job 4: the adapter's Bluetooth module repair (the mine tab's settings drawer, "Bluetooth firmware fix") on
 * the linked adapter: the module's flash (the SPP SDK stand-in) begins and fails, and the repair dialog offers a retry.
 */
@RunWith(RobolectricTestRunner::class)
class BluetoothFirmwareFixSceneTest {
    private var controller: ActivityController<WebHost>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        ObdAdapterLink.disconnect()
    }

    @Test
    fun aFailedModuleFlashOffersARetry() {
        ObdAdapterLink.attach()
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
        waitFor("the retry") { host.window.decorView.findViewById<View>(com.evtavo.baisc.R.id.tv_retry)?.isShown == true }
    }
}
