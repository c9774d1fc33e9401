package com.belrelix.welderen.basic.manager

import android.os.Environment
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.evtavo.baisc.entity.LicenseNewBean
import com.evtavo.baisc.utils.PathUtils
import com.lzy.okgo.model.Progress
import com.lzy.okserver.DownloadManagerEx
import com.lzy.okserver.download.DownloadListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowStatFs
import standin.net.LocalBackEnd
import standin.net.collect
import standin.net.idleUntil
import standin.server.BackEndStandIn
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The diagnostic-licence download asks the licence servers (stand-ins that always refuse); nothing is granted. */
@RunWith(RobolectricTestRunner::class)
class LicenseDownloadTest {
    private val server = BackEndStandIn.shared
    private val packages = LocalBackEnd()
    private val events = mutableListOf<String>()
    private val sn = "985690000077"

    @After
    fun tearDown() {
        packages.stop()
        server.licence.asked.clear()
        EvtaVoDBManager.db.softPackageDao.getSelectVehicleSoftInfoBySoftId("BENZ")?.let { DownloadManagerEx.getTask(it).remove() }
    }

    private val listener = object : DownloadListener("licence") {
        override fun onStart(progress: Progress) {}
        override fun onProgress(progress: Progress) {}
        override fun onError(progress: Progress) { events += "error" }
        override fun onFinish(file: File, progress: Progress) {}
        override fun onRemove(progress: Progress) {}
        override fun startUnZip(progress: Progress) {}
        override fun startProgress(progress: Progress, step: Int, total: Int) {}
        override fun zipFail(progress: Progress) { events += "zipFail" }
        override fun zipFinish(progress: Progress) { events += "zipFinish" }
    }

    /** A vehicle package fetched as the software lists' download button does: once unpacked, its licence and D-licence
     *  are asked for; the licence servers refuse, so no licence file is written, and the package is still downloaded. */
    @Test
    fun aDownloadedPackageAsksForItsLicenceAndIsGrantedNone() {
        val zip = ByteArrayOutputStream()
        // the layout the unpacking reads: the version folder holds ANDROID.DEV (without it LICENSE.DAT went to the file system's root)
        ZipOutputStream(zip).use { out ->
            for (name in listOf("BENZ/V02.00/ANDROID.DEV", "BENZ/V02.00/DIAG.BIN")) { out.putNextEntry(ZipEntry(name)); out.write("diag".toByteArray()); out.closeEntry() }
        }
        packages.on("/benz.zip") { 200 to zip.toByteArray() }.server.start()
        val entity = SoftPackageEntity().apply {
            this.sn = this@LicenseDownloadTest.sn; versionDetailId = "90"; versionNo = "V02.00"; parentSoftPackId = "BENZ"
            softPackId = "BENZ"; softName = "BENZ"; downloadLink = packages.url + "/benz.zip"
        }
        EvtaVoDBManager.db.softPackageDao.insertSoftPackageEntity(entity)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(PathUtils.sDCardPath, 1_000_000, 500_000, 500_000)

        DownloadManagerEx.downSoft(entity, listener)
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end && events.none { it.startsWith("zip") }) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
        assertEquals(listOf("zipFinish"), events)

        // the licences are asked for on the unpacking thread while it waits: wait for both asks
        idleUntil(10_000) { server.licence.asked.map { it.path }.toSet().size >= 2 }
        val asked = server.licence.asked
        assertEquals(setOf("api/api/encryptInfo/getAppTcNewDiagLicence", "api/api/encryptInfo/v1/getDLicence"), asked.map { it.path }.toSet())
        assertEquals(sn, asked.first { it.path.endsWith("getDLicence") }.str("dc_sn"))
        val licence = File(PathUtils.getDiagLicensePath(sn, "BENZ", "V02.00"))
        for (name in listOf("LICENSE.DAT", "lx", "d")) assertFalse(name, File(licence, name).exists())
        assertTrue(EvtaVoDBManager.db.softPackageDao.getSelectVehicleSoftInfoBySoftId("BENZ")!!.isDownload)
    }

    /** The refusal reaches the diagnosis start (DiagInterceptor observes the manager) as a finished attempt with a
     *  failing code, for the licence and the D-licence alike: the start shows its licence error and goes no further. */
    @Test
    fun theRefusalIsReportedAsAFailedLicence() {
        val manager = LicenseManager()
        val results = mutableListOf<Any>()
        collect(manager, results)
        val path = File(PathUtils.getDiagLicensePath(sn, "AUDI", "V01.00")).path
        manager.input(LicenseMessageBean(sn, "AUDI", path, "V01.00", "V01.00", true))
        manager.input(DLicenseMessageBean(sn, "AUDI", path, "V01.00", "V01.00"))
        idleUntil(10_000) { results.size >= 2 }

        assertEquals(2, results.size)
        for (result in results.map { it as LicenseNewBean }) {
            assertEquals(3, result.state)
            assertTrue(result.code != 0)
            assertTrue(result.data.isNullOrEmpty() && result.dLicense.isNullOrEmpty())
        }
        val asked = server.licence.asked
        assertTrue(asked.any { it.path == "api/api/encryptInfo/getAppTcNewDiagLicence" })
        assertTrue(asked.any { it.path == "api/api/encryptInfo/v1/getDLicence" && it.str("dc_sn") == sn })
    }
}
