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
import com.evtavo.diagnosebase.view.MessageDialog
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
import org.robolectric.shadows.ShadowDialog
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

/** A vehicle software package downloaded from the mine tab's software list (MineDownloadAdapter). */
@RunWith(RobolectricTestRunner::class)
class MineDownloadAdapterTest {
    private val server = BackEndStandIn.shared
    private lateinit var account: UserCenterStandIn.Account
    private lateinit var controller: ActivityController<ProfileHost>
    private val sn = "988800009377"
    private val download = SoftPackageEntity(softPackId = "VOLVO", parentSoftPackId = "VOLVO", softName = "VOLVO", packageSoftName = "VOLVO",
        sn = sn, versionDetailId = "311", isPurchased = "1", freeUseEndTime = "0", versionNo = "V02.10", size = "2048")
    private val softs = mutableListOf<standin.server.MallStandIn.Soft>()
    private val dao get() = EvtaVoDBManager.db.softPackageDao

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
        server.mall.softs -= softs
        dao.getAllSofts().forEach { if (OkDownload.getInstance().hasTask(it.sn + it.versionDetailId)) DownloadManagerEx.getTask(it).remove() }
        controller.pause().stop().destroy()
        LoggedIn.logOut()
        SPUtils.getInstance().remove("golo_token")
        SPUtils.getInstance().remove("sn_default_device")
        SPUtils.getInstance().remove("serialNo")
        SPUtils.getInstance().remove("real_serialNo") // checkDefaultSn writes these three
        kotlinx.coroutines.runBlocking { EvtaVoDBManager.db.carDeviceListDao.deleteAllSerialEntity() }
        dao.deleteUserVehicleBySn()
        CarIconUtils.getInstance().notifyAllDevice()
    }

    private fun list() = controller.get().findViewById<RecyclerView>(com.belrelix.welderen.df51.mine.R.id.rv_automotive_software)
    private fun names() = (list().adapter as BindingAdapter).models.orEmpty().map { (it as SoftPackageEntity).softName }

    /** The phone's storage mounted (the unpacking stops when the card has 300 MB or less free) and the device the default
     *  one; [fill] fills the package table. */
    private fun withTheDevice(fill: () -> Unit) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(PathUtils.sDCardPath, 1_000_000, 500_000, 500_000)
        EvtaVoDBManager.db.carDeviceListDao.insertSerialEntity(DeviceListEntity(deviceSn = sn, realDeviceSn = sn))
        CarIconUtils.getInstance().notifyAllDevice()
        CarIconUtils.getInstance().checkDefaultSn(sn)
        fill()
    }

    /** [withTheDevice], then Me -> My vehicle software. */
    private fun toTheSoftwareList(fill: () -> Unit) {
        withTheDevice(fill)
        val navigation = controller.get().navigationScene!!
        navigation.push(TabMineScene.newInstance(0))
        waitFor("the mine tab") { navigation.currentScene is TabMineScene }
        (navigation.currentScene as TabMineScene).binding!!.llMyVehicleSoftware!!.performClick()
        waitFor("the software list") { navigation.currentScene is MineDownloadSoftScene }
    }

    /** Presses the download button of package [id]'s row and waits until the package is unpacked; returns the button. */
    private fun downloadFromItsRow(id: String, rv: RecyclerView = list()): android.view.View {
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        val models = (rv.adapter as BindingAdapter).models!!
        val index = models.indexOfFirst { (it as SoftPackageEntity).softName == id }
        val soft = models[index] as SoftPackageEntity
        val button = rv.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<android.view.View>(DiagnoseR.id.tCarDownload)
        assertTrue(button.isShown)
        button.performClick()
        try {
            waitFor("$id unpacked") { dao.getSelectVehicleSoftInfoBySoftId(id)?.isDownload == true }
        } catch (e: AssertionError) { // says how far the download went
            val progress = OkDownload.getInstance().getTask(soft.sn + soft.versionDetailId)?.progress
            throw AssertionError("${e.message}: download status ${progress?.status}, ${progress?.exception}, row ${dao.getSelectVehicleSoftInfoBySoftId(id)}", e)
        }
        return button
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
        toTheSoftwareList {
            dao.insertSoftPackageEntity(download)
            dao.insertSoftPackageEntity(SoftPackageEntity(softPackId = "SAAB", parentSoftPackId = "SAAB", softName = "SAAB", packageSoftName = "SAAB",
                sn = sn, versionDetailId = "312", isPurchased = "0", price = "19.9", versionNo = "V01.00", size = "1024"))
            dao.insertSoftPackageEntity(SoftPackageEntity(softPackId = "ROVER", parentSoftPackId = "ROVER", softName = "ROVER", packageSoftName = "ROVER",
                sn = sn, versionDetailId = "313", isPurchased = "1", freeUseEndTime = "2020-01-01 00:00:00", serverTime = "2026-01-01 00:00:00",
                versionNo = "V01.00", size = "1024"))
        }
        waitFor("the software list") { names().isNotEmpty() }
        assertEquals(listOf("VOLVO"), names())

        val button = downloadFromItsRow("VOLVO")
        // the row hears of the unpacking on the main thread: an up-to-date row hides its button (keeping its space)
        waitFor("the row shown as up to date") { button.visibility == android.view.View.INVISIBLE }
        val version = File(dao.getSelectVehicleSoftInfoBySoftId("VOLVO")!!.path)
        assertEquals("V02.10", version.name)
        assertEquals("volvo", File(version, "DIAG.BIN").readText())
        assertTrue(File(version, "LICENSE.DAT").exists())
    }

    /** Two packages the device bought, listed as the back end's software list gives them (the maintenance page's refill),
     *  each downloaded from its own row. */
    private fun downloadBoth() {
        softs += listOf("VOLVO", "SAAB").map { id ->
            val zip = ByteArrayOutputStream()
            ZipOutputStream(zip).use { out ->
                for (name in listOf("$id/V10.00/ANDROID.DEV", "$id/V10.00/DIAG.BIN")) { out.putNextEntry(ZipEntry(name)); out.write(id.toByteArray()); out.closeEntry() }
            }
            standin.server.MallStandIn.Soft(id, id, 9.0, "1").apply { link = server.saveFile("${id.lowercase()}.zip", zip.toByteArray()) }
        }
        server.mall.softs += softs
        softs.forEach { server.mall.pay(sn, it.packageId) }
        toTheSoftwareList {
            com.belrelix.welderen.df51.home.scene.messenger.CarInfoAllMessenger().input(2)
            waitFor("the software list of the back end") { listOf("VOLVO", "SAAB").all { dao.getSelectVehicleSoftInfoBySoftId(it) != null } }
        }
        waitFor("the software list") { names().size == 2 }
        for (id in listOf("VOLVO", "SAAB")) downloadFromItsRow(id)
        waitFor("both rows installed") { (list().adapter as BindingAdapter).models.orEmpty().all { (it as SoftPackageEntity).isDownload } }
    }

    /**
     * Each of two bought packages downloads from its own row: both unpack, and edit mode lists both (the
     * second row's download found the first one's task, whose progress showed on the first row, and never installed).
     */
    @Test
    fun twoBoughtPackagesDownloadEachFromItsRowAndEditModeListsBoth() {
        downloadBoth()
        assertEquals("SAAB", File(File(dao.getSelectVehicleSoftInfoBySoftId("SAAB")!!.path), "DIAG.BIN").readText())
        (controller.get().navigationScene!!.currentScene as MineDownloadSoftScene).toggleEdit(true)
        assertEquals(setOf("VOLVO", "SAAB"), names().toSet())
    }

    /** Edit, select all, delete: both packages leave the list and their folders leave the disk (the rows'
     *  entities kept the path "" after their download, so the delete removed no folder). */
    @Test
    fun selectAllDeletesBothDownloadedPackagesAndTheirFiles() {
        downloadBoth()
        val folders = listOf("VOLVO", "SAAB").map { File(dao.getSelectVehicleSoftInfoBySoftId(it)!!.path) }
        assertTrue(folders.all { it.isDirectory })
        val page = (controller.get().navigationScene!!.currentScene as MineDownloadSoftScene).binding!!
        page.ivToolbarEdit.performClick(); page.cbSelect.performClick(); page.ok.performClick()
        (ShadowDialog.getLatestDialog() as MessageDialog).findViewById<android.view.View>(DiagnoseR.id.button_1).performClick()
        waitFor("the list emptied") { names().isEmpty() }
        assertEquals(listOf<File>(), folders.filter { it.exists() })
    }

    /** The auto-diagnosis screen's software list (AutoDownloadAdapter): a package downloaded from its row
     *  and deleted by a long press leaves the disk (the row's entity kept the path "", so the delete removed nothing). */
    @Test
    fun aPackageDownloadedOnTheAutoDiagnosisScreenLeavesTheDiskWhenDeleted() {
        val zip = ByteArrayOutputStream()
        ZipOutputStream(zip).use { out -> out.putNextEntry(ZipEntry("VOLVO/V02.10/ANDROID.DEV")); out.write("dev".toByteArray()); out.closeEntry() }
        download.downloadLink = server.saveFile("volvo.zip", zip.toByteArray())
        withTheDevice { dao.insertSoftPackageEntity(download) }
        val navigation = controller.get().navigationScene!!
        navigation.push(com.evtavo.diagnosebase.ui.AutoDiagnoseFragment())
        waitFor("the auto-diagnosis screen") { (navigation.currentScene as? com.evtavo.diagnosebase.ui.AutoDiagnoseFragment)?.view != null }
        val rv = (navigation.currentScene as com.evtavo.diagnosebase.ui.AutoDiagnoseFragment).binding!!.rlSoftware
        downloadFromItsRow("VOLVO", rv)
        waitFor("the row installed") { ((rv.adapter as BindingAdapter).models!!.single() as SoftPackageEntity).isDownload }
        val folder = File(dao.getSelectVehicleSoftInfoBySoftId("VOLVO")!!.path)
        assertTrue(folder.isDirectory)
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(DiagnoseR.id.rl_item).performLongClick()
        (ShadowDialog.getLatestDialog() as MessageDialog).findViewById<android.view.View>(DiagnoseR.id.button_1).performClick()
        assertTrue(!folder.exists())
    }

    /** The auto-diagnosis list: an unpacking that ends after its row was reused for another package leaves that package
     *  as it was (it was marked downloaded, with the unpacked one's version). */
    @Test
    fun anUnpackingEndedAfterItsRowShowsAnotherPackageLeavesThatOne() {
        val other = SoftPackageEntity(softPackId = "SAAB", softName = "SAAB", sn = sn, versionDetailId = "312", versionNo = "V01.00")
        val button = com.evtavo.baisc.widget.DownloadProgressButton(controller.get()).apply { associatedObject = other }
        AutoDownloadAdapter(controller.get(), com.evtavo.diagnosebase.ui.AutoDiagnoseFragment()) {}
            .ListDownloadListener(sn + "311VOLVO", button).zipFinish(com.lzy.okgo.model.Progress())
        assertEquals(false to "", other.isDownload to other.cur_version)
    }

    /** My vehicle software: the same, on its list's row. */
    @Test
    fun anUnpackingEndedAfterItsMineRowShowsAnotherPackageLeavesThatOne() {
        val other = SoftPackageEntity(softPackId = "SAAB", softName = "SAAB", sn = sn, versionDetailId = "312", versionNo = "V01.00")
        val button = com.evtavo.baisc.widget.DownloadProgressButton(controller.get()).apply { associatedObject = other }
        MineDownloadAdapter(false, controller.get(), com.evtavo.diagnosebase.ui.AutoDiagnoseFragment()) {}
            .ListDownloadListener(sn + "311VOLVO", button).zipFinish(com.lzy.okgo.model.Progress())
        assertEquals(false to "", other.isDownload to other.cur_version)
    }

    /** The download button of the only row of [rv] (laid out). */
    private fun onlyRowsButton(rv: RecyclerView): android.widget.TextView {
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        return rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(DiagnoseR.id.tCarDownload)
    }

    /** The auto-diagnosis list: a package installed at V9.00 whose V10.00 is listed offers the upgrade (the versions were
     *  compared as text, where "V10.00" comes before "V9.00", and the row showed the package up to date). */
    @Test
    fun anInstalledPackageOffersTheUpgradeToAVersionWithMoreDigits() {
        withTheDevice { dao.insertSoftPackageEntity(download.copy(versionNo = "V10.00", isDownload = true, cur_version = "V9.00")) }
        val navigation = controller.get().navigationScene!!
        navigation.push(com.evtavo.diagnosebase.ui.AutoDiagnoseFragment())
        waitFor("the auto-diagnosis screen") { (navigation.currentScene as? com.evtavo.diagnosebase.ui.AutoDiagnoseFragment)?.view != null }
        val button = onlyRowsButton((navigation.currentScene as com.evtavo.diagnosebase.ui.AutoDiagnoseFragment).binding!!.rlSoftware)
        assertEquals(android.view.View.VISIBLE to "Upgrade", button.visibility to button.text.toString())
    }

    /** My vehicle software: the same, on its list's row. */
    @Test
    fun anInstalledPackageOffersTheUpgradeToAVersionWithMoreDigitsOnTheMineList() {
        toTheSoftwareList { dao.insertSoftPackageEntity(download.copy(versionNo = "V10.00", isDownload = true, cur_version = "V9.00")) }
        waitFor("the software list") { names().isNotEmpty() }
        val button = onlyRowsButton(list())
        assertEquals(android.view.View.VISIBLE to "Upgrade", button.visibility to button.text.toString())
    }

    /** On the auto-diagnosis screen an expired package's download button opens the software detail page, as its row
     *  does (it opened the reset tool's page). */
    @Test
    fun anExpiredPackagesDownloadButtonOpensTheSoftwareDetailPage() {
        val pages = com.evtavo.baisc.http.url.SOFTWARE_DETAIL_H5
        com.evtavo.baisc.http.url.SOFTWARE_DETAIL_H5 = "https://h5.example/software?"
        try {
            withTheDevice { dao.insertSoftPackageEntity(SoftPackageEntity(softPackId = "ROVER", parentSoftPackId = "ROVER", softName = "ROVER",
                packageSoftName = "ROVER", sn = sn, versionDetailId = "313", isPurchased = "1", freeUseEndTime = "2020-01-01 00:00:00",
                serverTime = "2026-01-01 00:00:00", versionNo = "V01.00", size = "1024")) }
            val navigation = controller.get().navigationScene!!
            navigation.push(com.evtavo.diagnosebase.ui.AutoDiagnoseFragment())
            waitFor("the auto-diagnosis screen") { (navigation.currentScene as? com.evtavo.diagnosebase.ui.AutoDiagnoseFragment)?.view != null }
            val rv = (navigation.currentScene as com.evtavo.diagnosebase.ui.AutoDiagnoseFragment).binding!!.rlSoftware
            rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
            rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(DiagnoseR.id.tCarDownload).performClick()
            waitFor("the detail page") { navigation.currentScene is com.evtavo.baisc.x5web.X5WebScene }
            val url = (navigation.currentScene as com.evtavo.baisc.x5web.X5WebScene).arguments!!.getString("bundle_key_url")!!
            assertTrue(url, url.startsWith("https://h5.example/software?sku="))
        } finally {
            com.evtavo.baisc.http.url.SOFTWARE_DETAIL_H5 = pages
        }
    }
}
