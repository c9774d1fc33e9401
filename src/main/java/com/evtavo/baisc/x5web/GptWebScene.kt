/*
 * Hosts a web page inside a navigation scene and turns certain page events into scene results.
 * onViewCreated builds the WebView, installs a keyboard-aware layout listener and shows the
 * loading state, whose callback calls reloadUrl to start the first load. The WebViewClient tracks
 * the current URL, switches the state layout between content and error, and watches finished URLs
 * for payment markers; when one is seen it sets a result Bundle and pops the scene. The
 * loadUrlFiled and needClearHistory flags are shared between the reload path and the client
 * callbacks. goBack, onToolbarBack and onDestroyView decide how back presses and teardown treat
 * the WebView's history and attachment.
 */
package com.evtavo.baisc.x5web

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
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

import androidx.annotation.RequiresApi

import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.bytedance.scene.ktx.navigationScene
import com.bytedance.scene.ktx.requireNavigationScene
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.drake.net.utils.scopeLife
import com.drake.net.utils.withMain
import com.drake.statelayout.StateLayout
import com.luck.picture.lib.utils.DensityUtil
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.R
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.lang.LangManager
import com.evtavo.baisc.utils.showLoading

/**
 * H5 容器
 */
private const val TAG = "X5WebScene"
/**
 * Open so that subclasses can override onChooseFile; the default implementation does nothing.
 */
open class GptWebScene : BaseScene() {
    companion object {
        //bundle 中url key
        const val BUNDLE_KEY_URL = "bundle_key_url"

        /**tcode支付结果返回 */
       const val isTCodePaySuccess: String = "tCodePaySuccess"

        /**信用卡支付结果返回 */
        const val isCreditCarPaySuccess: String = "creditCarPaySuccess"
        /**
         * Bundle key for the code taken from the payment URL; it is set next to the
         * isTCodePaySuccess flag.
         */
        const val TCODE: String = "tcode"

        const val WEB_TITLE: String = "web_title"
    }


    /**
     * While true, back presses run the page's closeImg() script instead of navigating, both in
     * goBack and in onToolbarBack.
     */
    internal var isOpenImage: Boolean = false
    private lateinit var mProgressBar: ProgressBar

    //webview
    private lateinit var mWebView : WebView


    //加载url的地址
    private var mLoadUrl = ""

    //当前url
    internal var mCurrentLoadUrl: String? = ""


    private lateinit var stateLayout: StateLayout

    private lateinit var mFlWebViewContainer: FrameLayout


    //加载url时发生了异常
    internal var loadUrlFiled = false

    //tcode
    internal var mTcode = ""

    //根view
    lateinit var rootView: ViewGroup

    /**
     * Kept in a field because onDestroyView must remove the exact same listener instance from the
     * decor view's observer.
     */
    private lateinit var onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

    //重新加载后需要清除历史记录
    internal var needClearHistory = false




