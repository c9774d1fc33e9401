/*
 * Deletes the software entries carried in a message on an IO thread, then sends the same message
 * back as the result. Type 1004 entries go to firmware deletion, type 1003 entries are kept, and
 * any other type removes its car logo rows, local file and download task, but only if an icon
 * record for its serial number and package ID exists.
 */
package com.evtavo.baisc.eventmodel

import androidx.lifecycle.scopeLife
import com.blankj.utilcode.util.FileUtils
import com.drake.net.utils.withIO
import com.evtavo.baisc.api.download.service.DownloadService
import com.evtavo.baisc.api.download.utils.FirmwareUtils
import com.evtavo.baisc.base.mvvm.common.MviDispatcher
import com.evtavo.baisc.db.EvtaVoDBManager
import com.xiaojinzi.component.impl.service.ServiceManager

class DiagnoseSoftDelMessenger: MviDispatcher<DiagnoseSoftDelMessage>() {
    private fun delSoft(intent: DiagnoseSoftDelMessage){
        scopeLife {
            withIO {
                // softs must be non-null; the !! throws otherwise, before any entry is deleted.
                for (bean in intent.softs!!) {
                    if (bean.softType == 1004) {
                        //如果是固件，删除按照固件删除
                        FirmwareUtils.deleteFirmware(bean.softPackageID)
                        continue
                    }
                    // 类型1003的软件不删除
                    if(bean.softType != 1003) {
                        val carLogoDao = EvtaVoDBManager.db.carLogoDao
                        // Read before the deletes below, so the file path is still known
                        // afterwards.
                        val carIconEntity = carLogoDao.getCarIconBySoftId(bean.serialNo, bean.softPackageID)
                        if (carIconEntity != null) {
                            //删除数据库数据
                            EvtaVoDBManager.db.carLogoDao.deleteAllCarLogoEntityBySnAndPid(
                                bean.serialNo, bean.softPackageID
                            )
                            // Also removes rows whose parent ID is this package ID.
                            EvtaVoDBManager.db.carLogoDao.deleteAllCarLogoEntityBySnAndParentId(
                                bean.serialNo, bean.softPackageID
                            )
                            //删除本地数据
                            FileUtils.delete(carIconEntity.softwarePath)
                            val downloadService = ServiceManager.get(DownloadService::class)
                            if(downloadService != null) {
                                downloadService.deleteDownloadTask(bean.tag)
                            }
                        }
                    }
                }
            }
            // Runs after withIO returns, so the result follows all deletions.
            sendResult(intent)
        }
    }

    override fun onHandle(intent: DiagnoseSoftDelMessage) {
        super.onHandle(intent)
        delSoft(intent);
    }
}
