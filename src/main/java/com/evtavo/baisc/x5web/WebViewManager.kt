/*
 * Keeps two process-wide WebView instances that are created lazily from the application context
 * and share one set of settings. getInstance and getImWebView each build their view on first call
 * under the class lock and then return the same object. prepareLoad can create both ahead of time
 * when the calling thread's message queue goes idle. The calling thread needs a Looper, since the
 * idle handler runs on that thread.
 */
package com.evtavo.baisc.x5web

import android.annotation.SuppressLint
import android.os.Looper
import android.webkit.WebSettings
import android.webkit.WebView
import com.evtavo.baisc.BaseApplication

class WebViewManager private constructor() {

    companion object {

        private const val TAG = "WebViewManager"

        /**
         * Two independent views; the private constructor means only these companion members are
         * used.
         */
        private var mImWebView: WebView? = null
        private var mInstance: WebView? = null


        /**
         * Enables JavaScript, DOM storage and the database API, and fits wide pages to the screen
         * via wide viewport plus overview mode. File access is allowed, but scripts in file URLs
         * cannot reach other files or origins. A text zoom of 100 keeps text from scaling with the
         * system font size.
         */
        private fun initWebViewSetting(imWebView: WebView) {
            val settings = imWebView.settings
            settings.javaScriptEnabled = true
            settings.setSupportZoom(false)
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.builtInZoomControls = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.domStorageEnabled = true//设置适应Html5 重点是这个设置
            settings.databaseEnabled = true
            settings.allowFileAccess = true
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            settings.setGeolocationEnabled(true)
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            settings.setSupportMultipleWindows(true)
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            settings.setAllowUniversalAccessFromFileURLs(false)
            settings.setAllowFileAccessFromFileURLs(false)
            settings.textZoom = 100
        }


        @SuppressLint("SetJavaScriptEnabled")
        fun getImWebView(): WebView {
            // The outer check skips the lock once the view exists; the inner check stops a second
            // thread that passed the outer check from creating another view.
            if (null == mImWebView) {
                synchronized(WebViewManager::class) {
                    if (null == mImWebView) {
                        mImWebView = WebView(BaseApplication.mContext.applicationContext)
                        mImWebView?.apply {
                            initWebViewSetting(this)
                        }
                    }
                }
            }
            return mImWebView!!
        }

        /**
         * Same lazy creation as getImWebView, but it returns a nullable type to callers.
         */
        fun getInstance(): WebView? {
            if (null == mInstance) {
                synchronized(WebViewManager::class) {
                    if (null == mInstance) {
                        mInstance = WebView(BaseApplication.mContext.applicationContext)
                        mInstance?.run {
                            initWebViewSetting(this)
                        }
                    }
                }
            }
            return mInstance
        }

        fun prepareLoad() {
            // create both web views once the main thread is idle; run only once
            Looper.myQueue().addIdleHandler {
                // A view that already exists is just returned, so an early call elsewhere is not
                // duplicated.
                getInstance()
                getImWebView()
                false
            }
        }
    }
}
