package com.evtavo.diagnosebase.ui.adapter

import android.os.Environment
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.welderen.df51.mine.scene.MineDownloadSoftScene
import com.belrelix.welderen.df51.mine.scene.ProfileHost
import com.belrelix.welderen.df51.mine.scene.TabMineScene
import com.blankj.utilcode.util.SPUtils
import com.drake.brv.BindingAdapter
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.DeviceListEntity
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.PathUtils
import com.lzy.okserver.DownloadManagerEx
import com.lzy.okserver.OkDownload
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import standin.server.BackEndStandIn
import standin.server.LoggedIn
import standin.server.LoggedIn.waitFor
import standin.server.UserCenterStandIn
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import com.evtavo.tt.diagnosebases.R as DiagnoseR

/** Issue 11 job 5: a vehicle software package downloaded from the mine tab's software list (MineDownloadAdapter). */
@RunWith(RobolectricTestRunner::class)
class MineDownloadAdapterTest {
    private val server = BackEndStandIn.shared
    private lateinit var account: UserCenterStandIn.Account
    private lateinit var controller: ActivityController<ProfileHost>
    private val sn = "988800009377"
    private val download = SoftPackageEntity(softPackId = "VOLVO", parentSoftPackId = "VOLVO", softName = "VOLVO", packageSoftName = "VOLVO",
        sn = sn, versionDetailId = "311", isPurchased = "1", freeUseEndTime = "0", versionNo = "V02.10", size = "2048")

    @Before
    fun logIn() {
        account = server.userCenter.addAccount("dl${server.userCenter.accounts.size}@example.com", "secret1", "Dl")
        server.useForApp()
        LoggedIn.logInAs(account.user)
        SPUtils.getInstance().put("golo_token", account.user.token)
        controller = Robolectric.buildActivity(ProfileHost::class.java).setup()
    }

    @After
    fun logOut() {
        if (OkDownload.getInstance().hasTask(download.sn + download.versionDetailId)) DownloadManagerEx.getTask(download).remove()
        controller.pause().stop().destroy()
        LoggedIn.logOut()
        SPUtils.getInstance().remove("golo_token")
        SPUtils.getInstance().remove("sn_default_device")
        SPUtils.getInstance().remove("serialNo") // checkDefaultSn writes both
        kotlinx.coroutines.runBlocking { EvtaVoDBManager.db.carDeviceListDao.deleteAllSerialEntity() }
        EvtaVoDBManager.db.softPackageDao.deleteUserVehicleBySn()
        CarIconUtils.getInstance().notifyAllDevice()
    }

    /** A bought package is listed with its download button; pressing it fetches the zip from the back end and unpacks it
     *  into its version folder, and the package counts as downloaded. Unpaid and expired packages are not listed. */
    @Test
    fun aBoughtPackageDownloadsFromTheListAndUnpacks() {
        val zip = ByteArrayOutputStream()
        ZipOutputStream(zip).use { out ->
            for ((name, text) in listOf("VOLVO/V02.10/ANDROID.DEV" to "dev", "VOLVO/V02.10/DIAG.BIN" to "volvo")) {
                out.putNextEntry(ZipEntry(name)); out.write(text.toByteArray()); out.closeEntry()
            }
        }
        download.downloadLink = server.saveFile("volvo.zip", zip.toByteArray())
        // the unpacking stops when the card has 300 MB or less free
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(PathUtils.sDCardPath, 1_000_000, 500_000, 500_000)
        EvtaVoDBManager.db.carDeviceListDao.insertSerialEntity(DeviceListEntity(deviceSn = sn, realDeviceSn = sn))
        CarIconUtils.getInstance().notifyAllDevice()
        CarIconUtils.getInstance().checkDefaultSn(sn)
        val dao = EvtaVoDBManager.db.softPackageDao
        dao.insertSoftPackageEntity(download)
        dao.insertSoftPackageEntity(SoftPackageEntity(softPackId = "SAAB", parentSoftPackId = "SAAB", softName = "SAAB", packageSoftName = "SAAB",
            sn = sn, versionDetailId = "312", isPurchased = "0", price = "19.9", versionNo = "V01.00", size = "1024"))
        dao.insertSoftPackageEntity(SoftPackageEntity(softPackId = "ROVER", parentSoftPackId = "ROVER", softName = "ROVER", packageSoftName = "ROVER",
            sn = sn, versionDetailId = "313", isPurchased = "1", freeUseEndTime = "2020-01-01 00:00:00", serverTime = "2026-01-01 00:00:00",
            versionNo = "V01.00", size = "1024"))

        val host = controller.get()
        val navigation = host.navigationScene!!
        navigation.push(TabMineScene.newInstance(0))
        waitFor("the mine tab") { navigation.currentScene is TabMineScene }
        (navigation.currentScene as TabMineScene).binding!!.llMyVehicleSoftware!!.performClick()
        waitFor("the software list") { navigation.currentScene is MineDownloadSoftScene }
        val list = { host.findViewById<RecyclerView>(com.belrelix.welderen.df51.mine.R.id.rv_automotive_software) }
        val names = { (list().adapter as BindingAdapter).models.orEmpty().map { (it as SoftPackageEntity).softName } }
        waitFor("the software list") { names().isNotEmpty() }
        assertEquals(listOf("VOLVO"), names())

        val rv = list()
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        val button = rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(DiagnoseR.id.tCarDownload)
        assertTrue(button.isShown)
        button.performClick()

        waitFor("the package unpacked") { dao.getSelectVehicleSoftInfoBySoftId("VOLVO")?.isDownload == true }
        // the row hears of the unpacking on the main thread: an up-to-date row hides its button (keeping its space)
        waitFor("the row shown as up to date") { button.visibility == android.view.View.INVISIBLE }
        val version = File(dao.getSelectVehicleSoftInfoBySoftId("VOLVO")!!.path)
        assertEquals("V02.10", version.name)
        assertEquals("volvo", File(version, "DIAG.BIN").readText())
        assertTrue(File(version, "LICENSE.DAT").exists())
    }

