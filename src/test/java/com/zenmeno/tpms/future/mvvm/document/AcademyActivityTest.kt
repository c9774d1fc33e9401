/*
 * Drives the academy pages under Robolectric. TpmsAcademyActivity's local and online buttons start
 * AcademyActivity with an "online" extra, and its RepairDocumentationFragment lists the documents.
 * Offline, PDFs under the app's external data path in document/repair open in PdfViewActivity.
 * Online, a LocalBackEnd answers the case list and the PDF, a system property points the app's
 * host at it, and a brand row leads through DocumentActivity to WebViewActivity. The last two
 * tests call AcademyViewModel.download directly and read its result value.
 */
package com.zenmeno.tpms.future.mvvm.document

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.PathUtils
import com.zenmeno.tpms.activity.PdfViewActivity
import com.zenmeno.tpms.activity.WebViewActivity
import com.zenmeno.tpms.entity.AcademyDataBean
import com.zenmeno.tpms.net.HttpService
import com.zenmeno.tpms.viewmodel.AcademyViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.net.LocalBackEnd
import standin.net.idleUntil
import java.io.File
import java.time.Duration

/** The academy: the documents kept on the phone, listed offline and opened in the PDF viewer; online, the back end's in the web viewer. */
@RunWith(RobolectricTestRunner::class)
class AcademyActivityTest {
    /**
     * Lazy, so the path is resolved when a test first uses it rather than when the class is
     * constructed.
     */
    private val documents by lazy { File(PathUtils.getExternalAppDataPath() + "/document") }
    /**
     * Every page a test opens is added here in order, so tearDown can close them all.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        // Reversed, so the page opened last is destroyed first. The documents folder is then
        // removed so no file carries into the next test.
        controllers.reversed().forEach { it.pause().stop().destroy() }
        documents.deleteRecursively()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun aRepairDocumentOnThePhoneIsListedOfflineAndOpens() {
        // mkdirs creates repair/ before writeText makes the file; the listing matches it by file
        // name, not by content.
        val pdf = File(documents, "repair/FORD_TPMS.pdf").apply { parentFile!!.mkdirs(); writeText("%PDF-1.4") }

        val home = Robolectric.buildActivity(TpmsAcademyActivity::class.java).also { controllers += it }.setup().get()
        home.mBinding.tvLocal.performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(AcademyActivity::class.java.name, started.component?.className)
        // The default is true, so this passes only if the extra was set to false.
        assertFalse(started.getBooleanExtra("online", true))

        // Built from the captured intent so the page sees the same extras.
        val academy = Robolectric.buildActivity(AcademyActivity::class.java, started).also { controllers += it }.setup().get()
        idle()
        val page = academy.supportFragmentManager.fragments.filterIsInstance<RepairDocumentationFragment>().first()
        val list: RecyclerView = page.mBinding.rv
        // A RecyclerView has no children until it is measured and laid out; 1080 by 2400 leaves
        // room for the rows.
        list.measure(0, 0); list.layout(0, 0, 1080, 2400)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(com.zenmeno.tpms.R.id.tv_name)?.text?.toString() == pdf.name }
        row.performClick()
        val opened = shadowOf(academy).nextStartedActivity
        assertEquals(PdfViewActivity::class.java.name, opened.component?.className)
        // The viewer receives the absolute file path in the name extra.
        assertEquals(pdf.absolutePath, opened.getStringExtra("name"))
    }

    /** The row of [list] whose tv_name reads [name], or null. */
    private fun row(list: RecyclerView, name: String): View? {
        list.measure(0, 0); list.layout(0, 0, 1080, 2400)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(com.zenmeno.tpms.R.id.tv_name)?.text?.toString() == name }
    }

    /** Online: a make's repair document the back end lists, not yet on the phone, opens in the web viewer. */
    @Test
    fun anOnlineRepairDocumentOpensInTheWebViewer() {
        // The case list returns one FORD row whose file URL points back at this server, and the
        // second route serves the PDF bytes.
        val server = LocalBackEnd()
        server.on("/api/v1/case/list") {
            200 to """{"code":0,"data":{"rows":[{"car_brand_name":"FORD","file":"${server.url}/FORD_TPMS.pdf","name":"FORD_TPMS.pdf"}]}}"""
        }.on("/FORD_TPMS.pdf") { 200 to "%PDF-1.4" }.server.start()
        // The earlier value is kept so finally can restore it, or clear the property if there was
        // none.
        val host = System.getProperty("standin.host.think.user")
        System.setProperty("standin.host.think.user", server.url + "/")
        try {
            val home = Robolectric.buildActivity(TpmsAcademyActivity::class.java).also { controllers += it }.setup().get()
            home.mBinding.tvOnline.performClick()
            val academy = Robolectric.buildActivity(AcademyActivity::class.java, shadowOf(home).nextStartedActivity).also { controllers += it }.setup().get()
            val list = academy.supportFragmentManager.fragments.filterIsInstance<RepairDocumentationFragment>().first().mBinding.rv
            // The list fills only after the back end answers, so the test waits for the FORD row
            // instead of idling once.
            idleUntil { row(list, "FORD") != null }
            row(list, "FORD")!!.performClick()
            val document = Robolectric.buildActivity(DocumentActivity::class.java, shadowOf(academy).nextStartedActivity).also { controllers += it }.setup().get()
            row(document.mBinding.rv, "FORD_TPMS.pdf")!!.performClick()
            val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(document).nextStartedActivity).also { controllers += it }.setup().get()
            // The asset page is loaded with the PDF's URL as its whole query string.
            assertEquals("file:///android_asset/pdf.html?${server.url}/FORD_TPMS.pdf", shadowOf(web.mBinding.webContent).lastLoadedUrl)
            // that page is the app's: it fetches the PDF its query names and shows it (Robolectric's WebView runs no script)
            val page = web.assets.open("pdf.html").reader().readText()
            assertTrue("location.search.substring(1)" in page && "request.open(\"GET\", url)" in page)
            // the download the row starts lands on the phone (a failed one would reach the app's crash handler)
            idleUntil { File(documents, "repair/FORD_TPMS.pdf").length() > 0 }
        } finally {
            server.stop()
            if (host == null) System.clearProperty("standin.host.think.user") else System.setProperty("standin.host.think.user", host)
        }
    }

    /** A finished document download leaves no observer behind in HttpService, whose count of running downloads is then 0. */
    @Test
    fun aFinishedDownloadLeavesNoRunningDownload() {
        val server = LocalBackEnd()
        server.on("/FORD_TPMS.pdf") { 200 to "%PDF-1.4" }.server.start()
        try {
            val vm = AcademyViewModel()
            vm.download(AcademyDataBean(name = "FORD", url = "${server.url}/FORD_TPMS.pdf"))
            // result stays null until the download ends, then holds true or false.
            idleUntil { vm.result.value != null }
            assertEquals(true, vm.result.value)
            // Each finished download must drop its observer, otherwise the map would grow by one
            // per download.
            assertEquals(0, HttpService.getInstance().fileDownLoadObserverMapSize)
        } finally {
            server.stop()
        }
    }

    /** A document the back end cannot send is reported as a failed download. */
    @Test
    fun aDocumentTheBackEndCannotSendIsReportedAsFailed() {
        val server = LocalBackEnd()
        server.on("/FORD_TPMS.pdf") { 404 to "" }.server.start()
        try {
            val vm = AcademyViewModel()
            vm.download(AcademyDataBean(name = "FORD", url = "${server.url}/FORD_TPMS.pdf"))
            idleUntil { vm.result.value != null }
            // false rather than null: the failure is reported instead of left pending.
            assertEquals(false, vm.result.value)
        } finally {
            server.stop()
        }
    }
}
