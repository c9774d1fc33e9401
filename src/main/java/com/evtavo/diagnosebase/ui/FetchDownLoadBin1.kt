/*
 * Starts a GET request in the receiver scope and returns the deferred DownLoadBinBean result.
 */
package com.evtavo.diagnosebase.ui

import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.evtavo.baisc.api.download.bean.DownLoadBinBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * Arguments pass unchanged to Get, and block configures the request.
 */
fun CoroutineScope.fetchDownLoadBin1(
    path: String,
  tag: Any? = null,
    block: (UrlRequest.() -> Unit)? = null,
): Deferred<DownLoadBinBean> = Get<DownLoadBinBean>(path, tag, block)
