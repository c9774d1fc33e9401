/*
 * Deletes downloaded car software packages and everything tied to them, then reports back. For
 * each entry in the message, it deletes the package's folder on disk, its car logo rows and the
 * download task for the matching software row. The deletions run on the IO dispatcher inside a
 * scopeLife coroutine, so sendResult is reached only after every item has been handled.
 */
package com.evtavo.baisc.eventmodel

import androidx.lifecycle.scopeLife
import com.drake.net.utils.withIO
import com.evtavo.baisc.api.download.service.DownloadService
import com.evtavo.baisc.base.mvvm.common.MviDispatcher
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.utils.FileUtils
import com.xiaojinzi.component.impl.service.ServiceManager
import java.io.File

class SettingSoftwareClearMessenger : MviDispatcher<SettingSoftClearMessage>() {
    override fun onHandle(intent: SettingSoftClearMessage) {
        super.onHandle(intent)
        delSoft(intent)
    }

    fun delSoft(intent: SettingSoftClearMessage) {
        scopeLife {
            //耗时操作：删除车型文件，刷新数据，删除下载任务...
            withIO {
                // clearSofts must be non-null. A null list throws before anything is deleted, and
                // no result is sent. An empty list deletes nothing but still sends the result.
                intent.clearSofts!!.forEach { item ->
                    val file = File(item.softwarePath)
                    // The whole folder that holds the software file is removed. For example, a
                    // path of a/b/soft.bin deletes a/b.
                    FileUtils.deleteDirectory(file.parentFile)
                    EvtaVoDBManager.db.carLogoDao.deleteCarLogoEntity(item)
                    EvtaVoDBManager.db.carLogoDao.deleteAllCarLogoEntityBySnAndParentId(
                        item.serialNo,
                        item.softPackageId
                    )
                    // The download task is deleted only when a software row exists for this
                    // package id and a DownloadService is registered.
                    EvtaVoDBManager.db.carSoftwareDao.selectBySoftPackageId(item.softPackageId)
                        ?.let { carSoftware ->
                            ServiceManager.get(DownloadService::class)?.deleteDownloadTask(carSoftware.tag)
                        }
                }
            }
            sendResult(intent)
        }
    }
}
