/*
 * Same GET wrapper as fetchDownLoadBin1: it requests a DownLoadBinBean and returns it as a
 * Deferred in the receiver scope.
 */
package com.evtavo.diagnosebase.ui

import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.evtavo.baisc.api.download.bean.DownLoadBinBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

fun CoroutineScope.fetchDownLoadBin2(
    path: String,
  tag: Any? = null,
    block: (UrlRequest.() -> Unit)? = null,
): Deferred<DownLoadBinBean> = Get<DownLoadBinBean>(path, tag, block)
