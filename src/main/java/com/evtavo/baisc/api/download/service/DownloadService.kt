package com.evtavo.baisc.api.download.service

/**
 * @description 下载服务
 */
interface DownloadService {
    /**
     * 暂停所有下载
     */
    fun pauseAll()
    /**
     * 删除下载任务
     */
    fun deleteDownloadTask(taskKey:String)
}
