/*
 * Shows a diagnostic report in a WebView that loads a page bundled in the app's assets and passes
 * report data to it through a JavaScript bridge. The arguments choose the data. A "thinkobd"
 * string is handed over unchanged; otherwise a serialized ThinkReportWithVehicleBean under
 * "thinkreport" is flattened to JSON by getThinkReportString. onViewCreated builds the WebView,
 * and the StateLayout loading callback then calls reloadUrl; onPageFinished switches the layout to
 * content. The share button runs expandAll() in the page, captures the whole document into a PNG
 * in the external "share" folder and offers it through a chooser, while the sharing flag blocks
 * overlapping shares until saveReport2Image's finally block clears it.
 */
package com.belrelix.welderen.df51.service.scene

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.bytedance.scene.ktx.navigationScene
import com.renvenix.diagnosemodule.wiget.LoadDialog
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.belrelix.welderen.df51.service.R
import com.drake.net.utils.scopeNetLife
import com.drake.net.utils.withMain
import com.drake.statelayout.StateLayout
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.db.entity.ThinkReportWithVehicleBean
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.toolbar.bar.CommonBtn
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.SceneAnno

import org.json.JSONException
import org.json.JSONObject

import java.io.File
import java.io.FileOutputStream

/**
 * thinkobd 不为空，打开thinkobd的加载相关内容，否则加载thinkreport
 */
@SceneAnno("m.OfflineReportScene")
open class OfflineReportScene : BaseScene(){
    /**
     * Assigned by initWebView during onViewCreated; onDestroyView checks isInitialized because the
     * view can be destroyed before that assignment happened.
     */
    private lateinit var mWebView: WebView
    lateinit var rootView: ViewGroup

    private var mLoadUrl: String = ""

    /**
     * thinkreport报告
     */
    private var mReportBean: ThinkReportWithVehicleBean? = null

