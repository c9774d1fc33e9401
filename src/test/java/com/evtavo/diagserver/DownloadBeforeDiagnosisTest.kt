package com.evtavo.diagserver

import android.os.Bundle
import android.os.Environment
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import com.belrelix.welderen.df51.mine.scene.ProfileHost
import com.blankj.utilcode.util.SPUtils
import com.evtavo.DiagMainScene
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.DeviceListEntity
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.PathUtils
import com.evtavo.diagnosebase.DiagEnterLogic
import com.evtavo.diagnosebase.database.HistoryDao
import com.evtavo.diagnosebase.utils.getDIAGNOSTICPath
import com.xiaojinzi.component.impl.Router
import com.evtavo.diagserver.ui.DownloadSoftScene
import com.belrelix.welderen.basic.manager.DeviceScanManager
import com.lzy.okserver.DownloadManagerEx
import com.lzy.okserver.OkDownload
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.wiget.LoadDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import standin.engine.Engine
import standin.server.BackEndStandIn
import standin.server.LoggedIn.waitFor
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import com.evtavo.tt.diagnosebases.R as DiagnoseR

@RunWith(RobolectricTestRunner::class)
class DownloadBeforeDiagnosisTest {
    private val server = BackEndStandIn.shared
    private lateinit var controller: ActivityController<ProfileHost>
    private val sn = "988800009377"
    private val volvo = SoftPackageEntity(softPackId = "VOLVO", parentSoftPackId = "VOLVO", softName = "VOLVO", packageSoftName = "VOLVO",
        sn = sn, versionDetailId = "311", isPurchased = "1", freeUseEndTime = "0", versionNo = "V02.10", size = "2048", languageList = "EN")

    @Before
    fun start() {
        // the session's end counts the diagnosis (statistics work)
        try { WorkManager.initialize(app(), Configuration.Builder().build()) } catch (e: IllegalStateException) { }
        forgetHistoryDatabase()
        server.useForApp()
        controller = Robolectric.buildActivity(ProfileHost::class.java).setup()
    }

    @After
    fun end() {
        if (OkDownload.getInstance().hasTask(volvo.sn + volvo.versionDetailId)) DownloadManagerEx.getTask(volvo).remove()
        controller.pause().stop().destroy()
        LoadDialog.dismiss(null)
        DeviceScanManager.unlock()
        DiagnoseConstants.deviceReconnect = false
        DiagnoseConstants.driviceConnStatus = false
        DiagEnterLogic.isDiaging = false
        SPUtils.getInstance().remove("serialNo")
        SPUtils.getInstance().remove("real_serialNo")
        SPUtils.getInstance().remove("sn_default_device")
        kotlinx.coroutines.runBlocking { EvtaVoDBManager.db.carDeviceListDao.deleteAllSerialEntity() }
        EvtaVoDBManager.db.softPackageDao.deleteUserVehicleBySn()
        CarIconUtils.getInstance().notifyAllDevice()
        forgetHistoryDatabase()
    }

