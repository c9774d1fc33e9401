package com.evtavo.baisc.x5web

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.Scene
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.base.core.scene.BaseSceneActivity
import com.evtavo.baisc.utils.startWebForUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import standin.net.LocalBackEnd
import standin.net.idleUntil
import java.io.File
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

class WebStartScene : Scene() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View =
        FrameLayout(requireSceneContext())
}

class WebHost : BaseSceneActivity() {
    override fun getHomeSceneClass(): Class<out Scene> = WebStartScene::class.java
    override fun supportRestore() = false
}

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class X5WebSceneTest {
    private val opened = ArrayList<org.robolectric.android.controller.ActivityController<*>>()

    /** The web scenes and their downloads end with their host. */
    @After
    fun closeTheHosts() = opened.forEach { it.pause().stop().destroy() }

    /** startWebForUrl pushes the web scene, which loads the page with the account's parameters and shows the title. */
    @Test
    fun startWebForUrlLoadsThePageWithTheAccountParameters() {
        SPUtils.getInstance().put("access_token", "tok42")
        SPUtils.getInstance().put("user_id", "7")
        val host = Robolectric.buildActivity(WebHost::class.java).setup().also { opened += it }.get()
        shadowOf(Looper.getMainLooper()).idle()

        host.navigationScene!!.currentScene!!.startWebForUrl("https://h5.example/help", sn = "98897", title = "Help")
        shadowOf(Looper.getMainLooper()).idle()

        val web = host.navigationScene!!.currentScene as X5WebScene
        val url = shadowOf(web.mWebView).lastLoadedUrl
        assertTrue(url, url.startsWith("https://h5.example/help?serialNo=98897&sn=98897&lang="))
        assertTrue(url, url.contains("&token=tok42&") && url.contains("&user_id=7&"))
        // the page loaded (the web view reports it finished), the loading state gives way to the page in its container
        shadowOf(web.mWebView).webViewClient.onPageFinished(web.mWebView, url)
        assertEquals(web.mWebView.parent, web.findViewById<FrameLayout>(com.evtavo.baisc.R.id.fl_web_container))
    }

    /** A closed page leaves neither its script bridges nor its client on the app's shared web view. */
    @Test
    fun aClosedPageLeavesNoBridgeOnTheSharedWebView() {
        val host = Robolectric.buildActivity(WebHost::class.java).setup().also { opened += it }.get()
        host.navigationScene!!.currentScene!!.startWebForUrl("https://h5.example/help", sn = "98897", title = "Help")
        shadowOf(Looper.getMainLooper()).idle()
        val web = host.navigationScene!!.currentScene as X5WebScene

        // the page's script closes it through the bridge
        val page = shadowOf(web.mWebView).getJavascriptInterface("appContactUsObject")
        page.javaClass.getMethod("closePage").invoke(page)
        idleUntil { host.navigationScene!!.currentScene is WebStartScene }

        assertEquals(null, shadowOf(web.mWebView).getJavascriptInterface("appJavaScriptObject"))
        assertTrue(shadowOf(web.mWebView).webViewClient !is X5WebViewClient)
    }

    /** The report page's PDF download makes the report the back end holds into a PDF in the PDF
     *  folder and shows it in the preview. */
    @Test
    fun aReportIsMadeIntoAPdfAndPreviewed() {
        val report = """{"report_id":"R77","report_name":"Scan","report_type":"FAULT_CODE","vin":"WVWZZZ1JZXW000001",
            "brand":"VW","model":"Golf","year":"2019","sn":"98897","report_time":"2026-12-15 10:00:00","data_json":"{}"}"""
        val server = LocalBackEnd().on("/Home/EvtaVo/getReportInfo/") { 200 to """{"code":0,"data":$report}""" }.start("/Home/")
        try {
            val host = Robolectric.buildActivity(WebHost::class.java).setup().also { opened += it }.get()
            host.navigationScene!!.currentScene!!.startWebForUrl("https://h5.example/report", sn = "98897", title = "Report")
            shadowOf(Looper.getMainLooper()).idle()
            val web = host.navigationScene!!.currentScene as X5WebScene

            // the report page's PDF download: its script calls the app's appJavaScriptObject (Robolectric's WebView runs none)
            val page = shadowOf(web.mWebView).getJavascriptInterface("appJavaScriptObject")
            page.javaClass.getMethod("downloadPdf", String::class.java).invoke(page, "77")
            idleUntil(20000) { host.navigationScene!!.currentScene is PreviewPdfScene }

            val path = (host.navigationScene!!.currentScene as PreviewPdfScene).arguments!!.getString("path")!!
            assertTrue(path, File(path).name.contains("R77"))
            assertEquals("%PDF", String(File(path).readBytes().copyOf(4)))
        } finally {
            server.stop()
        }
    }
}