    /**
     * thinkobd报告
     */
    private var mOBDReport: String? = null
    /**
     * These three views are bound in onViewCreated from rootView and must not be touched before
     * that.
     */
    private lateinit var mProgressBar: ProgressBar
    private lateinit var mFlWebViewContainer: FrameLayout
    private lateinit var stateLayout: StateLayout
    /**
     * Set by reloadUrl and onDestroyView and consumed once by doUpdateVisitedHistory, so history
     * is cleared again after the new page has registered, not only before the asynchronous load
     * commits.
     */
    private var needClearHistory = false
    /**
     * Stays true from the share click until saveReport2Image's finally block, across the
     * asynchronous expandAll() and capture.
     */
    private var sharing: Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The flag is set on the whole activity window, not just this scene's views.
        super.onActivityCreated(savedInstanceState)
        //开启硬件加速
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
    }

    @SuppressLint("InflateParams")
    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View? {
        // Inflated without a parent; the scene framework attaches the returned view, and the cast
        // is needed because rootView is typed ViewGroup.
        rootView = inflater.inflate(R.layout.scene_offline_report, null, false) as ViewGroup

        return rootView
    }

    override fun onCommonClick(res: Int, btn: CommonBtn) {
        // Tag 1013 matches the share button added in onViewCreated; every other toolbar button
        // falls through to super.
        if (btn.tag == 1013) {
            logEvent("report_share_click")
            // Debouncing only filters rapid taps, so the sharing check inside is still needed
            // while an earlier capture is running.
            ClickUtils.applyGlobalDebouncing(btn.view) {
                if (sharing) return@applyGlobalDebouncing
                sharing = true

                scopeNetLife{
                    withMain { 
                        showLoading()
                    }
                }

                // The capture runs in the evaluateJavascript callback, which fires after
                // expandAll() returns, so collapsed sections are open in the image.
                mWebView.post { mWebView.evaluateJavascript("expandAll()") { saveReport2Image() } }
            }

        } else {
            super.onCommonClick(res, btn)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LoadDialog.dismiss(requireActivity())
        super.onViewCreated(view, savedInstanceState)
        // Requires arguments to be present: with no bundle the !! throws a NullPointerException.
        if (arguments?.getBoolean(
                "need_fix_android_bug_5497",
                false
            )!!
        ) {
            KeyboardUtils.fixAndroidBug5497(requireActivity())
        }
        mProgressBar = rootView.findViewById(R.id.progress_bar)
        mFlWebViewContainer = rootView.findViewById(R.id.fl_web_container)
        stateLayout = rootView.findViewById(R.id.state_layout)

        // Must run before any page loads, because the JavaScript bridge getter reads mReportBean
        // and mOBDReport.
        getThinkReportByBundle()
        val title = arguments?.getString(WEB_TITLE, "")
        // Tag 1013 is what onCommonClick checks to start sharing.
        toolbar.addRightBtns(
            CommonBtn(
                com.evtavo.baseres.R.drawable.ic_share,
                tag = 1013
            )
        )
        if (!TextUtils.isEmpty(title))
            toolbar.setTitle(title)

        /**重写web逻辑 */
        WebView.enableSlowWholeDocumentDraw()
        // initWebView always returns the created WebView, so the !! does not throw here.
        mWebView = initWebView(mFlWebViewContainer)!!

        // Offline with a non-file URL shows the error state; because getUrl returns a file URL,
        // offline and online both end in reloadUrl, e.g. airplane mode still loads the asset page.
        stateLayout.onLoading {
            if (!NetworkUtils.isConnected()) {
                val url = getUrl()
                if (url == null || !url.startsWith("file:")) {
                    stateLayout.showError()
                } else {
                    reloadUrl()
                }
            } else
                reloadUrl()
        }

        // Triggers the onLoading callback registered above, which starts the first page load.
        stateLayout.showLoading()
    }

    override fun getSceneClassName(): String = "OfflineReportScene"

    /**
     * "thinkobd" takes precedence; without it, the bundle must hold "thinkreport", or the cast of
     * the missing value throws.
     */
    private fun getThinkReportByBundle() {
        val bundle = arguments
        if (bundle != null) {
            if(bundle!!.containsKey("thinkobd")){
                mOBDReport = bundle!!.getString("thinkobd")
            }else {
                mReportBean = bundle!!.getSerializable("thinkreport") as ThinkReportWithVehicleBean
            }
        }
    }


    /**
     * One instance of this class is registered under each of two names in initWebView, so the page
     * can call getContactUsInfo() on either object.
     */
    inner class JavascriptContactUs {
        @get:JavascriptInterface
        @get:Throws(JSONException::class)
        val contactUsInfo: String
            /**
             * @return 报告详情
             */
            get() {
                // The report bean wins if both are set, and both null yields an empty string;
                // getThinkReportByBundle sets only one of them.
                if(mReportBean != null){
                    return getThinkReportString(mReportBean)
                }else if(mOBDReport != null){
                    return mOBDReport!!
                }
                return ""
            }
    }

    @Throws(JSONException::class)
    fun getThinkReportString(reportWithVehicleBean: ThinkReportWithVehicleBean?): String {
        // A null argument returns this empty string unchanged.
        var dataJSON = ""
        if (reportWithVehicleBean != null) {
            val reportBean = reportWithVehicleBean.report
            val `object` = JSONObject()
            // accumulate on a new object acts like put for these distinct keys, and a null value
            // leaves its key out; userId is always the fixed "123456".
            `object`.accumulate("userId", "123456")
            `object`.accumulate("reportTime", reportBean.reportTime)
            `object`.accumulate("reportType", reportBean.report_type)
            `object`.accumulate("sn", reportBean.device_sn)
            `object`.accumulate("repairState", reportBean.repairState)
            `object`.accumulate("softPackageId", reportBean.softPackageId)
            `object`.accumulate("version", reportBean.version)
            `object`.accumulate("customer", reportBean.customer)
            `object`.accumulate("tester", reportBean.tester)
            `object`.accumulate("vin", reportBean.vin)
            `object`.accumulate("brand", reportBean.car_brand)
            `object`.accumulate("model", reportBean.car_style)
            `object`.accumulate("year", reportBean.car_year)
            `object`.accumulate("plate", reportBean.plate)
            `object`.accumulate("mileage", reportBean.mileage)
            `object`.accumulate("mileUnit", reportBean.mileUnit)
            `object`.accumulate("dataJson", reportBean.dataJson)
            `object`.accumulate("dataVersion", reportBean.dataVersion)
            dataJSON = `object`.toString()
        }
        return dataJSON
    }

    private fun initWebView(container: FrameLayout): WebView? {

        mWebView = WebView(requireActivity())
        mWebView.capturePicture()
        val vg = mWebView.parent
        vg?.let {
            if (vg is FrameLayout) {
                vg.removeView(mWebView)
            }
        }
        // Both clients are installed before the view is added to the container and before anything
        // is loaded.
        initWebChromeClient(mWebView)
        initWebClient(mWebView)
        container.addView(mWebView)
        LogUtils.e(TAG, "buildWebView: 创建webview")
        return mWebView
    }

    private fun initWebChromeClient(webView: WebView) {
        LogUtils.e(TAG, "initWebChromeClient")

        webView.webChromeClient = object : WebChromeClient() {

            override fun onHideCustomView() {
                super.onHideCustomView()
                hideLoading()
            }

            override fun onProgressChanged(
                webView: WebView,
                newProgress: Int,
            ) {
                super.onProgressChanged(webView, newProgress)
                // The bar is hidden only at exactly 100; every other value shows it with that
                // progress.
                if (newProgress == 100) {
                    mProgressBar.visibility = View.GONE
                } else {
                    mProgressBar.visibility = View.VISIBLE
                    mProgressBar.progress = newProgress
                }
            }

            override fun onShowCustomView(
                view: View?,
                callback: CustomViewCallback,
            ) {
                super.onShowCustomView(view, callback)

                // Paired with onHideCustomView, which hides the same loading overlay.
                showLoading()
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?,
            ): Boolean {
                // Returning true tells WebView the callback is handled here, so an override of
                // onChooseFile is expected to deliver a result to filePathCallback.
                LogUtils.e(TAG, "openFileChooser: 5.0+")
                onChooseFile(filePathCallback)
                return true
            }
        }
    }

    /**
     * 子类覆盖此方法
     */
    open fun onChooseFile(filePathCallback: ValueCallback<Array<Uri>>?) {}
    private fun initWebClient(webView: WebView) {
        // Two separate bridge instances are exposed; JavaScript is enabled and ";en-us" appended
        // to the user agent before any load, so the first page already sees both.
        LogUtils.e(TAG, "initWebClient: " + webView.settings.userAgentString)
        //用Javascript调用Java代码
        webView.addJavascriptInterface(JavascriptContactUs(), "appContactUsObject")
        webView.addJavascriptInterface(JavascriptContactUs(), "appJavaScriptObject")
        webView.settings.javaScriptEnabled = true
        //设置代理信息
        webView.settings.userAgentString = webView.settings.userAgentString + ";en-us"
        webView.webViewClient = object : WebViewClient() {

            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                Log.e("xlc","doUpdateVisitedHistory")
                // Clears the history once after a reload or teardown has registered its new entry,
                // leaving only the current page.
                if (needClearHistory){
                    view?.clearHistory()
                    needClearHistory = false
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                url?.let { LogUtils.e(TAG, "onPageFinished: $it") }
                // Looks the layout up by id rather than using the field, and shows content for
                // every finished page, about:blank included.
                findViewById<StateLayout>(R.id.state_layout)?.showContent()
            }

            override fun onPageStarted(
                view: WebView?,
                url: String?,
                favicon: Bitmap?,
            ) {
                super.onPageStarted(view, url, favicon)
                LogUtils.e(TAG,
                    "url: " + (url == "about:blank") + " p1 :" + url)
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?,
            ) {
                super.onReceivedError(view, request, error)
            }

            override fun onReceivedLoginRequest(
                view: WebView?,
                realm: String?,
                account: String?,
                args: String?,
            ) {
                super.onReceivedLoginRequest(view, realm, account, args)
                LogUtils.e(TAG, "onReceivedLoginRequest:")
            }

            //ssl证书校验错误
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // The load waits on the dialog: Cancel calls handler.cancel() and the confirm
                // button calls handler.proceed().
                showXpopup(
                    CenterCustomDialog(requireActivity())
                        .setMsg(com.evtavo.baseres.R.string.ssl_error_accept)
                        .setTitle(com.evtavo.baseres.R.string.safety_warnings)
                        .setOk(com.evtavo.baseres.R.string.comfirm)
                        .setOnActionListener(object :
                            OnActionListener() {
                            override fun onCancel() {
                                super.onCancel()
                                handler?.cancel()
                            }

                            override fun onOk(v: BasePopupView) {
                                super.onOk(v)
                                handler?.proceed()
                            }
                        }),
                    false
                )
            }

            /*
             * 不写默认用第三方浏览器打开网页
             */
            override fun shouldOverrideUrlLoading(
                webview: WebView?,
                url: String?,
            ): Boolean {
                LogUtils.e(TAG, "shouldOverrideUrlLoading: $url")
                // Below API 26 the URL is loaded into this same WebView and the event consumed;
                // from 26 on, returning false lets the WebView load it itself, so navigation stays
                // in the view either way.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    if (url != null && webview != null) webview.loadUrl(url)
                    return true
                }
                return false
            }
        }
    }

    override fun onToolbarBack() {
        // History is cleared before popping, so the back stack of pages is not kept.
        mWebView.clearHistory()
        navigationScene?.pop()
    }

    private fun reloadUrl() {
        val url: String? = getUrl()
        // Caches and history are cleared after starting the load, and needClearHistory makes
        // doUpdateVisitedHistory clear once more after this page registers.
        mWebView.loadUrl(url ?: "")
        mWebView.clearHistory()
        mWebView.clearCache(true)
        needClearHistory = true
    }

    private fun getUrl(): String? {
        // Always the same bundled asset page; the report data reaches it only through the
        // JavaScript bridge.
        return "file:////android_asset/fault_code/index.html"
    }

    /***
     * 将html转换为图片分享
     */
    fun saveReport2Image() {
        try {
        val sharePath = requireActivity().getExternalFilesDir("share")
        val imgPath = sharePath?.absolutePath + "/report.png"
        val picture = mWebView.capturePicture()
        // The picture spans the whole document because enableSlowWholeDocumentDraw was called; a
        // zero-sized picture makes createBitmap throw, which the catch below turns into a toast.
        val bitmap = Bitmap.createBitmap(picture.width, picture.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        picture.draw(canvas)
        val f = File(imgPath)
        // An old report.png is deleted so each share writes a fresh file.
        if (f.exists()) {
            f.delete()
        }
            val fos: FileOutputStream
            fos = FileOutputStream(f.absoluteFile)

            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.close()

            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.type = "image/png"
            sendIntent.putExtra(Intent.EXTRA_STREAM, getUri(File(imgPath)))
            // Lets the receiving app read the content URI that getUri returns.
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            requireActivity().startActivity(Intent.createChooser(sendIntent, "Share"))


        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure in capture, writing or starting the chooser ends here.
            Toast.makeText(applicationContext, "Sharing failed", Toast.LENGTH_SHORT)
                .show()
        } finally {
            // Runs on success and failure, so a new share is always possible and the loading
            // overlay is always hidden.
            sharing = false
            scopeNetLife{
                withMain {
                    hideLoading()
                }
            }
        }
    }

    open fun getUri(file: File): Uri? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 a FileProvider URI is built with the application package name as
            // authority, so a provider with that authority must cover the external "share" folder;
            // older versions use a plain file URI.
            FileProvider.getUriForFile(requireActivity(), Component.getApplication().packageName, file)
        } else {
            Uri.fromFile(file)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Teardown order: load about:blank, clear history and cache, step back once per entry,
        // remove the view from its container, then destroy it.
        if(this::mWebView.isInitialized){
            // Makes doUpdateVisitedHistory clear history once more when about:blank registers.
            needClearHistory = true
            mWebView.loadUrl("about:blank")
            mWebView.clearHistory()
            mWebView.clearCache(true)

            val webBackForwardList = mWebView.copyBackForwardList()
            repeat(webBackForwardList!!.size){
                mWebView.goBack()
            }

            mFlWebViewContainer.removeView(mWebView)
            mWebView.destroy()
        }
    }


    /**
     * js 调用方法传递数据
     *
     * @param methodName js方法名
     * @param param      传递的数据
     */
    open fun loadStaticData(methodName: String, param: String?) {
        if (mWebView == null) return
        // An empty methodName returns without loading; otherwise param is passed through
        // JSONObject.quote, which escapes quotes and backslashes so it reaches the page as a
        // single string argument.
        if (TextUtils.isEmpty(methodName)) return
        // For example, ("show", "abc") loads javascript:show("abc") and ("show", null) loads
        // javascript:show().
        mWebView.loadUrl(
            "javascript:" + methodName + "(" +
                    (if (param == null) "" else JSONObject.quote(param)) +
                    ")"
        )
    }

    companion object {
        /**
         * Argument key read in onViewCreated; a missing or empty title leaves the toolbar title
         * unchanged.
         */
        const val WEB_TITLE = "web_title"
        private const val TAG = "OfflineReportScene"
    }
}