    @SuppressLint("InflateParams")
    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with a null parent; the scene framework attaches the returned view.
        rootView = inflater.inflate(R.layout.x5webview_layout, null, false) as ViewGroup
        return rootView
    }


    override fun onVisibleChanged(visible: Boolean) {
        super.onVisibleChanged(visible)
        if (visible) {
            // Runs again on every return to visibility, so the background and status bar style are
            // restored after another scene changes them.
            noun(ColorDrawable(Color.parseColor("#F2F2F2")))
            setAppearanceLightStatusBars(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mProgressBar = rootView.findViewById(R.id.progress_bar)
        mFlWebViewContainer = rootView.findViewById(R.id.fl_web_container)
        stateLayout = rootView.findViewById(R.id.state_layout)
        // Must run after the three findViewById calls, because initWebView adds the WebView into
        // mFlWebViewContainer.
        mWebView = initWebView(mFlWebViewContainer)

        val decorView = activity?.window?.decorView!!
        //软键盘弹出时调整webview底部边距
        onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            decorView.getWindowVisibleDisplayFrame(rect)
            val visibleHeight = rect.bottom - rect.top
            val height = decorView.height
            // The keyboard counts as shown when less than 80% of the decor height is visible.
            // Example: height 2000, visible frame 1200 gives 0.6, so it is shown, and heightDiff
            // is 2000 - 1200 = 800.
            val keyboardShown = visibleHeight.toDouble() / height < 0.8
            val heightDiff = height - rect.height()
            if (keyboardShown) {
                if (heightDiff > 0) {
                    val params = mWebView.layoutParams as FrameLayout.LayoutParams
                    // The bottom margin is the navigation bar height plus heightDiff minus 100 px.
                    // With a 120 px bar and the 800 above, that gives a margin of 820.
                    params.setMargins(
                        0, 0, 0,
                        DensityUtil.getNavigationBarHeight(requireActivity()) + heightDiff - 100
                    )
                    mWebView.layoutParams = params
                }
            } else {
                val params = mWebView.layoutParams as FrameLayout.LayoutParams
                params.setMargins(0, 0, 0, 0)
                mWebView.layoutParams = params
            }
        }

        val observer = decorView.viewTreeObserver
        observer.addOnGlobalLayoutListener(onGlobalLayoutListener)
        // This block must be registered before showLoading below, because the loading callback is
        // what calls reloadOnLoading and loads the page.
        stateLayout.onLoading {
            reloadOnLoading(this, it)
        }
        stateLayout.showLoading()
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Forces hardware acceleration on the whole host window, not only on this scene.
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
    }


    private fun initWebView(frameLayout: FrameLayout): WebView {
        // The initial URL decides which WebView WebViewManager supplies: one for IM pages, another
        // for all other pages.
        val isIm = isImUrl(getUrlByBundle() ?: "")
         mWebView = if (isIm) WebViewManager.getImWebView() else WebViewManager.getInstance()!!
        // The supplied WebView may still be attached to a FrameLayout. A view can have only one
        // parent, so it is detached before addView below.
        if (mWebView.parent != null) {
            val parent = mWebView.parent
            if (parent is FrameLayout) {
                parent.removeView(mWebView)
            }
        }
        initWebChromeClient(mWebView)
        initWebClient(mWebView)
        frameLayout.addView(mWebView)
        LogUtils.e(
            TAG,
            "buildWebView: 创建webview"
        )
        return mWebView
    }


    /**
     * Caches the URL in mLoadUrl. A value already set through setUrl takes priority over the
     * arguments. With no arguments the method returns null, and mLoadUrl stays empty so the next
     * call reads the arguments again.
     */
    private fun getUrlByBundle(): String? {
        if (mLoadUrl.isNotEmpty()) {
            return mLoadUrl
        }
        val bundle = arguments
        val url = bundle?.getString(BUNDLE_KEY_URL, "")
        mLoadUrl = url ?: ""
        return url
    }


    private fun initWebClient(mWebView: WebView) {
        LogUtils.e(TAG, "initWebClient: ${mWebView.settings.userAgentString}")
        //开启JavaScriptEnabled
        mWebView.settings.javaScriptEnabled = true

        //注入html 内调用的方法
        mWebView.addJavascriptInterface(JavascriptContactUs(), "appContactUsObject")
        // The same bridge object type is exposed under two JavaScript names, so pages can call
        // closePage and keyboardCollapse through either name.
        mWebView.addJavascriptInterface(JavascriptContactUs(), "appJavaScriptObject")
        //自定义userAgent
        val oldUserAgent = mWebView.settings.userAgentString
        // Appends ";en-us" to the current user agent string. Each time initWebClient runs on a
        // WebView whose user agent already carries the suffix, it is appended again.
        val newUseAgent = "$oldUserAgent;en-us"
        mWebView.settings.userAgentString = newUseAgent
        mWebView.webViewClient = object : WebViewClient() {
            /**
             * 需要时清除历史记录
             */
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                Log.e("WebScene", "doUpdateVisitedHistory")
                // The flag is consumed on the first history update after it is set, so only the
                // history at that point is cleared.
                if (needClearHistory) {
                    view?.clearHistory()
                    needClearHistory = false
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (null!=url){
                    LogUtils.e(TAG, "onPageFinished: $url")
                }
                mCurrentLoadUrl = url
                // The layout is looked up by id here and the null result is checked, because this
                // callback can fire after the scene's view has been torn down.
                val x5WebSceneStateLayout = findViewById<StateLayout>(R.id.state_layout)
                if (x5WebSceneStateLayout != null) {
                    // loadUrlFiled is set only in onReceivedError and cleared only in reloadUrl.
                    // Once an error is seen, every later finished page shows the error layout
                    // until a reload runs.
                    if (loadUrlFiled) {
                        x5WebSceneStateLayout.setErrorLayout(com.evtavo.baseres.R.layout.layout_error)
                        x5WebSceneStateLayout.onError {
                            reloadOnError(this, it)
                        }
                        x5WebSceneStateLayout.showError()
                    } else {
                        x5WebSceneStateLayout.showContent()
                    }
                }
                //接收tcode并返回tcode
                if (url!=null && url.contains("tcode&msg")) {
                    // Takes the text between "msg=" and "&channel". Example:
                    // "...tcode&msg=AB12&channel=web" splits on "msg=" into "AB12&channel=web",
                    // then on "&channel" into "AB12".
                    mTcode = url.split("msg=").dropLastWhile { it.isEmpty() }
                        .toTypedArray()[1].split("&channel").dropLastWhile { it.isEmpty() }
                        .toTypedArray()[0]
                    // The code is copied to the clipboard and also returned to the previous scene
                    // under TCODE.
                    ClipboardUtils.copyText(mTcode)
                    val bundle = Bundle()
                    bundle.putBoolean(isTCodePaySuccess, true)
                    bundle.putString(TCODE, mTcode)
                    try {
                        // Exceptions from setResult or pop are only printed, so the page stays
                        // open if navigation fails.
                        requireNavigationScene().setResult(this@GptWebScene, bundle)
                        requireNavigationScene().pop()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (url!=null && url.contains("pay_success")) {
                    //信用卡支付结果，并返回支付结果即可
                    val bundle = Bundle()
                    bundle.putBoolean(isCreditCarPaySuccess, true)
                    try {
                        requireNavigationScene().setResult(this@GptWebScene, bundle)
                        requireNavigationScene().pop()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // mCurrentLoadUrl is set here when a load starts and again in onPageFinished;
                // isFirstLoadUrl reads it to decide how back presses behave.
                mCurrentLoadUrl = url
                LogUtils.e(TAG, "url: " + (url == "about:blank") + " p1 :" + url)
            }

            @RequiresApi(Build.VERSION_CODES.M)
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                //超时或域名解析失败时标记加载失败
                if (error?.description == "net::ERR_TIMED_OUT" || error?.description == "net::ERR_NAME_NOT_RESOLVED") {
                    loadUrlFiled = true
                }
            }

            override fun onReceivedLoginRequest(
                view: WebView?,
                realm: String?,
                account: String?,
                args: String?
            ) {
                super.onReceivedLoginRequest(view, realm, account, args)
                LogUtils.e(TAG, "onReceivedLoginRequest:")
            }

            // This is the String overload. Below Android O it loads every navigation in this same
            // WebView and reports it as handled; on O and later it returns false so the WebView
            // loads the URL itself.
            override fun shouldOverrideUrlLoading(
                webView: WebView?,
                url: String?
            ): Boolean {
                LogUtils.e(TAG, "shouldOverrideUrlLoading: $url")
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    if (null!=url && null!=webView){
                        webView.loadUrl(url)
                    }
                    return true
                }
                return false
            }

            override fun onReceivedSslError(
                webView: WebView?, handler: SslErrorHandler?,
                sslError: SslError?
            ) {
                // The SSL error is held until the user chooses. The dialog's confirm action calls
                // proceed, and its cancel action calls cancel.
                showXpopup(
                    CenterCustomDialog(requireActivity())
                        .setMsg(com.evtavo.baseres.R.string.ssl_error_accept)
                        .setTitle(com.evtavo.baseres.R.string.safety_warnings)
                        .setOk(com.evtavo.baseres.R.string.comfirm)
                        .setOnActionListener(object : OnActionListener() {
                            override fun onCancel() {
                                super.onCancel()
                                if (null!=handler){
                                    handler.cancel()
                                }
                            }

                            override fun onOk(v: BasePopupView) {
                                super.onOk(v)
                                if (null!=handler){
                                    handler.proceed()
                                }
                            }
                        }), false)
            }
        }

    }

    /**
     * 初始化webChromeClient
     *
     * @param webView
     */
    private fun initWebChromeClient(webView: WebView) {
        LogUtils.e(TAG, "initWebChromeClient")
        webView.webChromeClient = object : WebChromeClient() {

            override fun onHideCustomView() {
                super.onHideCustomView()
                hideLoading()
            }

            override fun onProgressChanged(webView: WebView?, newProgress: Int) {
                super.onProgressChanged(webView, newProgress)
                // The progress bar is hidden only at exactly 100; every other value shows it with
                // that progress.
                if (newProgress == 100) {
                    mProgressBar.visibility = View.GONE
                } else {
                    mProgressBar.visibility = View.VISIBLE
                    mProgressBar.progress = newProgress
                }
            }

            override fun onShowCustomView(
                view: View?,
                callback: WebChromeClient.CustomViewCallback
            ) {
                super.onShowCustomView(view, callback)
                // The loading indicator shown here is hidden again in onHideCustomView.
                showLoading()
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: WebChromeClient.FileChooserParams?
            ): Boolean {
                LogUtils.e(TAG, "openFileChooser: 5.0+")
                // Returning true tells the WebView that the app owns filePathCallback; the file
                // choice is left to onChooseFile.
                onChooseFile(filePathCallback)
                return true
            }
        }
    }

    inner class JavascriptContactUs {
        @JavascriptInterface
        fun closePage() {
            scopeLife {
                withMain {
                    pop()
                }
            }
        }

        @JavascriptInterface
        fun keyboardCollapse() {
            scopeLife {
                withMain {
                    KeyboardUtils.hideSoftInput(requireActivity())
                }
            }
        }
    }

    /**
     * 选择文件
     * @param uploadMsg
     */
    open fun onChooseFile(uploadMsg: ValueCallback<Array<Uri>>?) {

    }


    /**
     * Checked in order: go back in web history unless the current page is a start page; otherwise
     * close an open image; otherwise pop the scene. Before the WebView exists, the call only logs.
     */
    fun goBack() {
        if (::mWebView.isInitialized) {
            val canGoBack = mWebView.canGoBack()
            val firstLoadUrl = isFirstLoadUrl()

            if (canGoBack && !firstLoadUrl) {
                mWebView.goBack()
            } else if (isOpenImage) {  //点击按钮 退出图片
                mWebView.post { mWebView.loadUrl("javascript:closeImg()") }

            } else {
                requireNavigationScene().pop()
            }
        } else {
            LogUtils.e(
                TAG,
                "goBack: Web view is not init"
            )
        }
    }

    /**
     * The current URL counts as a start page when it equals one of two fixed URLs; the second one
     * ends with the current LangManager language. On these pages back leaves the scene even if web
     * history exists.
     */
    private fun isFirstLoadUrl(): Boolean {
        val isIgg =
            "http://studymachine.app-host.example/#/diagnosticstudy?lang=en-us" == mCurrentLoadUrl
        val isCrapCode =
            "https://h5.web-host.example/equipment/all?sn=98897&lang=" + LangManager.getLanguage() == mCurrentLoadUrl
        return isIgg || isCrapCode
    }




    /**
     * Matched by URL prefix. Both WebView selection and teardown in onDestroyView depend on this
     * check.
     */
    private fun isImUrl(url: String): Boolean {
        return url.startsWith("https://h5.app-host.example/serviceIm/")
    }

    /**
     * Must be called before the view is created to affect the first load, since getUrlByBundle
     * returns mLoadUrl whenever it is not empty.
     */
    fun setUrl(url: String) {
        this.mLoadUrl = url
    }

    override fun isShowToolbar(): Boolean {
        return false
    }

    /**
     * The toolbar back skips web history: it either closes an open image or clears history and
     * pops the scene.
     */
    override fun onToolbarBack() {
        if (isOpenImage) {
            closeImageFromToolbar()
        } else {
            mWebView.clearHistory()
            navigationScene?.pop()
        }
    }

    private fun closeImageFromToolbar() {
        mWebView.post { mWebView.loadUrl("javascript:closeImg()") }

    }

    override fun getSceneClassName(): String {
        return "GptWebScene"
    }

    /**
     * 重新加载url
     */
    fun reloadUrl() {
        // The error flag is reset before loading so that the next onPageFinished can show content.
        loadUrlFiled = false
        mWebView.loadUrl(getUrlByBundle() ?: "")
        mWebView.clearHistory()
        //清空缓存
        mWebView.clearCache(true)
        // loadUrl returns before the new page enters history, so the clearHistory above cannot
        // remove the old entries. This flag makes doUpdateVisitedHistory clear history once more
        // after the new page commits.
        needClearHistory = true
    }


    override fun onDestroyView() {
        super.onDestroyView()
        activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(
            onGlobalLayoutListener
        )
        // An IM WebView is only detached, keeping its page. Any other WebView is first blanked,
        // its history and cache cleared, and stepped back once per history entry before it is
        // detached.
        if (isImUrl(getUrlByBundle() ?: "")) {
            mFlWebViewContainer.removeView(mWebView)
        } else {
            if (::mWebView.isInitialized) {
                needClearHistory = true
                mWebView.loadUrl("about:blank")
                mWebView.clearHistory()
                mWebView.clearCache(true)
                val mWebBackForwardList = mWebView.copyBackForwardList()!!
                val listSize = mWebBackForwardList.size
                for (i in 0 until listSize) {
                    mWebView.goBack()
                }
                mFlWebViewContainer.removeView(mWebView)
            }
        }
        // Both kinds of WebView lose their JavaScript bridges and callbacks here, so later events
        // are not delivered to this destroyed scene.
        if (::mWebView.isInitialized) {
            mWebView.removeJavascriptInterface("appContactUsObject")
            mWebView.removeJavascriptInterface("appJavaScriptObject")
            mWebView.webViewClient = WebViewClient()
            mWebView.webChromeClient = null
        }

    }


    private fun reloadOnError(view: View, any: Any?) {
        reloadUrl()
    }

    /**
     * When offline, only file: URLs are loaded; any other URL shows the error layout, whose
     * callback in onPageFinished also calls reloadUrl.
     */
    private fun reloadOnLoading(view: View, any: Any?) {
        if (NetworkUtils.isConnected()) {
            reloadUrl()

        } else {
            if (getUrlByBundle()?.startsWith("file:")==true) {
                reloadUrl()
            } else {
                stateLayout.showError()
            }
        }
    }
}
