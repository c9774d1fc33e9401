/*
 * Forwards the user's SSL-error dialog choice to the WebView's SslErrorHandler: OK proceeds with
 * the load, cancel aborts it, and a null handler makes both a no-op.
 */
package com.evtavo.baisc.x5web

import android.webkit.SslErrorHandler
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.lxj.xpopup.core.BasePopupView

/**
 * SSL错误处理动作监听器
 * 处理SSL证书验证错误的用户选择
 */
class SslErrorActionListener(private val handler: SslErrorHandler?) : OnActionListener() {

    override fun onCancel() {
        // 用户取消，取消SSL连接
        super.onCancel()
        handler?.cancel()
    }

    override fun onOk(v: BasePopupView) {
        // 用户确认，继续使用不安全连接
        super.onOk(v)
        handler?.proceed()
    }
}
