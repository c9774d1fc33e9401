/*
 * Hosts a WebView taken from WebViewManager inside this scene. onViewCreated detaches that view
 * from any earlier parent, wires two JavaScript bridges, an X5WebViewClient, a progress-bar chrome
 * client and a keyboard-aware layout listener, then adds it to the container. The StateLayout's
 * loading callback starts the load of the url from the arguments, or shows the error state when
 * offline. onDestroyView undoes the wiring, blanks the page and detaches the view so that another
 * scene can attach it.
 */
package com.evtavo.baisc.x5web

import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.drake.net.utils.scopeLife
import com.drake.net.utils.scopeNetLife
import com.drake.net.utils.withMain
import com.drake.statelayout.StateLayout
import com.evtavo.baisc.R
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.toolbar.bar.CommonBtn

/**
 * H5 容器 with the title bar: the url comes under [GptWebScene.BUNDLE_KEY_URL], the title under
 * [GptWebScene.WEB_TITLE]; page events go through [X5WebViewClient].
 */
open class X5WebScene : BaseScene() {
    companion object {
        /** Moves the web view above the soft keyboard while it is shown (as GptWebScene does). */
        @JvmStatic
        fun handleGlobalLayout(decorView: View, scene: X5WebScene) {
            val rect = Rect()
            decorView.getWindowVisibleDisplayFrame(rect)
            val height = decorView.height
            // The keyboard counts as shown when the visible frame is under 80% of the decor. For
            // example, a decor of 2000 and a frame of 1200 give 0.6, so the bottom margin becomes
            // 800; a frame of 1900 gives 0.95 and a margin of 0. While the decor height is 0, the
            // margin stays 0.
            val keyboardShown = height > 0 && rect.height().toDouble() / height < 0.8
            // The cast holds only once mWebView sits in mFlWebViewContainer, a FrameLayout, so
            // this may run only after onViewCreated has added it.
            val params = scene.mWebView.layoutParams as FrameLayout.LayoutParams
            params.setMargins(0, 0, 0, if (keyboardShown) height - rect.height() else 0)
            scene.mWebView.layoutParams = params
        }
    }

