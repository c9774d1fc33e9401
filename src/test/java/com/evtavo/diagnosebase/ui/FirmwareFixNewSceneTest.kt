package com.evtavo.diagnosebase.ui

import android.os.Looper
import android.view.View
import com.bytedance.scene.Scene
import com.evtavo.baisc.base.core.scene.BaseSceneActivity
import com.evtavo.tt.diagnosebases.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.obd.ObdAdapterLink
import standin.server.BackEndStandIn

class FirmwareFixHost : BaseSceneActivity() {
    override fun getHomeSceneClass(): Class<out Scene> = FirmwareFixNewScene::class.java
    override fun supportRestore() = false
}

@RunWith(RobolectricTestRunner::class)
class FirmwareFixNewSceneTest {

    /** The VCI firmware screen with no adapter linked offers to connect one instead of a repair. */
    @Test
    fun withNoAdapterLinkedTheScreenOffersToConnect() {
        val controller = Robolectric.buildActivity(FirmwareFixHost::class.java).setup()
        val host = controller.get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.rl_no_connect).visibility)
        assertEquals(View.GONE, host.findViewById<View>(R.id.ll_is_connect).visibility)
        controller.pause().stop().destroy() // the scene leaves the event bus
    }

    /** DownloadBinUpdate reports a finished transfer as its state 7: the page says the firmware is upgraded. */
    @Test
    fun aFinishedTransferIsReportedAsUpgraded() {
        val controller = Robolectric.buildActivity(FirmwareFixHost::class.java).setup()
        val host = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        val fix = host.navigationScene!!.currentScene as FirmwareFixNewScene

        fix.DownloadUpgradeListener().OnDownloadBinListener(7, 0L, 0L)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(fix.getString(R.string.diag_downloadbin_upgrade_success_hit), ShadowToast.getTextOfLatestToast())
        controller.pause().stop().destroy()
    }

    /** DownloadBinUpdate's failure code 1 (the adapter refused the update mode) during the upgrade: one failure is shown, with its retry. */
    @Test
    fun aRefusedUpdateModeShowsOneFailure() {
        val controller = Robolectric.buildActivity(FirmwareFixHost::class.java).setup()
        val host = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        val fix = host.navigationScene!!.currentScene as FirmwareFixNewScene
        fix.downLoadingDialog = com.belrelix.welderen.df51.home.dialog.DownLoadingDialog(host, versionName = "2.10")
        fix.showXpopup(fix.downLoadingDialog!!, false)
        shadowOf(Looper.getMainLooper()).idle()
        val toasts = ShadowToast.shownToastCount()

        fix.DownloadUpgradeListener().OnDownloadBinListener(com.evtavo.connect.physics.downloadbin.DownloadBinUpdate.DOWNLOADBIN_SWITCH_MODEL_FAIL, 0L, 0L)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, ShadowToast.shownToastCount() - toasts)
        assertEquals(fix.getString(R.string.diag_download_upgrade_fail), ShadowToast.getTextOfLatestToast())
        val retry = host.window.decorView.findViewById<android.widget.TextView>(com.evtavo.baisc.R.id.ok)
        assertEquals(fix.getString(com.evtavo.baseres.R.string.app_retry), retry.text.toString())
        controller.pause().stop().destroy()
    }

    /** A DF51 linked, the offered firmware's Upgrade now and Ok go to the scene's upgrade start
     *  (FirmwareFixNewSceneStartDownloadBinUpdate), which asks the VCI for its random (it said at once "Firmware
     *  transfer failed": updateDownloadBinPlus, which nothing holds). */
    @Test
    fun aDf51sUpgradeStartsByAskingTheVciForItsRandom() {
        val server = BackEndStandIn.shared.useForApp()
        server.firmware = mapOf("version" to "2.41", "downloadUrl" to server.saveFile("DOWNLOAD.bin", ByteArray(100)))
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ObdAdapterLink.ADDRESS)).setName("DF51_60K4")
        ObdAdapterLink.attach("DF51_60K4").apply { sn = "9TRP20060K42"; downloadVersion = "V1.07" }
        ObdAdapterLink.connect("DF51_60K4")
        val controller = Robolectric.buildActivity(FirmwareFixHost::class.java).setup()
        try {
            val upgrade = controller.get().findViewById<View>(R.id.tv_upgrade)
            assertTrue(ObdAdapterLink.idleUntil { upgrade.visibility == View.VISIBLE })
            val toasts = ShadowToast.shownToastCount()
            upgrade.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            controller.get().window.decorView.findViewById<View>(com.belrelix.welderen.basic.util.InfoGlobalUtil.Ids.actionId).performClick()
            assertTrue(ObdAdapterLink.idleUntil { ShadowToast.shownToastCount() > toasts })
            assertEquals("Failed to obtain random number from slave computer", ShadowToast.getTextOfLatestToast())
        } finally {
            unlink(controller, server)
        }
    }

    /** An old-licence VCI (98926...) linked, Upgrade now and Ok ask the cloud's public soft list, download the
     *  offered firmware and write it to the VCI (the hosts were fixed addresses, and the download landed one folder deeper
     *  than the update reads). */
    @Test
    fun a98926VcisUpgradeWritesTheOfferedFirmwareToTheVci() {
        val sn = "989260004322"
        val image = ByteArray(10_000) { (it * 31 + it / 4096).toByte() }
        val server = BackEndStandIn.shared.useForApp()
        server.firmware = mapOf("version" to "1.10", "downloadUrl" to server.saveFile("DOWNLOAD.bin", image))
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ObdAdapterLink.ADDRESS)).setName(sn)
        val vci = ObdAdapterLink.attach(sn).apply { this.sn = sn; downloadVersion = "V1.00" }
        ObdAdapterLink.connect(sn)
        val controller = Robolectric.buildActivity(FirmwareFixHost::class.java).setup()
        try {
            val upgrade = controller.get().findViewById<View>(R.id.tv_upgrade)
            assertTrue(ObdAdapterLink.idleUntil { upgrade.visibility == View.VISIBLE })
            upgrade.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            controller.get().window.decorView.findViewById<View>(com.belrelix.welderen.basic.util.InfoGlobalUtil.Ids.actionId).performClick()
            assertTrue(ObdAdapterLink.idleUntil(60_000) { image.contentEquals(vci.downloadFirmware) })
        } finally {
            unlink(controller, server)
        }
    }

    /** After a VCI linked by the app: the page goes, the offer and the link end, and what the link and the upgrade kept
     *  goes (a later session would take that VCI as the chosen device and linked). */
    private fun unlink(controller: org.robolectric.android.controller.ActivityController<FirmwareFixHost>, server: BackEndStandIn) {
        controller.pause().stop().destroy()
        server.firmware = null
        ObdAdapterLink.disconnect()
        com.renvenix.diagnosemodule.utils.DiagnoseConstants.driviceConnStatus = false // the upgrade records the link for the process
        listOf("sn_default_device", "serialNo", "real_serialNo", "letter_sn", "number_sn", "bluetooth_name", "bluetooth_address")
            .forEach { com.blankj.utilcode.util.SPUtils.getInstance().remove(it) }
        kotlinx.coroutines.runBlocking { com.evtavo.baisc.db.EvtaVoDBManager.db.carDeviceListDao.deleteAllSerialEntity() }
    }
}
