/*
 * Watches a file download but reports only its success, by posting true to downloadFinish. Start,
 * progress, failure and error events are ignored.
 */
package com.zenmeno.tpms.viewmodel

import com.evtavo.baseres.handle.ExceptionHandle
import com.evtavo.baseres.net.FileDownLoadObserver

import java.io.File

class SendFixCommandObserver(
    private val model: SendCommandViewModel,
) : FileDownLoadObserver<File>() {

    override fun onDownLoadFail(throwable: Throwable?) {
    }

    override fun onDownLoadProgress(now: Long, total: Long) {
    }

    override fun onDownLoadStart() {
    }

    override fun onDownLoadSuccess(t: File?) {
        model.downloadFinish.postValue(true)
    }

    override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {
    }
}
