/*
 * Drives a web page shown in X5WebScene, keeping no state of its own: every callback reads or
 * writes fields on that scene. Page start and finish record the current URL. onReceivedError
 * raises scene.loadUrlFiled for two network failures, and onPageFinished reads that flag to switch
 * the StateLayout to an error view with retry, or to the content. onPageFinished also looks for
 * two result markers in the finished URL and posts a result Bundle through the navigation scene.
 * Intercepted links are counted and tagged with points, and Facebook links are handed to an
 * external activity.
 */
package com.evtavo.baisc.x5web

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi

import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.LogUtils
import com.bytedance.scene.ktx.requireNavigationScene
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.drake.statelayout.StateLayout
import com.evtavo.baisc.R

class X5WebViewClient(
    private val scene: X5WebScene
) : WebViewClient() {

    /**
     * Clears the back stack once per request: the scene sets needClearHistory, the next history
     * update wipes the history and lowers the flag, so later navigations keep their history.
     */
    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        if (scene.needClearHistory) {
            view?.clearHistory()
            scene.needClearHistory = false
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        url?.let {
            LogUtils.e("X5WebScene", "onPageFinished: $it")
        }
        scene.mCurrentLoadUrl = url
        val stateLayout = scene.findViewById<StateLayout>(R.id.state_layout)
        stateLayout?.run {
            // loadUrlFiled is raised by onReceivedError. When it is true, the error layout is
            // installed and its retry calls scene.reloadUrl(); otherwise the page content is
            // shown.
            if (scene.loadUrlFiled) {
                setErrorLayout(com.evtavo.baseres.R.layout.layout_error)
                onError { scene.reloadUrl() }
                showError()
            } else {
                showContent()
            }
        }
        // The code is cut out between "msg=" and "&channel". For ...tcode&msg=AB12&channel=web,
        // the first split's second part is "AB12&channel=web" and the second split's first part is
        // "AB12". The code is copied to the clipboard and returned with tCodePaySuccess.
        if (url != null && url.contains("tcode&msg")) {
            val s1 = url.split("msg=".toRegex()).dropLastWhile { it.isEmpty() }[1]
            val split = s1.split("&channel".toRegex()).dropLastWhile { it.isEmpty() }
            scene.mTcode = split[0]
            ClipboardUtils.copyText(scene.mTcode)
            val bundle = Bundle()
            bundle.putBoolean("tCodePaySuccess", true)
            bundle.putString("tcode", scene.mTcode)
            // Any exception from reaching the navigation scene or setting the result is printed
            // and not rethrown, so the page stays open.
            try {
                scene.requireNavigationScene().setResult(scene, bundle)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (url != null && url.contains("pay_success")) {
            val bundle = Bundle()
            bundle.putBoolean("creditCarPaySuccess", true)
            try {
                scene.requireNavigationScene().setResult(scene, bundle)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        scene.mCurrentLoadUrl = url
        LogUtils.e("X5WebScene", "url: " + (url == "about:blank") + " p1 :" + url)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // Only these two descriptions mark the load as failed. Other errors leave the flag as it
        // was, so onPageFinished can still show content.
        if (error?.description == "net::ERR_TIMED_OUT" ||
            error?.description == "net::ERR_NAME_NOT_RESOLVED"
        ) {
            scene.loadUrlFiled = true
        }
    }

    override fun onReceivedLoginRequest(view: WebView?, realm: String?, account: String?, args: String?) {
        super.onReceivedLoginRequest(view, realm, account, args)
        LogUtils.e("X5WebScene", "onReceivedLoginRequest:")
    }

    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?
    ) {
        // The pending request's handler goes to SslErrorActionListener, which is attached as the
        // dialog's action listener. super is not called, so the default cancel is not applied
        // here.
        val sslErrorDialog: CenterCustomDialog =
            CenterCustomDialog(scene.requireActivity()).setMsg(
                com.evtavo.baseres.R.string.ssl_error_accept
            ).setTitle(com.evtavo.baseres.R.string.safety_warnings)
                .setOk(com.evtavo.baseres.R.string.comfirm)
                .setOnActionListener(SslErrorActionListener(handler))
        scene.showXpopup(sslErrorDialog, false)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        LogUtils.e("X5WebScene", "shouldOverrideUrlLoading: " + request?.url)
        // loadCount grows on every intercepted navigation. From the third one on, the toolbar's
        // right item 1002 is made visible.
        scene.loadCount++
        if (scene.loadCount > 2) {
            scene.toolbar.setRightVisible(1002, true)
        }
        // When request is null, url.toString() yields "null", so no host check matches and the
        // generic branch runs.
        val url = request?.url
        if (url.toString().contains("www.instagram.com")) {
            scene.addPoint("11")
        } else if (url.toString().contains("m.youtube.com")) {
            scene.addPoint("12")
        }
        // Facebook links open in an external ACTION_VIEW activity and return true, so the WebView
        // does not load them. If scene.activity is null, nothing is started.
        return if (url.toString().contains("m.facebook.com")
            || url.toString().contains("www.facebook.com")
        ) {
            scene.addPoint("10")
            val uri = Uri.parse(url.toString())
            val intent = Intent(Intent.ACTION_VIEW, uri)
            scene.activity?.startActivity(intent)
            true
        } else {
            // On Android O and later, returning false lets the WebView load the URL itself. On
            // older versions the URL is loaded by hand and true is returned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return false
            }
            view?.loadUrl(request?.url.toString())
            true
        }
    }
}
