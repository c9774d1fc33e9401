/*
 * Keeps the local software-package table in step with the server's package list for the default
 * device serial, and marks which packages are already installed on disk. onHandle routes an Int
 * intent to one of two sync paths. Each path fetches a list, clears the table, rebuilds the rows
 * by matching them against the disk scan from getCarSoftwareList, stores a JSON snapshot of every
 * row in the device entry's softList, and calls sendResult. When the request fails, the catch
 * branch rebuilds the table from that stored snapshot, so a later offline run still sees the last
 * list that was fetched. getDeviceList replaces the device table and carries each device's
 * softList and address over by serial.
 */
package com.belrelix.welderen.df51.home.scene.messenger

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.scopeNetLife
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.interceptor.RetryInterceptor
import com.drake.net.utils.withIO
import com.drake.net.utils.withMain
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evtavo.baisc.api.download.bean.CarIconData
import com.evtavo.baisc.api.download.bean.SoftPackageBean
import com.evtavo.baisc.base.mvvm.common.MviDispatcher
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.DeviceListDataEntity
import com.evtavo.baisc.db.entity.DeviceListEntity
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.evtavo.baisc.db.roomdao.DeviceListDao
import com.evtavo.baisc.db.roomdao.SoftPackageDao
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.APP_DIAG_SOFTWARE_LIST
import com.evtavo.baisc.http.url.CENTER_DEVICE_LIST
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.PhoneInfoUtils
import com.evtavo.baisc.utils.lang.LangManager
import com.evtavo.baselib.utils.MLog
import com.evtavo.diagnosebase.bean.CarIcon
import com.evtavo.diagnosebase.utils.getMaxVersion
import com.evtavo.diagnosebase.utils.getPath
import com.evtavo.diagnosebase.utils.getVehiclesPath
import java.io.File
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

class CarInfoAllMessenger : MviDispatcher<Any>() {
    companion object {
        private const val TAG = "CarInfoMessenger"
    }

    /**
     * Both DAOs are resolved lazily on first access, so the database is first touched by a sync
     * path or a catch branch.
     */
    val softPackageDao: SoftPackageDao by lazy { EvtaVoDBManager.db.softPackageDao }
    val deviceListDao: DeviceListDao by lazy { EvtaVoDBManager.db.carDeviceListDao }

    /**
     * Replaces every device row with the server's records, keeping the softList and address of any
     * old row that has the same deviceSn.
     */
    private fun getDeviceList() {
        scopeNetLife {
            val entity = Post<DeviceListDataEntity>(CENTER_DEVICE_LIST) {
                setClient {
                    // The same client settings are used by all three requests: a 3 s call timeout,
                    // a 5 s read timeout and a RetryInterceptor(2).
                    callTimeout(3, TimeUnit.SECONDS)
                    readTimeout(5, TimeUnit.SECONDS)
                    addInterceptor(RetryInterceptor(2))
                }
                setConverter(SerializationConverter1(ConverterEnum.THINK_DEVICE))
            }.await()
            // When records is null, the device table is left as it is and no notification is sent.
            entity.records?.let {
                // The old rows must be read before deleteAllSerialEntity wipes them; otherwise the
                // cached softList and address could not be copied onto the new rows.
                val oldEntityList = deviceListDao.getAllSerialNo()
                deviceListDao.deleteAllSerialEntity()
                for (newEntity in it) {
                    for (oldEntity in oldEntityList) {
                        // If several old rows share a serial, the last one to match decides the
                        // copied values.
                        if (oldEntity.deviceSn == newEntity.deviceSn) {
                            newEntity.softList = oldEntity.softList
                            newEntity.address = oldEntity.address
                        }
                    }
                    deviceListDao.insertSerialEntity(newEntity)
                }
                // Called once, after every new row has been inserted.
                CarIconUtils.getInstance().notifyAllDevice()
            }
        }.catch {
            // Restore the software list cached on the device entry
            val serialNumber = CarIconUtils.getInstance().getDefaultSn()
            val entity = deviceListDao.getEntityByDeviceSn(serialNumber)

            entity?.let {
                // An empty or missing snapshot leaves the package table unchanged; this branch
                // re-inserts the stored rows as they are, with no disk matching.
                if (!TextUtils.isEmpty(it.softList)) {
                    val listType: Type =
                        object : TypeToken<List<SoftPackageEntity>>() {}.type
                    val softPackageEntityList: List<SoftPackageEntity>? =
                        Gson().fromJson(it.softList, listType)
                    softPackageDao.deleteUserVehicleBySn()
                    for (entity in softPackageEntityList!!) {
                        softPackageDao.insertSoftPackageEntity(entity)
                    }
                }
            }
            it.printStackTrace()
        }
    }