    /** HistoryDao keeps the database it opened first for the JVM: each test's files are elsewhere, so it opens anew. */
    private fun forgetHistoryDatabase() =
        HistoryDao::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)

    /**
     * A diagnosis started on a bought package that is not on the phone asks to download it; agreed, the
     * download screen (d.download) fetches the package the stand-in serves and unpacks it, closes, and the diagnosis
     * starts again on the unpacked package.
     */
    @Test
    fun aPackageNotOnThePhoneDownloadsBeforeTheDiagnosis() {
        val zip = ByteArrayOutputStream()
        ZipOutputStream(zip).use { out ->
            for ((name, text) in listOf("VOLVO/V02.10/ANDROID.DEV" to "dev",
                    "VOLVO/V02.10/vehicle.json" to """{"name":"Volvo","systems":[{"name":"Engine"}]}""")) {
                out.putNextEntry(ZipEntry(name)); out.write(text.toByteArray()); out.closeEntry()
            }
        }
        volvo.downloadLink = server.saveFile("volvo.zip", zip.toByteArray())
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(PathUtils.sDCardPath, 1_000_000, 500_000, 500_000)
        EvtaVoDBManager.db.carDeviceListDao.insertSerialEntity(DeviceListEntity(deviceSn = sn, realDeviceSn = sn))
        CarIconUtils.getInstance().notifyAllDevice()
        CarIconUtils.getInstance().checkDefaultSn(sn)
        EvtaVoDBManager.db.softPackageDao.insertSoftPackageEntity(volvo)
        Engine.bind()

        // the restarted session would search the phone's Bluetooth for the adapter: a scan whose end (a connect request to
        // the serial number) outlives the test and upsets the adapter link of later tests; the app locks it as here
        // while it repairs an adapter
        DeviceScanManager.lockAndUnsearch()
        val navigation = controller.get().navigationScene!!
        navigation.push(DiagMainScene::class.java, Bundle().apply {
            putString("sn", sn); putString("softPId", "VOLVO"); putString("softName", "VOLVO"); putString("lan", "EN")
        })
        waitFor("the download question") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<Button>(DiagnoseR.id.button_1).performClick()
        waitFor("the download screen") { navigation.currentScene is DownloadSoftScene }

        // unpacked, the scene closes and the diagnosis starts again on the package's folder: with no adapter linked it
        // waits for the user's adapter (searched by its serial number) before the licence check and the engine
        waitFor("the diagnosis started again") { navigation.currentScene is DiagMainScene && LoadDialog.isShowing() }
        val soft = EvtaVoDBManager.db.softPackageDao.getSelectVehicleSoftInfoBySoftId("VOLVO")!!
        assertTrue(soft.isDownload)
        assertEquals("V02.10", File(soft.path).name)
        assertTrue(File(soft.path, "vehicle.json").isFile)
        assertEquals(soft.path, DiagnoseConstants.DIAGNOSE_LIB_PATH)
    }

    /**
     * A record's quick entry in the diagnosis history opens the diagnosis of the record's software on
     * the user's device (SoftStateInterface.enterDiagHistory); a software not on the phone is offered for download first.
     */
    @Test
    fun aHistoryRecordsQuickEntryOpensTheDiagnosisOfItsSoftware() {
        EvtaVoDBManager.db.carDeviceListDao.insertSerialEntity(DeviceListEntity(deviceSn = sn, realDeviceSn = sn))
        CarIconUtils.getInstance().notifyAllDevice()
        CarIconUtils.getInstance().checkDefaultSn(sn)
        SPUtils.getInstance().put("serialNo", sn)
        // a record as the engine writes it in the history database
        SQLiteDatabase.openOrCreateDatabase(File(getDIAGNOSTICPath(), "historydata/history.db").apply { parentFile!!.mkdirs() }, null).use { db ->
            db.execSQL("CREATE TABLE IF NOT EXISTS vehicle_info (vehicleId TEXT PRIMARY KEY, sn TEXT, vehicleUID TEXT, vin TEXT," +
                " menuPath TEXT, timeStamp TEXT, charSet TEXT, sys_number INTEGER, numDTC TEXT)")
            db.execSQL("CREATE TABLE IF NOT EXISTS history_dtc (vehicleId TEXT, systemName TEXT, dtc TEXT, description TEXT, status TEXT)")
            if (db.version == 0) db.version = 1
            db.execSQL("INSERT INTO vehicle_info VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                arrayOf("r1", sn, "VOLVO", "YV1AS982181234567", "Volvo", "2026.12-16 08:00:00", "UTF-8", 1, "0"))
        }

        val navigation = controller.get().navigationScene!!
        val history = Router.withScene("d.container").navigate()!!.apply {
            arguments = Bundle().apply { putString("page", "d.history") }
        }
        navigation.push(history)
        lateinit var rows: List<View>
        // looked up while waiting: a state layout showing "loading" may hold the list out of the page
        waitFor("the record listed") {
            val records = history.requireView().findViewById<RecyclerView>(DiagnoseR.id.rv_main) ?: return@waitFor false
            records.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            records.layout(0, 0, 1080, 1920)
            rows = (0 until records.childCount).map { records.getChildAt(it) }
            rows.size == 2
        }
        rows[1].findViewById<View>(DiagnoseR.id.iv_quick_access).performClick()

        waitFor("the diagnosis of the record's software") { navigation.currentScene is DiagMainScene }
        val args = navigation.currentScene!!.requireArguments()
        assertEquals(listOf(sn, "VOLVO"), listOf(args.getString("sn"), args.getString("softPId")))
        waitFor("the download question") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(app().getString(DiagnoseR.string.diag_vinscan_download_tip, "Volvo"), // the software's name (string VOLVO)
            ShadowDialog.getLatestDialog().findViewById<TextView>(DiagnoseR.id.message).text.toString())
    }

    private fun app() = ApplicationProvider.getApplicationContext<android.app.Application>()
}
