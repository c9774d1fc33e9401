/*
 * Single-method contract that callers invoke with an Android context to display that popup.
 */
package com.evtavo.baisc.api.download.service

import android.content.Context

/**
 * @describe 登录弹框
 */
interface LoginPopService {
    fun showLoginPop(context: Context)
}