    /**
     * The type value is passed unchanged to sendResult, on both the success path and the failure
     * path.
     */
    private fun initDiagSoftPackage(type: Int) {
        scopeNetLife {
            var sn = CarIconUtils.getInstance().getDefaultSn()
            if (type == 3) {
                sn = CarIconUtils.getInstance().getDefaultSn()
            }
            // For type 5 with no default serial, the fixed serial is used both as the request
            // parameter and as the sn of every stored row.
            if (type == 5 && TextUtils.isEmpty(sn)) {
                sn = "979860900001"
            }
            val softPackageBean = Get<CarIconData>(APP_DIAG_SOFTWARE_LIST) {
                setClient {
                    callTimeout(3, TimeUnit.SECONDS)
                    readTimeout(5, TimeUnit.SECONDS)
                    addInterceptor(RetryInterceptor(2))
                }
                param("device_sn", sn)
                param("lan_type", LangManager.getLanId())
                // app_type is "3" when getAppBit reports "64", and "2" otherwise.
                param("app_type", if (PhoneInfoUtils.getAppBit() == "64") "3" else "2")
                setConverter(SerializationConverter1(ConverterEnum.THINK_DEVICE))
            }.await()
            // A null list skips all database work, but sendResult at the end still runs.
            softPackageBean.list?.let {
                withIO {
                    // The table is cleared and rebuilt on the IO dispatcher; the disk scan runs
                    // once, before the loop.
                    softPackageDao.deleteUserVehicleBySn()
                    //车系列表
                    val datas = getCarSoftwareList()
                    for (item in it) {
                        val softPackageEntity = SoftPackageEntity()
                        softPackageEntity.sn = sn
                        // A blank item sku falls back to the response's softProductList sku, or to
                        // "" when that is absent.
                        if (TextUtils.isEmpty(item.sku)) {
                            softPackageEntity.sku = softPackageBean.softProductList?.sku ?: ""
                        } else {
                            softPackageEntity.sku = item.sku
                        }
                        CarIconUtils.getInstance().setCarSoftInfo(item, softPackageEntity)
                        // Example: if the scan returned name "AUDI" with maxversion "V1.10" and
                        // this row's parentSoftPackId is "AUDI", the row gets isDownload true,
                        // cur_version "V1.10" and that folder's path. The language list is then
                        // read using the server's versionNo, not cur_version.
                        for (vehicle in datas) {
                            if (vehicle.name == softPackageEntity.parentSoftPackId) {
                                softPackageEntity.isDownload = true
                                softPackageEntity.cur_version = vehicle.maxversion
                                softPackageEntity.path = vehicle.vehiclePath
                                softPackageEntity.languageList =
                                    CarIconUtils.getInstance().getAllLanguageListOfTheCar(
                                        softPackageEntity.path,
                                        softPackageEntity.versionNo
                                    )
                            }
                        }
                        softPackageDao.insertSoftPackageEntity(softPackageEntity)
                    }
                    // The snapshot taken here is what the catch branches restore from later. If no
                    // device row exists for sn, no snapshot is written.
                    val entity: DeviceListEntity? =
                        deviceListDao.getEntityByDeviceSn(sn)
                    val allSoftPackageListCurrent = softPackageDao.getAllSofts()
                    entity?.let {
                        it.softList = Gson().toJson(allSoftPackageListCurrent)
                        deviceListDao.updateSelectStatus(it)
                    }
                }
            }
            // Posted on the main thread after the IO work completes.
            withMain {
                sendResult(type)
            }
        }.catch {
            // Restore the software list cached on the device entry
            val serialNumber = CarIconUtils.getInstance().getDefaultSn()
            val entity = deviceListDao.getEntityByDeviceSn(serialNumber)
            // The failure path scans the disk again so that restored rows get their download
            // flags. Unlike the success path, it does not recompute languageList.
            val carSoftwareList: List<CarIcon> = getCarSoftwareList()

            entity?.let {
                if (!TextUtils.isEmpty(it.softList)) {
                    val listType: Type =
                        object : TypeToken<List<SoftPackageEntity>>() {}.type
                    val softPackageEntityList: List<SoftPackageEntity>? =
                        Gson().fromJson(it.softList, listType)
                    softPackageDao.deleteUserVehicleBySn()
                    for (entity in softPackageEntityList!!) {
                        for (software in carSoftwareList) {
                            if (software.name == entity.parentSoftPackId) {
                                entity.isDownload = true
                                entity.cur_version = software.maxversion
                                entity.path = software.vehiclePath
                            }
                        }
                        softPackageDao.insertSoftPackageEntity(entity)
                    }
                }
            }
            MLog.e(it.toString())
            // The result is still sent after a failure, so observers receive a reply for every
            // request.
            sendResult(type)
        }
    }

