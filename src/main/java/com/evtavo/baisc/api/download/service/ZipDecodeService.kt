/*
 * Contract for unzipping the archive at a path, given a version, name, serial and an isDelete
 * flag, with the outcome reported through a ZipListener.
 */
package com.evtavo.baisc.api.download.service

import com.evtavo.baisc.api.download.listener.ZipListener

/**
 * @brief:      解压软件
 */
interface ZipDecodeService {
    fun unzip(version: String, name: String, sn: String, path: String, isDelete: Boolean,
        zipListener: ZipListener
    )
}