    private lateinit var mProgressBar: ProgressBar
    lateinit var mWebView: WebView
    private lateinit var mFlWebViewContainer: FrameLayout
    private var mLoadUrl = ""
    internal var mCurrentLoadUrl: String? = ""
    /**
     * These internal flags and counters are reachable from the X5WebViewClient, which is handed
     * this scene.
     */
    internal var loadUrlFiled = false
    internal var mTcode = ""
    internal var needClearHistory = false
    /** Pages loaded by following links; the exit button shows after the third. */
    internal var loadCount = 0
    /**
     * Internal holders for a pending file-chooser callback and its chosen Uris.
     */
    internal var mPicCallback: ValueCallback<Array<Uri?>>? = null
    internal var mPicUris: Array<Uri?>? = null
    /**
     * Kept in a field so that onDestroyView removes the very instance that was registered.
     */
    private var onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.x5webview_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setTitle(arguments?.getString(GptWebScene.WEB_TITLE) ?: "")
        toolbar.addRightBtns(CommonBtn(com.evtavo.baseres.R.drawable.icon_close, tag = CommonBtn.EXIT))
        toolbar.setRightVisible(CommonBtn.EXIT, false)
        mProgressBar = view.findViewById(R.id.progress_bar)
        mFlWebViewContainer = view.findViewById(R.id.fl_web_container)
        // The !! throws if the manager returns null. A view can have only one parent, so the line
        // below detaches it first; otherwise addView further down would throw.
        mWebView = WebViewManager.getInstance()!!
        (mWebView.parent as? ViewGroup)?.removeView(mWebView)
        mWebView.settings.javaScriptEnabled = true
        // The same bridge class is exposed under two names, as two instances, so pages using
        // either name reach closePage, keyboardCollapse and downloadPdf.
        mWebView.addJavascriptInterface(JavascriptContactUs(), "appContactUsObject")
        mWebView.addJavascriptInterface(JavascriptContactUs(), "appJavaScriptObject")
        mWebView.webViewClient = X5WebViewClient(this)
        mWebView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(webView: WebView?, newProgress: Int) {
                mProgressBar.visibility = if (newProgress == 100) View.GONE else View.VISIBLE
                mProgressBar.progress = newProgress
            }
        }
        mFlWebViewContainer.addView(mWebView)
        val decorView = requireActivity().window.decorView
        onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { handleGlobalLayout(decorView, this) }
        decorView.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
        val stateLayout = view.findViewById<StateLayout>(R.id.state_layout)
        stateLayout.loadingLayout = com.evtavo.baseres.R.layout.layout_loading
        stateLayout.onLoading {
            // Loading needs a network connection unless the url is a local file: url. Otherwise
            // the error state is shown. The showLoading call below runs this block.
            if (NetworkUtils.isConnected() || getUrlByBundle().startsWith("file:")) reloadUrl() else stateLayout.showError()
        }
        stateLayout.showLoading()
    }

    private fun getUrlByBundle(): String {
        // The url is read from the arguments once and then cached. A missing url stays "", so each
        // call reads the arguments again.
        if (mLoadUrl.isEmpty()) mLoadUrl = arguments?.getString(GptWebScene.BUNDLE_KEY_URL) ?: ""
        return mLoadUrl
    }

    /** 重新加载url */
    fun reloadUrl() {
        // The loadUrlFiled flag is reset before the new load, and needClearHistory is raised after
        // history and cache are cleared.
        loadUrlFiled = false
        mWebView.loadUrl(getUrlByBundle())
        mWebView.clearHistory()
        mWebView.clearCache(true)
        needClearHistory = true
    }

    /** Reports a community task (Facebook 10, Instagram 11, YouTube 12) for the user's points. */
    fun addPoint(taskId: String) {
        scopeNetLife { addPointTask(taskId) }
    }

    override fun onCommonClick(res: Int, btn: CommonBtn) {
        // Only the EXIT button closes the scene here. Every other button goes to the base
        // handling.
        if (btn.tag == CommonBtn.EXIT) pop() else super.onCommonClick(res, btn)
    }

    override fun onToolbarBack() {
        // Back steps through the page history first. The isInitialized check covers a back press
        // before onViewCreated has set up the view.
        if (::mWebView.isInitialized && mWebView.canGoBack()) mWebView.goBack() else super.onToolbarBack()
    }

    override fun getSceneClassName(): String = "X5WebScene"

    inner class JavascriptContactUs {
        @JavascriptInterface
        fun closePage() {
            // WebView calls bridge methods off the main thread, so pop and the keyboard call are
            // switched to the main thread inside a lifecycle-bound scope.
            scopeLife { withMain { pop() } }
        }

        @JavascriptInterface
        fun keyboardCollapse() {
            scopeLife { withMain { KeyboardUtils.hideSoftInput(requireActivity()) } }
        }

        /** The report page's PDF download: the report of that diagnosis record saved as a PDF and previewed. */
        @JavascriptInterface
        fun downloadPdf(id: String) {
            // The work runs in a network scope tied to this scene's lifecycle.
            scopeNetLife { downloadPdfReport(id) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The activity may already be gone, so each step is null-safe.
        activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(onGlobalLayoutListener)
        if (::mWebView.isInitialized) {
            // The shared WebView drops the bridges and clients that point at this scene. It then
            // loads a blank page and leaves the container so that the next host can add it again.
            mWebView.removeJavascriptInterface("appContactUsObject")
            mWebView.removeJavascriptInterface("appJavaScriptObject")
            mWebView.webViewClient = WebViewClient()
            mWebView.webChromeClient = WebChromeClient()
            mWebView.loadUrl("about:blank")
            mWebView.clearHistory()
            mFlWebViewContainer.removeView(mWebView)
        }
        LogUtils.d("X5WebScene", "onDestroyView")
    }
}
