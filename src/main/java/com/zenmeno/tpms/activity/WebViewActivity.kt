/*
 * Displays a web page passed in through startActivityByUrl, which puts the URL and title into
 * intent extras that are read lazily. On creation it enables JavaScript, DOM storage and zoom,
 * then loads the URL if one is present. Link navigation stays inside the same WebView. Back steps
 * through the WebView history before closing the activity.
 */
package com.zenmeno.tpms.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zenmeno.tpms.R
import com.zenmeno.tpms.databinding.ActivityWebviewBinding
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.base.mvvm.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WebViewActivity : BaseActivity<ActivityWebviewBinding, BaseViewModel>() {

    companion object {

        private const val KEY_WEB_URL = "web_key_url"
        private const val TITLE = "title"

        /**
         * 通过 url 展示 web 页面
         *
         * @param url web 页面的链接地址
         */
        fun startActivityByUrl(context: Context, url: String,title:String="") {
            // The title defaults to "", so the extra is always present when started through this
            // method.
            context.startActivity(Intent(context, WebViewActivity::class.java).putExtra(KEY_WEB_URL, url).putExtra(TITLE,title))
        }
    }

    private val loadUrl: String? by lazy { intent.getStringExtra(KEY_WEB_URL) }
    private val pageTitle: String? by lazy { intent.getStringExtra(TITLE) }



    override fun getLayoutId(): Int {
        return R.layout.activity_webview
    }

    override fun initInOnCreate() {
        setDarkStatusBar()
        initWebView()
        // Calling toString on a null title would give the text "null". Titles passed through
        // startActivityByUrl are never null.
        setTitle(pageTitle.toString())
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        mBinding.webContent.settings.apply {
            builtInZoomControls = true
            loadWithOverviewMode = true
            javaScriptEnabled = true
            domStorageEnabled = true
            setAllowUniversalAccessFromFileURLs(true)
        }

        // Without a URL extra, the WebView stays empty.
        if (null != loadUrl) {
            loadWebByUrl(loadUrl!!)
        }
    }

    private fun loadWebByUrl(url: String) {
        mBinding.apply {
            webContent.run {
                webViewClient = object : WebViewClient() {
                    // The new URL is loaded into the same view and true is returned. This keeps
                    // link clicks inside this WebView instead of handing them to another app.
                    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                        url?.let {
                            view?.loadUrl(it)
                        }
                        return true
                    }
                }

                loadUrl(url)
            }
        }
    }

    /**
     * Back first walks the WebView history. It closes the activity only when there is no earlier
     * page.
     */
    override fun onBackPressed() {
        if (mBinding.webContent.canGoBack()) {
            mBinding.webContent.goBack()
        } else {
            super.onBackPressed()
        }
    }

}
