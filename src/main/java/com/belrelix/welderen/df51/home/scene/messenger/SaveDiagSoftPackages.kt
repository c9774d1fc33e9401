/*
 * Builds one package entity per given software entry and inserts it. An entity is marked
 * downloaded when an installed car software's name matches its parent package id. Afterwards,
 * every stored package is written as JSON onto the device record for this sn.
 */
package com.belrelix.welderen.df51.home.scene.messenger

import android.text.TextUtils
import com.google.gson.Gson
import com.evtavo.baisc.api.download.bean.CarIconData
import com.evtavo.baisc.api.download.bean.DiagSoftList
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.evtavo.baisc.utils.CarIconUtils

suspend fun CarInfoMessenger.saveDiagSoftPackages(
    list: List<DiagSoftList>,
    sn: String,
    softPackageBean: CarIconData
) {
    softPackageDao.deleteUserVehicleBySn()

    // Read once before the loop and reused for every package.
    val carSoftwareList = CarInfoAllMessenger().getCarSoftwareList()
    for (diagSoftList in list) {
        val softPackageEntity = SoftPackageEntity()
        softPackageEntity.sn = sn
        // An empty or null sku falls back to the product sku, or to an empty string when the
        // product list is null.
        if (TextUtils.isEmpty(diagSoftList.sku)) {
            softPackageEntity.sku = softPackageBean.softProductList?.sku ?: ""
        } else {
            softPackageEntity.sku = diagSoftList.sku
        }
        CarIconUtils.getInstance().setCarSoftInfo(diagSoftList, softPackageEntity)

        // If several entries match, the last one sets the fields.
        for (carIconData in carSoftwareList) {
            if (carIconData.name == softPackageEntity.parentSoftPackId) {
                softPackageEntity.isDownload = true
                softPackageEntity.cur_version = carIconData.maxversion
                softPackageEntity.path = carIconData.vehiclePath
                // Uses the path assigned just above, so it must stay after that assignment.
                softPackageEntity.languageList =
                    CarIconUtils.getInstance().getAllLanguageListOfTheCar(
                        softPackageEntity.path, softPackageEntity.versionNo
                    )
            }
        }

        softPackageDao.insertSoftPackageEntity(softPackageEntity)
    }

    val entityByDeviceSn = deviceListDao.getEntityByDeviceSn(sn)
    val softList = softPackageDao.getAllSofts()
    // When no device record has this sn, the packages are still inserted but no record is updated.
    entityByDeviceSn?.let { entity ->
        entity.softList = Gson().toJson(softList)
        deviceListDao.updateSelectStatus(entity)
    }
}