    /**
     * Syncs the package list from a different response shape, remaps its ids into parent and child
     * ids, and always reports result 1.
     */
    private fun initDndSoftPackage() {
        scopeNetLife {
            val sn = CarIconUtils.getInstance().getDefaultSn()
            val entity = Get<SoftPackageBean>("") {
                setClient {
                    callTimeout(3, TimeUnit.SECONDS)
                    readTimeout(5, TimeUnit.SECONDS)
                    addInterceptor(RetryInterceptor(2))
                }
                param("method", "dndsoft.softinfo.list")
                param("language", LangManager.getLocaleLanguage())
                param("sn", sn)
                param("app_type", if (PhoneInfoUtils.getAppBit() == "64") "3" else "2")
            }.await()
            // sendResult(1) on the success path sits inside this branch, so an empty list changes
            // nothing and sends no result.
            val softList: List<SoftPackageEntity> = entity.list
            MLog.e("weq", "开始处理软件列表")
            if (softList.isNotEmpty()) {
                withIO {
                    //车系列表
                    val datas = getCarSoftwareList()
                    softPackageDao.deleteUserVehicleBySn()
                    softList.forEach { softPackageEntity ->
                        //父包id
                        softPackageEntity.parentSoftPackId = softPackageEntity.softPackId
                        //子包id
                        softPackageEntity.softPackId =
                            if (TextUtils.isEmpty(softPackageEntity.sonSoftPackId))
                                softPackageEntity.softPackId
                            else
                                softPackageEntity.sonSoftPackId
                        // Every row on this path gets these fixed values. versionDetailId is
                        // copied from downloadLink only after downloadLink has been set from link.
                        softPackageEntity.freeUseEndTime = "-100"
                        softPackageEntity.isPurchased = "1"
                        softPackageEntity.downloadLink = softPackageEntity.link
                        softPackageEntity.versionDetailId = softPackageEntity.downloadLink
                        for (vehicle in datas) {
                            if (vehicle.name == softPackageEntity.parentSoftPackId) {
                                softPackageEntity.isDownload = true
                                softPackageEntity.cur_version = vehicle.maxversion
                                softPackageEntity.path = vehicle.vehiclePath
                                softPackageEntity.languageList =
                                    CarIconUtils.getInstance().getAllLanguageListOfTheCar(
                                        softPackageEntity.path,
                                        softPackageEntity.versionNo
                                    )
                            }
                        }
                        // Rows whose child id starts with "MT_" are remapped but never stored.
                        // Because the snapshot is read back with getAllSofts, they are also
                        // missing from softList.
                        if (!softPackageEntity.softPackId.startsWith("MT_")) {
                            softPackageDao.insertSoftPackageEntity(softPackageEntity)
                        }
                    }
                    val entity: DeviceListEntity? =
                        deviceListDao.getEntityByDeviceSn(sn)
                    //处理后的软件列表
                    val allSoftPackageListCurrent = softPackageDao.getAllSofts()
                    entity?.let {
                        it.softList = Gson().toJson(allSoftPackageListCurrent)
                        deviceListDao.updateSelectStatus(it)
                    }
                    MLog.e("weq", "结束处理软件列表")
                    // Switches to the main thread from inside the IO block to deliver the result.
                    withMain {
                        sendResult(1)
                    }
                }
            }
        }.catch {
            // Restore the software list cached on the device entry
            val serialNumber = CarIconUtils.getInstance().getDefaultSn()
            val entity = deviceListDao.getEntityByDeviceSn(serialNumber)
            // Same restore as the diagnostic failure path, but it always reports result 1.
            val carSoftwareList: List<CarIcon> = getCarSoftwareList()
            entity?.let {
                if (!TextUtils.isEmpty(it.softList)) {
                    val listType: Type =
                        object : TypeToken<List<SoftPackageEntity>>() {}.type
                    val softPackageEntityList: List<SoftPackageEntity>? =
                        Gson().fromJson(it.softList, listType)
                    softPackageDao.deleteUserVehicleBySn()
                    for (entity in softPackageEntityList!!) {
                        for (software in carSoftwareList) {
                            if (software.name == entity.parentSoftPackId) {
                                entity.isDownload = true
                                entity.cur_version = software.maxversion
                                entity.path = software.vehiclePath
                            }
                        }
                        softPackageDao.insertSoftPackageEntity(entity)
                    }
                }
            }
            sendResult(1)
        }
    }