    /**
     * Issue 44 item 2: two packages the device bought, listed as the back end's software list gives them (the maintenance
     * page's refill), each downloaded from its own row: both unpack, and edit mode lists both (the second row's download
     * found the first one's task, whose progress showed on the first row, and never installed).
     */
    @Test
    fun twoBoughtPackagesDownloadEachFromItsRowAndEditModeListsBoth() {
        val softs = listOf("VOLVO", "SAAB").map { id ->
            val zip = ByteArrayOutputStream()
            ZipOutputStream(zip).use { out ->
                for (name in listOf("$id/V10.00/ANDROID.DEV", "$id/V10.00/DIAG.BIN")) { out.putNextEntry(ZipEntry(name)); out.write(id.toByteArray()); out.closeEntry() }
            }
            standin.server.MallStandIn.Soft(id, id, 9.0, "1").apply { link = server.saveFile("${id.lowercase()}.zip", zip.toByteArray()) }
        }
        server.mall.softs += softs
        softs.forEach { server.mall.pay(sn, it.packageId) }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(PathUtils.sDCardPath, 1_000_000, 500_000, 500_000)
        EvtaVoDBManager.db.carDeviceListDao.insertSerialEntity(DeviceListEntity(deviceSn = sn, realDeviceSn = sn))
        CarIconUtils.getInstance().notifyAllDevice()
        CarIconUtils.getInstance().checkDefaultSn(sn)
        val dao = EvtaVoDBManager.db.softPackageDao
        try {
            com.belrelix.welderen.df51.home.scene.messenger.CarInfoAllMessenger().input(2)
            waitFor("the software list of the back end") { listOf("VOLVO", "SAAB").all { dao.getSelectVehicleSoftInfoBySoftId(it) != null } }
            val host = controller.get()
            val navigation = host.navigationScene!!
            navigation.push(TabMineScene.newInstance(0))
            waitFor("the mine tab") { navigation.currentScene is TabMineScene }
            (navigation.currentScene as TabMineScene).binding!!.llMyVehicleSoftware!!.performClick()
            waitFor("the software list") { navigation.currentScene is MineDownloadSoftScene }
            val rv = host.findViewById<RecyclerView>(com.belrelix.welderen.df51.mine.R.id.rv_automotive_software)
            val names = { (rv.adapter as BindingAdapter).models.orEmpty().map { (it as SoftPackageEntity).softName } }
            waitFor("the software list") { names().size == 2 }
            for (id in listOf("VOLVO", "SAAB")) {
                rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
                rv.findViewHolderForAdapterPosition(names().indexOf(id))!!.itemView.findViewById<android.view.View>(DiagnoseR.id.tCarDownload).performClick()
                waitFor("$id unpacked") { dao.getSelectVehicleSoftInfoBySoftId(id)?.isDownload == true }
            }
            assertEquals("SAAB", File(File(dao.getSelectVehicleSoftInfoBySoftId("SAAB")!!.path), "DIAG.BIN").readText())
            waitFor("both rows installed") { (rv.adapter as BindingAdapter).models.orEmpty().all { (it as SoftPackageEntity).isDownload } }
            (navigation.currentScene as MineDownloadSoftScene).toggleEdit(true)
            assertEquals(setOf("VOLVO", "SAAB"), names().toSet())
        } finally {
            server.mall.softs -= softs
            dao.getAllSofts().forEach { if (OkDownload.getInstance().hasTask(it.sn + it.versionDetailId)) DownloadManagerEx.getTask(it).remove() }
        }
    }
}
