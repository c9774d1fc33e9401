/*
 * Rebuilds the stored soft packages for one device from the given list, then writes all stored
 * packages as JSON into that device's record and calls sendResult(1) on the main thread. Old rows
 * are deleted before the loop, and getAllSofts runs after it, so the JSON reflects only this
 * pass's inserts.
 */
package com.belrelix.welderen.df51.home.scene.messenger

import android.text.TextUtils
import com.drake.net.utils.withMain
import com.google.gson.Gson
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baselib.utils.MLog
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.initDndSoftPackageList(
    clazz: CarInfoMessenger,
    dndSoftPackageList: List<SoftPackageEntity>,
    deviceSN: String
) {

    // 1.拿到已下载好的车款信息进行比对
    val carSoftwareList = CarInfoAllMessenger().getCarSoftwareList()

    clazz.softPackageDao.deleteUserVehicleBySn()


    for (dndSoftPackageEntity in dndSoftPackageList) {
        dndSoftPackageEntity.sn = deviceSN
        // The original id becomes the parent; softPackId switches to sonSoftPackId when that is
        // non-empty, e.g. softPackId "A", son "B" gives parent "A", id "B"; an empty son leaves
        // both "A".
        dndSoftPackageEntity.parentSoftPackId = dndSoftPackageEntity.softPackId
        dndSoftPackageEntity.softPackId = if (TextUtils.isEmpty(
                dndSoftPackageEntity.sonSoftPackId
            )
        ) dndSoftPackageEntity.softPackId else dndSoftPackageEntity.sonSoftPackId
        dndSoftPackageEntity.freeUseEndTime = "-100"
        dndSoftPackageEntity.isPurchased = "1"
        dndSoftPackageEntity.downloadLink = dndSoftPackageEntity.link
        dndSoftPackageEntity.versionDetailId = dndSoftPackageEntity.downloadLink
        for (item in carSoftwareList) {
            // Matching uses the parent (original) id; if several items match, the last one's
            // values remain.
            if (item.name == dndSoftPackageEntity.parentSoftPackId) {
                dndSoftPackageEntity.isDownload = true
                // Removes every "V", e.g. "V1.20" becomes "1.20".
                dndSoftPackageEntity.cur_version = item.maxversion.replace("V", "")
                dndSoftPackageEntity.path = item.vehiclePath
                val languageList = CarIconUtils.getInstance()
                    .getAllLanguageListOfTheCar(dndSoftPackageEntity.path, dndSoftPackageEntity.versionNo)
                dndSoftPackageEntity.languageList = languageList
            }
        }
        // 2.存入数据路中
        if (!dndSoftPackageEntity.softPackId.startsWith("MT_")) {
            // Tests the id after substitution, so a son id beginning "MT_" skips insertion even
            // when the parent id does not.
            clazz.softPackageDao.insertSoftPackageEntity(dndSoftPackageEntity)
        }
    }


    val entityByDeviceSn = clazz.deviceListDao.getEntityByDeviceSn(deviceSN)
    val allSofts = clazz.softPackageDao.getAllSofts()

    // With no device record, the JSON is not stored, yet sendResult(1) is still sent.
    entityByDeviceSn?.let {
        val softList = Gson().toJson(allSofts)
        it.softList = softList
        clazz.deviceListDao.updateSelectStatus(it)

    }
    MLog.e("weq", "结束处理软件列表")


    withMain {
        clazz.sendResult(1)
    }


}