    /**
     * Top-level folder names listed here are treated as region folders, each holding one folder
     * per vehicle.
     */
    val area: Array<String> = arrayOf(
        "ASIA",
        "CHINA",
        "EUROPE",
        "USA",
        "NEW_ENERGY",
        "TC",
        "RESET",
        "HEAVYDUTY",
        "COMMON",
        "BMS",
        "IMMO"
    )

    /**
     * Scans the vehicles folder of the default serial and returns one CarIcon for each vehicle
     * folder that has a usable newest-version subfolder, as chosen by getMaxVersion. Returns an
     * empty list when the folder is missing or empty.
     */
    open fun getCarSoftwareList(): List<CarIcon> {
        val vehiclesPath = getVehiclesPath(CarIconUtils.getInstance().getDefaultSn())
        val file = File(vehiclesPath)
        var carInfo: CarIcon?
        val list: MutableList<CarIcon> = ArrayList()
        if (file.exists()) {
            val nameList: Array<String> = file.list()
            if (!nameList.isNullOrEmpty()) {
                for (s in nameList) {
                    // Area folders hold one sub folder per vehicle
                    if (area.contains(s)) {
                        val subSubPath =
                            getPath(arrayOf(vehiclesPath, s))
                        // The second-level vehicle folders inside a region folder.
                        val firstList = File(subSubPath).list()!!
                        for (ss in firstList) {
                            carInfo = CarIcon()
                            val thirdPath = getPath(
                                arrayOf(
                                    vehiclesPath,
                                    s,
                                    ss
                                )
                            )
                            Log.e("DiagPath", "getCarSoftwareList: $thirdPath")
                            val fourthName =
                                getMaxVersion(thirdPath)
                            // A vehicle with no version folder name is skipped.
                            if (fourthName.isNotEmpty()) {
                                val fourthPath = getPath(
                                    arrayOf(thirdPath, fourthName)
                                )
                                val fiveFile = File(fourthPath).listFiles()!!
                                if (!fiveFile.isNullOrEmpty()) {
                                    // The vehicle is skipped when its version folder holds one to
                                    // four entries. An empty listing does not cause a skip, so
                                    // such a vehicle is still added.
                                    if (fiveFile.size < 5) {
                                        // This continue moves to the next vehicle inside the same
                                        // region folder.
                                        continue
                                    }
                                }
                                carInfo.softPackageId = ss
                                carInfo.name = ss
                                carInfo.maxversion = fourthName;
                                carInfo.vehiclePath = getPath(
                                    arrayOf(thirdPath, fourthName)
                                ).replace("//", "/");
                                list.add(carInfo);
                            }
                        }
                    }
                    // Runs for every top-level name, region folders included, treating that name
                    // as a vehicle folder of its own.
                    carInfo = CarIcon()
                    val subPath = getPath(
                        arrayOf(
                            vehiclesPath,
                            s
                        )
                    )
                    var maxName =
                        getMaxVersion(subPath)
                    // Turns a null result from getMaxVersion into "" so that the emptiness check
                    // below covers both cases.
                    if (maxName == null) {
                        maxName = ""
                    }
                    if (maxName.isNotEmpty()) {
                        val fourthPath = getPath(
                            arrayOf(subPath, maxName)
                        )
                        val fiveFile = File(fourthPath).listFiles()!!
                        if (!fiveFile.isNullOrEmpty()) {
                            if (fiveFile.size < 5) {
                                // This continue moves to the next top-level name.
                                continue
                            }
                        }
                        // name is the field the sync paths compare with parentSoftPackId, so it
                        // must equal the vehicle folder name.
                        carInfo.softPackageId = s;
                        carInfo.name = s;
                        carInfo.maxversion = maxName;
                        carInfo.vehiclePath = getPath(
                            arrayOf(subPath, maxName)
                        ).replace("//", "/");
                        list.add(carInfo);
                    }
                }
            }
        }
        return list
    }

    /**
     * Intents that are not Int are ignored. 1 selects the package-list path, and any other Int,
     * such as 3 or 5, goes to the diagnostic path as its type.
     */
    override fun onHandle(intent: Any) {
        super.onHandle(intent)
        if (intent is Int) {
            if (intent == 1) {
                initDndSoftPackage()
            } else {
                initDiagSoftPackage(intent)
            }
        }
    }
}
