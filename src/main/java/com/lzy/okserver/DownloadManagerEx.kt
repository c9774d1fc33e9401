/*
 * Starts, resumes, pauses or restarts the download of a software package through OkDownload. Each
 * task is keyed by the package's sn joined with its versionDetailId. If a task already exists, its
 * request is refreshed from the current download link and its status code decides the action.
 * Otherwise a new task is built with the zip folder, file name and metadata, then saved and
 * started.
 */
package com.lzy.okserver

import com.lzy.okgo.exception.OkGoException
import com.lzy.okserver.download.DownloadListener
import com.lzy.okserver.download.DownloadTask
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.evtavo.baisc.utils.PathUtils

object DownloadManagerEx {

    fun downSoft(carIcon: SoftPackageEntity, listener: DownloadListener?) {
        // The key sn + versionDetailId must match the tag given to OkDownload.request below, or
        // existing tasks are never found.
        if (hasTask(carIcon)) {
            val task = getTask(carIcon)
            if (task.progress == null) return
            // Rebuilds the request from the package's current downloadLink before any resume, so
            // an existing task uses the latest link.
            task.progress.request = OkDownload.getRequest(carIcon.downloadLink)
            when (task.progress.status) {
                0, 4 -> {
                    val error = task.progress.exception
                    // An OkGoException restarts the task from scratch; no error or any other error
                    // resumes it with start().
                    if (null != error && error is OkGoException) {
                        task.restart()
                    } else {
                        task.start()
                    }
                }
                3 -> {
                    task.start()
                    return
                }
                2, 1 -> {
                    task.pause()
                    return
                }
                9 -> {
                    task.save().restart()
                    return
                }
                6, 7, 8 -> {
                    task.save().restart()
                    return
                }
            }
        }

        // If getRequest gives null, the let block is skipped and no task is created.
        val request = OkDownload.getRequest(carIcon.downloadLink)
        request?.let {
            OkDownload.request(carIcon.sn + carIcon.versionDetailId, it)
                .folder(PathUtils.getDownloadZipPath())
                .fileName(PathUtils.getDownloadFileName(carIcon))
                .sn(carIcon.sn)
                .needUnzip(true)
                .version(carIcon.versionNo)
                .softPackId(carIcon.parentSoftPackId)
                .extra1(carIcon.sn)
                .extra2(carIcon)
                .register(listener)
                .save()
                .start()
        }
    }

    /** 获取下载软件的任务  */
    fun getTask(bean: SoftPackageEntity): DownloadTask {
        return OkDownload.getInstance().getTask((bean.sn + bean.versionDetailId))
    }

    /** 是否已经有该车型的下载任务  */
    fun hasTask(carIcon: SoftPackageEntity): Boolean {
        return OkDownload.getInstance().hasTask(carIcon.sn + carIcon.versionDetailId)
    }
}
