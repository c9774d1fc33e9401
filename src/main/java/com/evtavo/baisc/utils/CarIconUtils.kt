/*
 * Scans vehicle-software folders on storage into car-logo database rows, and serves sorted,
 * filtered vehicle lists and device serial numbers from the Room DAOs. A scan runs from
 * updataCarIcon to scanSnPathCar, which recurses into region folders, and then to scanCar. scanCar
 * picks the highest licensed V* version folder, reads the INI_ language files, Funcfg.so, ICON.INI
 * and VEHICLE.INI, and emits parent and child CarLogoEntity rows. getAllCarData compares the
 * server catalogue against those local rows to split packages into upgradable and up-to-date
 * lists, and rescans first when no local rows match. The list getters follow one pattern: load
 * from the DAO, optionally drop unpurchased or expired entries, overwrite top from the
 * car_use_number usage map, correct isDownload for the app language, then run three stable sorts.
 * State shared across calls lives on the singleton: the cached allDeviceList, fullSystemCar and
 * childNum.
 */
package com.evtavo.baisc.utils

import android.annotation.SuppressLint
import android.text.TextUtils
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SDCardUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.belrelix.welderen.basic.manager.LinkManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evtavo.baisc.api.download.bean.DiagSoftList
import com.evtavo.baisc.api.user.bean.CarSoftwareBean
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.CarLogoEntity
import com.evtavo.baisc.db.entity.DeviceListEntity
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.evtavo.baisc.db.roomdao.SoftPackageDao
import com.evtavo.baisc.extensions.compareVersion
import com.evtavo.baisc.utils.lang.LangManager
import com.evtavo.baselib.utils.MLog
import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStreamWriter
import java.lang.reflect.Type
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Properties

/**
 *车辆信息
 */
class CarIconUtils {

    companion object {
        const val tag = "CarIconUtils"
        //范围
        var ASIA = "ASIA"
        /**
         * These names double as folder names. scanSnPathCar recurses into directories whose names
         * appear in areaCar, and scanCar treats an areaCar entry found anywhere in a car's
         * absolute path as that car's area. COMMON and RESET are also written as areaId values by
         * the scanners.
         */
        var CHINA = "CHINA"
        var EUROPE = "EUROPE"
        var RECENT = "RECENT"
        var USA = "USA"
        var NEW_ENERGY = "NEW_ENERGY"
        var TC = "TC"
        var RESET = "RESET"
        var COMMON = "COMMON"
        var HEAVYDUTY = "HEAVYDUTY"
        var BMS = "BMS"
        var IMMO = "IMMO"
        //所有范围
        var areaCar = arrayOf(ASIA, CHINA, EUROPE, USA, RESET, HEAVYDUTY, BMS, IMMO)
        @Volatile
        private var sharedInstance: CarIconUtils? = null
        fun getInstance(): CarIconUtils = sharedInstance ?: synchronized(this) {
            sharedInstance ?: CarIconUtils().also { sharedInstance = it }
        }

    }


    //宿主-查询可用列表-自动匹配列表 置顶>下载>热门>默认
    private fun autoSearchDownloadCompare(a: SoftPackageEntity, b: SoftPackageEntity): Int =
        b.isDownload.compareTo(a.isDownload)

    /**
     * Each comparator in these groups puts the larger value first (b minus a), so hotModel 5 sorts
     * before 2, and a downloaded entry before one that is not. Callers apply the hot, download and
     * top passes in that order with stable sortWith. The last pass, top, is therefore the primary
     * key, and the earlier passes only break its ties.
     */
    private fun autoSearchHotCompare(a: SoftPackageEntity, b: SoftPackageEntity): Int = b.hotModel - a.hotModel

    private fun autoSearchTopCompare(a: SoftPackageEntity, b: SoftPackageEntity): Int = b.top - a.top
    //宿主-查询可用列表-自动匹配列表 end

    //宿主-查询可用列表-地区 置顶>下载>热门>默认
    private fun areaDownloadCompare(a: SoftPackageEntity, b: SoftPackageEntity): Int =
        b.isDownload.compareTo(a.isDownload)

    /**
     * Same descending keys as the auto-search group. getAreaSoftwareCar applies them in the same
     * hot, download, top order, so top dominates.
     */
    private fun areaHotCompare(a: SoftPackageEntity, b: SoftPackageEntity): Int = b.hotModel - a.hotModel

    private fun areaTopCompare(a: SoftPackageEntity, b: SoftPackageEntity): Int = b.top - a.top
    //宿主-查询可用列表-地区 end

    //宿主-查询可用列表-维护保养 置顶(升序)>下载>热门>默认
    private fun maintenanceDownloadCompare(a: SoftPackageEntity, b: SoftPackageEntity): Int =
        b.isDownload.compareTo(a.isDownload)

    private fun maintenanceHotCompare(a: SoftPackageEntity, b: SoftPackageEntity): Int = b.hotModel - a.hotModel

    /**
     * Unlike the other two top comparators, this one is ascending (a.top - b.top). The fixed RESET
     * ranks that setResetSort assigns therefore come out as RESETOIL (0), RESETIMMO (1), RESETETS
     * (2), and so on. Usage counts written into top for other downloaded entries sort among those
     * ranks by the same ascending rule.
     */
    private fun maintenanceTopCompare(a: SoftPackageEntity, b: SoftPackageEntity): Int = a.top - b.top
    //宿主-查询可用列表-维护保养 end

    /**
     * 车型是否过期
     */
    fun carIsExpired(bean: SoftPackageEntity): Boolean {
        // Free-type entries, whose freeUseEndTime is "-100", and entries whose freeUseEndTime is
        // "0" never expire. Otherwise the check is a plain string comparison against serverTime.
        // setCarSoftInfo writes both values as yyyy-MM-dd HH:mm:ss, where lexical order equals
        // time order. For example, an end time in month 03 compared with a server time in month 04
        // is lower, so the entry counts as expired. A null on either side gives false.
        if (carIsFreeType(bean)) {
            return false
        }
        if ("0" == bean.freeUseEndTime) {
            return false
        }
        if (bean.freeUseEndTime != null && bean.serverTime != null) {
            return bean.freeUseEndTime!!.compareTo(bean.serverTime!!) < 0
        }
        return false
    }

    /**
     * 车型是否是限免型
     */
    fun carIsFreeType(bean: SoftPackageEntity): Boolean {
        // "-100" is the marker setCarSoftInfo stores when the server reports is_free == 1.
        // getFreeUseEndTimeData returns it unformatted.
        return "-100" == bean.freeUseEndTime
    }

    /**
     * Resolved on first access, so the database does not have to be open when the singleton is
     * built. Several methods still reach EvtaVoDBManager.db.softPackageDao directly, and both
     * routes use the same DAO property.
     */
    val softPackageDao: SoftPackageDao by lazy { EvtaVoDBManager.db.softPackageDao }

    /**
     * Device table cache. getDeviceName, getDefaultSn and getDefaultRealSn load it only when it is
     * null, and only notifyAllDevice reloads it. Devices inserted later stay invisible to those
     * getters until notifyAllDevice is called.
     */
    var allDeviceList: List<DeviceListEntity>? = null
    var isChangeLanguage: Boolean = false
    var rename: Boolean = false

    /**
     * The order matters. getDefaultRealSn resolves the sn through getDefaultSn, which reads
     * sn_default_device, so that key must be written before real_serialNo is derived. When
     * LinkManager.isCheckTarget is set, the real sn follows letterSn instead of the value just
     * stored.
     */
    fun checkDefaultSn(sn:String){
        SPUtils.getInstance().put("sn_default_device", sn)
        SPUtils.getInstance().put("serialNo", sn)
        SPUtils.getInstance().put("real_serialNo", getDefaultRealSn())
        PathUtils.hasDiagFile(sn)
    }

    /**
     * Removes both the installed package folder at carIcon.path and its license folder for the
     * same sn and softPackId, then marks the parent package as deleted in the database. A child
     * entry therefore clears the whole parent record.
     */
    fun clearSoftDownload(carIcon: SoftPackageEntity) {
        val path2 = PathUtils.getDiagLicensePath(carIcon.sn, carIcon.softPackId, "")
        com.evtavo.baisc.utils.FileUtils.deleteDirectory(carIcon.path)
        com.evtavo.baisc.utils.FileUtils.deleteDirectory(path2)
        val softPackId = carIcon.parentSoftPackId
        val dao = EvtaVoDBManager.db.softPackageDao
        dao.setDelSoft(softPackId)
    }

    /**
     * 删除该sn下的车型文件，并删除非当前语言的车型记录
     */
    suspend fun delectOtherSoft(sn: String) {
        // Returns early when the DAO yields null. A non-null but empty list skips the file loop
        // and still runs the record deletion below.
        val carLogoList = EvtaVoDBManager.db.carLogoDao.getCarLogoBySn(
            sn,
            AndroidToLan.toLan(LangManager.countryByLan())
        ) ?: return
        for (carLogo in carLogoList) {
            try {
                val softwarePath = carLogo.softwarePath
                if (!TextUtils.isEmpty(softwarePath)) {
                    // softwarePath is stored as car folder plus version folder (see scanCar), so
                    // its parent is the whole car folder, and every version under it is deleted.
                    val parentFile = File(softwarePath).parentFile
                    if (parentFile != null) {
                        com.evtavo.baisc.utils.FileUtils.deleteDirectory(parentFile)
                    }
                    LogUtils.e("clear", "file is delete, filePath:$softwarePath")
                } else {
                    LogUtils.e("clear", "delete file path is empty.")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        EvtaVoDBManager.db.carLogoDao.deleteAllCarLogoNotCurrentLanguageIdSoft(
            sn,
            AndroidToLan.toLan(LangManager.countryByLan())
        )
    }

    /**
     * 扫描下载后的车型目录并写入数据库
     */
    @Synchronized
    fun downloadDelOldAndInsetTheCar(serialNo: String, versionPath: String, softPackageId: String) {
        // Cuts versionPath just after the first occurrence of softPackageId to reach the car
        // folder. For example, ".../VEHICLES/ASIA/HONDA/V10.00" with id "HONDA" gives
        // ".../VEHICLES/ASIA/HONDA". versionPath is expected to contain the id. The method is
        // @Synchronized on the singleton, so concurrent download completions insert one at a time.
        val carPath = versionPath.substring(0, versionPath.indexOf(softPackageId) + softPackageId.length)
        EvtaVoDBManager.db.carLogoDao.insertCarLogoEntityListNoSu(scanCar(File(carPath), serialNo).toMutableList())
    }

    /**
     * 把下载的bin文件移动到Download目录，并生成DOWNLOAD.ini
     */
    fun easyDiag30DownloadbinGenerate(binVersion: String?, zipPath: String?, unZipDir: String): Boolean {
        // Builds unZipDir/Diagnostic/Configure/Download, adding a separator only when unZipDir
        // lacks a trailing one. For example, "/data/x" and "/data/x/" both yield
        // "/data/x/Diagnostic/Configure/Download".
        val downloadDir = StringBuilder(unZipDir)
        if (!unZipDir.endsWith(File.separator)) {
            downloadDir.append(File.separator)
        }
        downloadDir.append("Diagnostic")
        downloadDir.append(File.separator)
        downloadDir.append("Configure")
        downloadDir.append(File.separator)
        downloadDir.append("Download")
        val binFile = File(String.format("%s%s%s", downloadDir.toString(), File.separator, "DOWNLOAD.bin"))
        val iniFile = File(String.format("%s%s%s", downloadDir.toString(), File.separator, "DOWNLOAD.ini"))
        try {
            if (!binFile.parentFile.exists()) {
                binFile.parentFile.mkdirs()
            }
            // The bin is moved by rename rather than copied. The result is true only when the
            // rename succeeds. If renameTo returns false, for example across file systems, no ini
            // is written and false is returned without entering the catch. A null zipPath makes
            // File throw, which the catch turns into false.
            if (File(zipPath).renameTo(binFile)) {
                val outputStream = FileOutputStream(iniFile)
                // The ini is written as US-ASCII with the body "[Info]\nVersion=<binVersion>" and
                // no trailing newline. A null binVersion is written as the text "null" by
                // String.format.
                val writer = OutputStreamWriter(outputStream, Charset.forName("US-ASCII"))
                writer.write("[Info]\n")
                writer.write(String.format("Version=%s", binVersion))
                writer.close()
                outputStream.close()
                return true
            }
        } catch (e: Exception) {
            // On any failure, both outputs are removed so that a half-written pair is not left in
            // the Download folder.
            e.printStackTrace()
            if (binFile.exists()) {
                binFile.delete()
            }
            if (iniFile.exists()) {
                iniFile.delete()
            }
        }
        return false
    }

    fun getAllCarByParentSoftId(softId: String): List<SoftPackageEntity> {
        return EvtaVoDBManager.db.softPackageDao.getAllSelectVehicleSoftInfoByPSoftId(softId)
    }

    /**
     * 扫描车型时查询到的车型软件信息
     */
    var fullSystemCar: CarSoftwareBean? = null

    /**
     * 获取维护保养
     * hasPurchased 为true时不移除未购买或已过期的车型
     */
    fun getMaintenance(sn: String, hasPurchased: Boolean): MutableList<SoftPackageEntity> {
        // Each row is dropped when isPurchased is "0" or carIsExpired is true, unless hasPurchased
        // is true, which keeps every row. Kept downloaded rows then get their top replaced by the
        // usage count stored for their softName.
        val listRest =
            EvtaVoDBManager.db.softPackageDao.getMaintenance(sn).toMutableList()
        val iterator = listRest?.iterator()
        if (iterator != null) {
            //移除未购买或已过期的车型
            while (iterator.hasNext()) {
                val carSoft = iterator.next()
                var shouldRemove: Boolean = false
                if (carSoft.isPurchased == "0") {
                    shouldRemove = true
                }
                if (carIsExpired(carSoft)) {
                    shouldRemove = true
                }
                if ((shouldRemove == true) && !hasPurchased) {
                    iterator.remove()
                    continue
                }

                if (carSoft.isDownload) {
                    val jsonMaintenanceList =
                        SPUtils.getInstance().getString("car_use_number")
                    val type: Type = object : TypeToken<Map<String, Number>>() {}.type
                    val maintenanceList =
                        Gson().fromJson<Map<String, Number>>(jsonMaintenanceList, type)
                    if (maintenanceList != null) {
                        for (maintenance in maintenanceList) {
                            if (carSoft.softName == maintenance.key) {
                                carSoft.top = maintenance.value.toInt()
                                break
                            }
                        }
                    }
                }
            }

            // Language correction runs before sorting, so an entry that isSoftByLanguageDownload
            // marks as not downloaded sorts as not downloaded. setResetSort runs after the usage
            // counts, so RESET packages always get their fixed rank instead of a count.
            isSoftByLanguageDownload(listRest)
            setResetSort(listRest)
            //置顶排序
            listRest.sortWith(Comparator(::maintenanceHotCompare))
            // Stable passes: the ascending top pass that follows is the primary order, and
            // download then hot order decide ties.
            listRest.sortWith(Comparator(::maintenanceDownloadCompare))
            listRest.sortWith(Comparator(::maintenanceTopCompare))
        }
        return listRest
    }

    /**
     * 获取地区车型
     */
    fun getAreaSoftwareCar(sn: String, area: String = ""): MutableList<SoftPackageEntity> {
        // An empty area, the default, loads every software row for the sn instead of one region.
        val list = if (area != "") {
            EvtaVoDBManager.db.softPackageDao.getAreaSoftwareCar(sn, area).toMutableList()
        } else {
            EvtaVoDBManager.db.softPackageDao.getSoftwareCar(sn).toMutableList()
        }
        val iterator = list.iterator()
        //移除未购买或已过期的车型
        while (iterator.hasNext()) {
            val road = iterator.next()
            // The inverse of getMaintenance's test: an entry survives only when it is purchased
            // (isPurchased not "0") and not expired. There is no flag to keep the others.
            var shouldRemove = true
            if (road.isPurchased != "0") {
                if (!carIsExpired(road)) {
                    shouldRemove = false
                }
            }
            if (shouldRemove) {
                iterator.remove()
                continue
            }
            //下载置顶排序
            if (road.isDownload) {
                // Same usage-count override as getMaintenance: a downloaded row whose softName is
                // a key in car_use_number takes that count as top, which the descending top pass
                // then favours.
                val jsonMaintenanceList = SPUtils.getInstance().getString("car_use_number")
                val type: Type = object : TypeToken<Map<String, Number>>() {}.type
                val maintenanceList = Gson().fromJson<Map<String, Number>>(jsonMaintenanceList, type)
                if (maintenanceList != null) {
                    for (maintenance in maintenanceList) {
                        if (road.softName == maintenance.key) {
                            road.top = maintenance.value.toInt()
                            break
                        }
                    }
                }
            }
        }
        // Language correction runs first, then three stable sorts. Top, descending, is the primary
        // key, followed by download and then hot.
        isSoftByLanguageDownload(list)
        //置顶排序
        list.sortWith(Comparator(::areaHotCompare))
        list.sortWith(Comparator(::areaDownloadCompare))
        list.sortWith(Comparator(::areaTopCompare))
        return list
    }

    /**
     * 获取自动匹配车型
     */
    fun getAutoSearchSoftList(sn: String): MutableList<SoftPackageEntity> {
        // No purchase or expiry filtering is done here. Every row returned by the auto-search
        // query is kept, reranked by usage count and sorted like the area list.
        val listRest =
            EvtaVoDBManager.db.softPackageDao.getAutoSearchSoftList(sn).toMutableList()
        for (auto in listRest) {
            if (auto.isDownload) {
                val jsonMaintenanceList =
                    SPUtils.getInstance().getString("car_use_number")
                val type: Type = object : TypeToken<Map<String, Number>>() {}.type
                val maintenanceList =
                    Gson().fromJson<Map<String, Number>>(jsonMaintenanceList, type)
                if (maintenanceList != null) {
                    for (maintenance in maintenanceList) {
                        if (auto.softName == maintenance.key) {
                            auto.top = maintenance.value.toInt()
                            break
                        }
                    }
                }
            }
        }
        isSoftByLanguageDownload(listRest)
        //置顶排序
        listRest.sortWith(Comparator(::autoSearchHotCompare))
        listRest.sortWith(Comparator(::autoSearchDownloadCompare))
        listRest.sortWith(Comparator(::autoSearchTopCompare))
        return listRest
    }

    //多个版本文件所有语言汇总的查询
    fun getAllLanguageListOfTheCar(
        versionPath: String, versionStr: String
    ): String {
        // Collects non-empty language strings from getLanguageListOfTheVersion, joined with "$",
        // and strips the final "$". Each "#"-separated entry of versionStr triggers one lookup of
        // versionPath plus a separator. An empty versionStr returns "".
        val resultLanguage = StringBuilder()
        if (!TextUtils.isEmpty(versionStr)) {
            val versionlist = versionStr.split("#")
            for (version in versionlist) {
                val path = "$versionPath${File.separator}"
                val language = getLanguageListOfTheVersion(path)
                if (!TextUtils.isEmpty(language)) {
                    resultLanguage.append(language)
                    resultLanguage.append("$")
                }
            }
        }
        var resultLanguageStr = resultLanguage.toString()
        if (resultLanguageStr.indexOf("$") > -1) {
            resultLanguageStr = resultLanguageStr.substring(0, resultLanguage.length - 1)
        }
        return resultLanguageStr
    }

    //获取所有设备的sn
    fun getAllSnList(): MutableList<String> {
        // Maps device rows to their deviceSn in DAO order. Duplicates, if the table holds any, are
        // kept.
        val list = EvtaVoDBManager.db.carDeviceListDao.getAllSerialNo()
        val snList: MutableList<String> = mutableListOf()
        for (device in list) {
            snList.add(device.deviceSn)
        }
        return snList
    }

    @SuppressLint("SuspiciousIndentation")
    suspend fun getAllCarData(
        sn: String,
        isFilterHight: Boolean = false,
        isDownloadResetConfig: Boolean = false
    ): Pair<MutableList<CarSoftwareBean>, MutableList<CarSoftwareBean>> {
        // The server catalogue rows to classify. isFilterHight selects the filtered ("Hight")
        // query, and isDownloadResetConfig selects its reset variant. Unfiltered always uses
        // selectAll.
        val allCarData = if (isFilterHight) {
            if (isDownloadResetConfig) {
                EvtaVoDBManager.db.carSoftwareDao.selectAllByHightByReset()
            } else {
                EvtaVoDBManager.db.carSoftwareDao.selectAllByHight()
            }
        } else {
            EvtaVoDBManager.db.carSoftwareDao.selectAll()
        }
        // Local files and records for other languages are purged before the local map is read, so
        // the map reflects only what is kept for the current language.
        delectOtherSoft(sn)
        val neetCarInfoList = if (!isFilterHight) {
            EvtaVoDBManager.db.carSoftwareDao.selectAllByMap(
                sn,
                AndroidToLan.toLan(LangManager.countryByLan())
            )
        } else {
            if (!isDownloadResetConfig) {
                EvtaVoDBManager.db.carSoftwareDao.selectAllByMapByHight(
                    sn,
                    AndroidToLan.toLan(LangManager.countryByLan())
                )
            } else {
                EvtaVoDBManager.db.carSoftwareDao.selectAllByMapByHightAndRest(
                    sn,
                    AndroidToLan.toLan(LangManager.countryByLan())
                )
            }
        }
        val canUpgradeList = mutableListOf<CarSoftwareBean>()
        val cannotUpgradeList = mutableListOf<CarSoftwareBean>()
        //本地没有车型数据时重新扫描车型文件夹后再查询
        val neetCarInfoListOp = if (neetCarInfoList.isNullOrEmpty()) {
            updataCarIcon(sn)
            if (!isFilterHight) {
                EvtaVoDBManager.db.carSoftwareDao.selectAllByMap(
                    sn,
                    AndroidToLan.toLan(LangManager.countryByLan())
                )
            } else if (!isDownloadResetConfig) {
                EvtaVoDBManager.db.carSoftwareDao.selectAllByMapByHight(
                    sn,
                    AndroidToLan.toLan(LangManager.countryByLan())
                )
            } else {
                EvtaVoDBManager.db.carSoftwareDao.selectAllByMapByHightAndRest(
                    sn,
                    AndroidToLan.toLan(LangManager.countryByLan())
                )
            }
        } else {
            neetCarInfoList
        }
        if (neetCarInfoListOp.isNullOrEmpty()) {
            return Pair(allCarData.toMutableList(), cannotUpgradeList)
        }
        // Classification per catalogue row. A row with no local package is upgradable. When the
        // row's language is the app's current language but the local package lacks it, the local
        // folder and both parent and child logo records are deleted, and the row is listed as
        // upgradable. Every other locally present row is decided by classifyByVersion.
        for (allData in allCarData) {
            if (neetCarInfoListOp.containsKey(allData.softPackageID)) {
                val langCode = LangManager.getLangCode(allData.lanId)
                val languageList = neetCarInfoListOp[allData.softPackageID]?.languageList
                if (langCode == AndroidToLan.toLan(LangManager.countryByLan())) {
                    if (languageList!!.contains(langCode)) {
                        classifyByVersion(allData, neetCarInfoListOp, canUpgradeList, cannotUpgradeList)
                    } else {
                        //删除当前的版本车型，加入需要升级的车型
                        LogUtils.e(
                            "删除当前语言的车型" + allData.softPackageID + "+" + neetCarInfoListOp[allData.softPackageID]?.languageList
                        )
                        val filePath = File(neetCarInfoListOp[allData.softPackageID]?.softwarePath)
                        if (filePath.parentFile != null)
                            com.evtavo.baisc.utils.FileUtils.deleteDirectory(filePath.parentFile)
                        EvtaVoDBManager.db.carLogoDao.deleteAllCarLogoEntityBySnAndPid(sn, allData.softPackageID)
                        EvtaVoDBManager.db.carLogoDao.deleteAllCarLogoEntityBySnAndParentId(sn, allData.softPackageID)
                        canUpgradeList.add(allData)
                    }
                } else {
                    classifyByVersion(allData, neetCarInfoListOp, canUpgradeList, cannotUpgradeList)
                }
            } else {
                canUpgradeList.add(allData)
            }
        }
        return Pair(canUpgradeList, cannotUpgradeList)
    }

    /**
     * Splits one locally installed package by version. A compareVersion(server, local) result of
     * 1, the positive result getMaxVersion also reads as newer, sets upgrade to 1, records
     * localVersion and lists it as upgradable. A result of 0 lists it as up to date. A negative
     * result falls back to zyVersion. For example, server V1.00 with local V1.10 gives -1, but a
     * zyVersion of V1.20 compares higher than V1.10, so the row becomes upgradable.
     */
    private fun classifyByVersion(
        allData: CarSoftwareBean,
        neetCarInfoListOp: Map<String, CarLogoEntity>,
        canUpgradeList: MutableList<CarSoftwareBean>,
        cannotUpgradeList: MutableList<CarSoftwareBean>
    ) {
        val versionNo = allData.versionNo
        val versionNoop = neetCarInfoListOp[allData.softPackageID]?.versionNo
        val result = compareVersion(versionNo, versionNoop!!)
        if (result == 1) {
            allData.upgrade = 1
            allData.localVersion = neetCarInfoListOp[allData.softPackageID]?.versionNo!!
            canUpgradeList.add(allData)
        } else if (result == 0) {
            cannotUpgradeList.add(allData)
        } else if (result < 0) {
            val zyVersion = allData.zyVersion
            val versionNoopZy = neetCarInfoListOp[allData.softPackageID]?.versionNo!!
            if (compareVersion(zyVersion, versionNoopZy) == 1) {
                allData.upgrade = 1
                allData.localVersion = neetCarInfoListOp[allData.softPackageID]?.versionNo!!
                canUpgradeList.add(allData)
            } else {
                cannotUpgradeList.add(allData)
            }
        }
    }

    /**
     * 获取可以切换的车型（排除DEMO和EOBD2）
     */
    suspend fun getAutoSelectSoftList(
        sn: String,
        isReset: Boolean,
    ): List<CarSoftwareBean> {
        // The DAO receives 2 for reset mode and 1 otherwise. Packages whose ids are in the list
        // below are excluded by the query.
        var resetType = 1
        if (isReset) {
            resetType = 2
        }
        val adas = arrayListOf<String>("DEMO", "EOBD2")
        return EvtaVoDBManager.db.carSoftwareDao.getAllCarSoftData(sn, resetType, adas)
    }

    /**
     * 根据子软件id获取车型信息
     */
    fun getCarBySonSoftId(softId: String): SoftPackageEntity? {
        return EvtaVoDBManager.db.softPackageDao.getSelectVehicleSonSoftInfoBySoftId(softId)
    }

    //根据softid 获取对应的车型信息
    fun diagGetCarBySoftId(softId: String): SoftPackageEntity? {
        return EvtaVoDBManager.db.softPackageDao.getSelectVehicleSoftInfoBySoftId(softId)
    }

    /**
     * 获取设备名称
     */
    fun getDeviceName(): String {
        // Shares the device-cache rule: the cache is loaded once when null. The sn comes from
        // LinkManager.letterSn when isCheckTarget is set, otherwise from sn_default_device. With
        // no matching device, the first device's name is returned, and "" only when there are no
        // devices.
        if (allDeviceList == null) {
            allDeviceList = EvtaVoDBManager.db.carDeviceListDao.getAllSerialNo()
        }
        var sn = SPUtils.getInstance().getString("sn_default_device")
        if (LinkManager.isCheckTarget) {
            sn = LinkManager.letterSn
        }
        if (allDeviceList!!.isNotEmpty()) {
            allDeviceList?.forEach {
                if (it.deviceSn == sn) {
                    return it.deviceName
                }
            }
            return allDeviceList!![0].deviceName
        }
        return ""
    }

    /**
     * 获取设备Sn
     */
    fun getDefaultSn(): String {
        //默认的sn不在设备列表中时，取第一个设备
        if (allDeviceList == null) {
            allDeviceList = EvtaVoDBManager.db.carDeviceListDao.getAllSerialNo()
        }
        var sn = SPUtils.getInstance().getString("sn_default_device")
        if (LinkManager.isCheckTarget) {
            // Under isCheckTarget, a non-empty letterSn is returned at once without being checked
            // against the device list. An empty one falls through to the stored default and the
            // list lookup below.
            sn = LinkManager.letterSn
            if (!TextUtils.isEmpty(sn)) {
                return sn
            }
        }
        if (allDeviceList!!.isNotEmpty()) {
            allDeviceList?.forEach {
                if (it.deviceSn == sn) {
                    return (sn)
                }
            }
            // A stored default that is not in the list falls back to the first device. For
            // example, a stale sn "A" with devices [B, C] returns "B".
            return (allDeviceList!![0].deviceSn)
        }
        return ""
    }

    /**
     * 获取RealSn
     */
    fun getDefaultRealSn(): String {
        if (allDeviceList == null) {
            allDeviceList = EvtaVoDBManager.db.carDeviceListDao.getAllSerialNo()
        }
        // Returns the real sn of the device matching getDefaultSn. It can be "" even when devices
        // exist, for example when a non-empty letterSn matches no device row.
        val sn = getDefaultSn()
        if (allDeviceList!!.isNotEmpty()) {
            allDeviceList?.forEach {
                if (it.deviceSn == sn) {
                    return (it.realDeviceSn)
                }
            }
        }
        return ""
    }

    fun getFreeUseEndTimeData(data: SoftPackageEntity): String {
        // The free marker "-100" is returned as is. Any other value is passed to TimeUtils for
        // display formatting.
        if ("-100" == data.freeUseEndTime) {
            return data.freeUseEndTime!!
        } else {
            return TimeUtils.getStandardTimeWithYea(data.freeUseEndTime)
        }
    }

    /**
     * 获取热门的软件列表
     */
    fun getHotSoftList(sn: String): List<String> {
        val softList = mutableListOf<String>()
        val allSoft = getAutoSearchSoftList(sn)
        for (soft in allSoft) {
            // Only parent packages (empty sonSoftPackId) with hotModel above 0 are kept. Names
            // come out in getAutoSearchSoftList's sorted order.
            if (soft.hotModel > 0 && TextUtils.isEmpty(soft.sonSoftPackId))
                softList.add(soft.softName)
        }
        return softList
    }

    //判断当前的版本号里面的语言
    fun getLanguageListOfTheVersion(languagePath: String): String {
        // Languages come from INI_* file names: the token after the first underscore, joined with
        // "#". For example, files INI_CN and INI_EN_X give "CN#EN", in listing order. A directory
        // with no INI_ files yields "", which scanCar treats as no usable version.
        val files = com.blankj.utilcode.util.FileUtils.listFilesInDirWithFilter(File(languagePath),
            FileFilter { pathname -> pathname.name.startsWith("INI_") })
        var languages = ""
        for (index in files.indices) {
            val name = files[index].name
            val nameSplit = name.split("_")
            if (index == files.size - 1) {
                languages = "$languages${nameSplit[1]}"
            } else {
                languages = "$languages${nameSplit[1]}#"
            }
        }
        return languages
    }

    //获取带有正常LICENSE的最大版本号
    fun getMaxVersion(path: String?): String {
        // The result depends on folder order. Once a licensed V* folder is accepted, a higher
        // folder whose license is too small cannot displace it. For example, with V1.00 licensed
        // and V2.00 unlicensed, the result is V1.00 in either order. A missing path or no
        // qualifying folder gives "".
        var maxVersion = ""
        if (!TextUtils.isEmpty(path)) {
            val carPath = File(path)
            if (carPath.exists()) {
                val versionFileList = carPath.listFiles()
                if (versionFileList != null) {
                    for (versionFile in versionFileList) {
                        val versionName = versionFile.name
                        if (versionFile.isDirectory && versionName.startsWith("V")) {
                            // Version folder names are compared by their numeric parts. Only
                            // folders starting with "V" that have a valid license can win.
                            if (maxVersion.isEmpty() || compareVersion(versionName, maxVersion) > 0) {
                                if (isLicenseNormal("${versionFile.path}${File.separator}LICENSE.DAT")) {
                                    maxVersion = versionName
                                }
                            }
                        }
                    }
                }
            }
        }
        return maxVersion
    }

    /**
     * Returns null for a null stream or an IOException during load. The caller keeps ownership of
     * the stream and must close it.
     */
    fun getProperty(inputStream: InputStream?): Properties? {
        try {
            val properties = Properties()
            inputStream?.let { inStream ->
                properties.load(inStream)
                return properties
            }
        } catch (exception: IOException) {
            exception.printStackTrace()
            return null
        }
        return null
    }

    /**
     * 匹配softid 的车型的版本号等必要信息
     */
    fun getSoftBySoftPackageId(softId: String): SoftPackageEntity? {
        // Looks up by the package's own id first, then treats softId as a parent id. A found
        // entity has its isDownload corrected for the current language before it is returned.
        var data = softPackageDao.getSelectVehicleSoftInfoBySoftId(softId)
        if (data == null) data = softPackageDao.getSelectVehicleSoftInfoByPSoftId(softId)
        if (data != null) {
            isSoftByLanguageDownload(data)
        }
        return data
    }

    //获取车型使用的语言，已下载车型不支持当前语言时使用EN
    fun getSoftLanguage(entity: SoftPackageEntity): String {
        // Falls back to "EN" when a downloaded package lacks the app language. A downloaded entity
        // must carry a non-null languageList, or the non-null assertion throws.
        var language = LangManager.matchedLanguage
        if (entity.isDownload) {
            val languageList = entity.languageList
            if (!languageList!!.contains(language)) {
                language = "EN"
            }
        }
        return language
    }

    /**
     * 返回正常lisence的版本号列表
     */
    fun getVersionList(versionPath: String?): String {
        // Collects every V* folder with a large enough LICENSE.DAT, joined with "#", in
        // File.listFiles order, which is not guaranteed sorted. For example: "V1.00#V2.00".
        // Exceptions during the walk are printed, and whatever was gathered so far is returned.
        var maxVersion: String
        val resultVersion = StringBuilder()
        try {
            if (!TextUtils.isEmpty(versionPath)) {
                val carPath = File(versionPath)
                if (carPath.exists()) {
                    val versionFileList = carPath.listFiles()
                    if (versionFileList != null && versionFileList.size > 0) {
                        for (versionFile in versionFileList) {
                            maxVersion = versionFile.name
                            if (versionFile.isDirectory && maxVersion.startsWith("V")) {
                                if (isLicenseNormal("${versionFile.absolutePath}${File.separator}LICENSE.DAT")) {
                                    resultVersion.append(maxVersion)
                                    resultVersion.append("#")
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        var resultVersionStr = resultVersion.toString()
        if (resultVersionStr.indexOf("#") > -1) {
            resultVersionStr = resultVersionStr.substring(0, resultVersion.length - 1)
        }
        return resultVersionStr
    }

    fun getVersionSupADASBoolean(path: String): Boolean {
        // Double slashes in the path are collapsed before Funcfg.so is opened. The file is read as
        // Java properties, and either the ADAS or the HD_ADAS flag makes the version count as
        // ADAS-capable. The stream is closed in finally on every path.
        val tempFile = File(path.replace("//", "/"), "Funcfg.so")
        if (tempFile.exists()) {
            var inputStream: InputStream? = null
            try {
                inputStream = FileInputStream(tempFile)
                val properties = getProperty(inputStream)
                val isAdas = isSupportFunType(properties, "ADAS")
                val isAdsHd = isSupportFunType(properties, "HD_ADAS")
                return isAdas || isAdsHd
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                inputStream?.close()
            }
        }
        return false
    }

    /**
     * True only when the sn is non-empty and the unfiltered auto-search list has at least one row.
     */
    fun hasCarInfo(sn: String): Boolean {
        if (TextUtils.isEmpty(sn)) {
            return false
        }
        return this.getAutoSearchSoftList(sn).isNotEmpty()
    }

    //是否存在RESET车型
    fun haseReset(): Boolean {
        // Substring match, so any id containing "RESET" anywhere counts. The check covers all
        // softs in the table, not one sn.
        val allList = EvtaVoDBManager.db.softPackageDao.getAllSofts()
        // 检查列表是否包含软件包id含有 "RESET" 的车型
        return allList.any { it.softPackId.contains("RESET") }
    }

    //获取过滤数据列表过滤数据的保存
    suspend fun initCarSoftwareData(
        data: List<CarSoftwareBean>,
        sn: String,
        isFilterHight: Boolean
    ) {
        // Replaces the whole car-software table, for every sn, with the given rows, each stamped
        // with this sn.
        EvtaVoDBManager.db.carSoftwareDao.deleteAllCarSoftwareBean()
        data.forEach { item ->
            item.serialNo = sn
        }
        EvtaVoDBManager.db.carSoftwareDao.insertCarSoftwareList(data.toMutableList())
        // In filtered mode, the offline free soft ids are flagged through updateHightSoft. The
        // resulting filtered rows for this sn are then cached on disk under "hight_car". An empty
        // result skips the cache write, so an earlier cached list remains.
        if (isFilterHight) {
            val filterData = mutableListOf<String>()
            LocalScanPlusTypeUtil.getOffLineAutoFreeData()?.run {
                if (this.freeSoftIDList.isNotEmpty())
                    filterData.addAll(this.freeSoftIDList)
                if (this.freeSoftIDList.isNotEmpty())
                    EvtaVoDBManager.db.carSoftwareDao.updateHightSoft(this.freeSoftIDList)
            }
            val updataListTemp =
                EvtaVoDBManager.db.carSoftwareDao.getAllCarHight(sn)
            if (updataListTemp.isNullOrEmpty()) {
                return
            }
            CacheDiskStaticUtils.put("hight_car", ArrayList(updataListTemp))
        }
    }

    /**
     * Reads the OnLine key of the FUNCCFG section in FUNC.INI under the given folder. Only the
     * value "1" counts as online, and a missing file or empty path gives false. scanCar passes the
     * car folder, not the version folder.
     */
    fun isOnline(versionPath: String): Boolean {
        if (!TextUtils.isEmpty(versionPath)) {
            //根据前端给的版本路径去拼接到安装的文件夹。
            val versionSection = "$versionPath${File.separator}FUNC.INI"
            if (File(versionSection).exists()) {
                val setionMap = FileUtils.iniReaderHasSection(versionSection)
                val liceInfo = FileUtils.getValue(setionMap, "FUNCCFG", "OnLine")
                return "1" == liceInfo
            }
        }
        return false
    }

    fun isSoftByLanguageDownload(list: List<SoftPackageEntity>) {
        LangManager.matchedLanguage
        // Corrects each entity in place. The list itself is neither reordered nor filtered.
        for (allCar in list) {
            isSoftByLanguageDownload(allCar)
        }
    }

    /**
     * A flag counts as on when its value is "1", "1;", or begins with a "1" field before a
     * semicolon. For example, "1;2" is on and "0;1" is off. A missing key defaults to "0", a null
     * Properties gives false, and any exception returns false.
     */
    fun isSupportFunType(proties: Properties?, key: String?): Boolean {
        var flag = false
        try {
            proties?.run {
                val property = proties.getProperty(key, "0")
                if (!TextUtils.isEmpty(property)) {
                    val ret: Int = if ("1;" == property) {
                        1
                    } else if (property.contains(";")) {
                        val temp = property.split(";")
                        if (temp[0] == "1") {
                            1
                        } else {
                            0
                        }
                    } else {
                        if ("1" == property) 1 else 0
                    }
                    if (ret == 1) {
                        flag = true
                    }
                }
            }
        } catch (e: Exception) {
            return flag
        }
        return flag
    }

    /**
     * 获取所有设备集合
     */
    fun notifyAllDevice() {
        // The only refresh point for allDeviceList. Call it after the device table changes so the
        // sn and name getters see the new rows.
        allDeviceList = EvtaVoDBManager.db.carDeviceListDao.getAllSerialNo()
    }

    fun saveIconImage(resource: File, name: String, path: String) {
        try {
            // name is appended to path directly, so path must end with a separator. The icon is
            // written when no file exists, or when the MD5 of the new resource differs from the
            // stored one, so an unchanged icon is not rewritten.
            val imageListFile = File(path + name)
            if (!imageListFile.exists()) {
                FileUtils.saveFileByFileData(resource, name, path)
            } else {
                //如果本地图标文件和下载的图标文件md5不一样，就保存
                val cacheFileMd5 = MD5Utils.getFileMD5String(resource)
                val iconFileMd5 = MD5Utils.getFileMD5String(imageListFile)
                MLog.e("IconTag", "md5 $cacheFileMd5" + "\n" + iconFileMd5)
                if (cacheFileMd5 != iconFileMd5) {
                    FileUtils.saveFileByFileData(resource, name, path)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            MLog.e("IconTag", e.toString())
        }
    }

    /**
     * 获取车系文件夹 里的 车型
     *  这里 是 book 得车型文件夹
     * @param carPath        车型根目录
     */
    fun scanCar(
        carPath: File, serialNo: String
    ): List<CarLogoEntity> {
        // Produces nothing unless the folder has a licensed V* version that also carries INI_
        // language files. In that case the result holds the ICON.INI child entries first and then
        // the parent entry. Each call overwrites the shared fullSystemCar with this car's software
        // row.
        LogUtils.e("扫描单个车型=$carPath")
        val carList: MutableList<CarLogoEntity> = ArrayList()
        if (com.blankj.utilcode.util.FileUtils.isFileExists(carPath)) {
            val childCarPath = getMaxVersion(carPath.absolutePath)
            if (childCarPath.isNotEmpty()) {
                val carLogoEntity = CarLogoEntity()
                val isOnline = isOnline(carPath.absolutePath)
                val language = getLanguageListOfTheVersion("${carPath.absolutePath}${File.separator}$childCarPath")
                if (!TextUtils.isEmpty(childCarPath) && !TextUtils.isEmpty(language)) {
                    val isADAS = isADAS(carPath.absolutePath, childCarPath)
                    val dataPath = PathUtils.getProjectPath()
                    val hitsPath = "$dataPath${File.separator}hits/${carPath.name}"
                    val hits = restoreHits(hitsPath)
                    carLogoEntity.isADAS = isADAS
                    carLogoEntity.isOnline = isOnline
                    carLogoEntity.versionNo = childCarPath
                    carLogoEntity.languageList = language
                    carLogoEntity.hits = hits
                    carLogoEntity.isSub = false
                    carLogoEntity.softPackageId = carPath.name
                    carLogoEntity.serialNo = serialNo
                    carLogoEntity.carName = carPath.name
                    // carType is "1" when modelFullSystems is "1", else "2" when
                    // fullModelFullSystem is "1", else "-1". A null lookup yields "-1".
                    fullSystemCar  = EvtaVoDBManager.db.carSoftwareDao.getCarIconBySoftIdNormal(serialNo, carPath.name)
                    if (fullSystemCar?.modelFullSystems == "1") {
                        carLogoEntity.carType = "1"
                    } else if (fullSystemCar?.fullModelFullSystem == "1") {
                        carLogoEntity.carType = "2"
                    } else {
                        carLogoEntity.carType = "-1"
                    }
                    // A display name from CommonUtils replaces the folder name when it is
                    // non-empty. Otherwise the folder name stays as carName.
                    var carName = CommonUtils.getCarName(carPath.name, Utils.getApp())
                    if (carName != null && carName.isNotEmpty()) {
                        carLogoEntity.carName = carName
                    }
                    carLogoEntity.areaId = COMMON
                    carLogoEntity.softwarePath = carPath.absolutePath + "/" + childCarPath
                    //根据路径判断车型属于哪个地区
                    var area: String? = null
                    // The area is the first areaCar entry found as a substring of the full path.
                    // For example, ".../VEHICLES/ASIA/HONDA" gives ASIA. Because the match runs
                    // over the whole path, a car folder name containing one of these words also
                    // matches.
                    for (car in areaCar) {
                        if (carPath.absolutePath.contains(car)) {
                            area = car
                            break
                        }
                    }
                    // A RESET-prefixed id always gets area RESET. Otherwise a path area wins, then
                    // the CarIconArea map by id, and COMMON stays when neither gives a value.
                    if (carLogoEntity.softPackageId.startsWith("RESET")) {
                        carLogoEntity.areaId = RESET
                    } else {
                        if (area != null && area.isNotEmpty()) {
                            carLogoEntity.areaId = area
                        } else {
                            val articleTypeAreaMap = CarIconArea.getArea()
                            val typeArea = articleTypeAreaMap?.get(carLogoEntity.softPackageId)
                            if (typeArea != null && typeArea.isNotEmpty()) {
                                carLogoEntity.areaId = typeArea
                            }
                        }
                    }

                    val versionINISource = File(carPath, "ICON.INI")
                    if (versionINISource.exists()) {
                        val childData = scanChildCar(carLogoEntity, versionINISource)
                        carList.addAll(childData)
                        // childNum grows by the number of children from every scan. Nothing here
                        // resets it, so it is a running total across scans.
                        childNum += childData.size
                    }
                    //如果是扫描了二级目录，就去解析VEHICLE.INI过去地区
                    if (area != null && area.isNotEmpty()) {
                        val versionINISource = File(carPath, "VEHICLE.INI")
                        if (versionINISource.exists()) {
                            scanFolderCar(carLogoEntity, versionINISource)
                        }
                    }
                    carList.add(carLogoEntity)
                }
            }
        }
        return carList
    }

    var childNum: Int = 0
    /**
     * Each non-MAKE section of ICON.INI becomes a child: a copy of the parent with isOnline false,
     * the section name as id, the parent's id in parentsId, isSub true, and areaId reset to COMMON
     * unless an Area key is present. Version, path and languages are inherited from the parent
     * unless LAN_SUP enables per-child lists.
     */
    fun scanChildCar(
        carLogoEntity: CarLogoEntity, childCarFile: File
    ): List<CarLogoEntity> {
        LogUtils.e("开始扫描子车${childCarFile.absolutePath}")
        val carList: MutableList<CarLogoEntity> = java.util.ArrayList()
        var isCountryMark = "0"
        // The non-null assertion makes an unreadable ICON.INI throw out of scanCar and the whole
        // scan.
        val setionMap = FileUtils.iniReaderHasSection(childCarFile.absolutePath)!!
        for ((childCarPath, childCarInfo) in setionMap) {
            val logoCar = carLogoEntity.copy()
            logoCar.isOnline = false
            if (!TextUtils.isEmpty(childCarPath)) {
                // LAN_SUP from the MAKE section applies only to sections iterated after MAKE. With
                // no MAKE section, children keep the parent's languageList.
                if (childCarPath == "MAKE") {
                    if (childCarInfo.containsKey("LAN_SUP")) {
                        //LAN_SUP 是否有多个语言
                        isCountryMark = childCarInfo.getProperty("LAN_SUP")
                    }
                } else {
                    logoCar.softPackageId = childCarPath
                    logoCar.parentsId = carLogoEntity.softPackageId
                    logoCar.isSub = true
                    //LAN_SUP 是否有多个语言-若为1的话就添加list
                    if ("1" == isCountryMark) {
                        val languageList = childCarInfo.getProperty("LanguageList")
                        logoCar.languageList = languageList
                    }
                    var carName = CommonUtils.getCarName(childCarPath, Utils.getApp())
                    // Name fallback when CommonUtils has none: the decoded Chinese value for
                    // Simplified Chinese, HKChinese for Traditional Chinese, otherwise English. If
                    // every source is null, carName stays the section name set below.
                    if (TextUtils.isEmpty(carName)) if (LanguageUtils.isAppliedLanguage(Locale.SIMPLIFIED_CHINESE)) carName =
                        StringUtils.decodeUnicode(childCarInfo.getProperty("Chinese")) else if (LanguageUtils.isAppliedLanguage(
                            Locale.TRADITIONAL_CHINESE
                        )
                    ) carName =
                        StringUtils.decodeUnicode(childCarInfo.getProperty("HKChinese")) else carName =
                        StringUtils.decodeUnicode(childCarInfo.getProperty("English"))
                    logoCar.carName = childCarPath
                    logoCar.areaId = COMMON
                    if (carName != null) {
                        logoCar.carName = carName
                    }
                    val area = StringUtils.decodeUnicode(childCarInfo.getProperty("Area"))
                    if (area != null) {
                        logoCar.areaId = area
                    }
                    // Hit counts come from a per-id file under the project path's hits folder. A
                    // missing or empty file gives 0.
                    val dataPath = PathUtils.getProjectPath()
                    val hitsPath = "$dataPath${File.separator}hits/$childCarPath"
                    val hits = restoreHits(hitsPath)
                    logoCar.hits = hits
                    carList.add(logoCar)
                }
            }
        }
        return carList
    }

    /**
     * 扫描二级目录的车型
     */
    @SuppressLint("SuspiciousIndentation")
    fun scanFolderCar(
        carLogoEntity: CarLogoEntity, childCarFile: File
    ) {
        LogUtils.e("开始扫扫描二级目录车型${childCarFile.absolutePath}")
        // Reads up to three sections from VEHICLE.INI and mutates the given entity in place. Name
        // gives carName, with Chinese used under Simplified Chinese and English otherwise. CLASS
        // gives claCla and funcCla, with a null decode stored as "". area gives areaId, and there
        // a null decode also becomes "". An unreadable file throws through the non-null assertion.
        val setionMap = FileUtils.iniReaderHasSection(childCarFile.absolutePath)!!
        if (setionMap.isNotEmpty()) {
            val nameMsg = setionMap["Name"]
            val adas = setionMap["CLASS"]
            val area = setionMap.containsKey("area")
            val areaMsg = if (area) setionMap["area"] else null
            if (nameMsg != null) {
                var carName = CommonUtils.getCarName(carLogoEntity.softPackageId, Utils.getApp())
                if (TextUtils.isEmpty(carName)) if (LanguageUtils.isAppliedLanguage(Locale.SIMPLIFIED_CHINESE)) carName =
                    StringUtils.decodeUnicode(nameMsg.getProperty("Chinese")) else carName =
                    StringUtils.decodeUnicode(nameMsg.getProperty("English"))
                if (carName != null) {
                    carLogoEntity.carName = carName
                }
            }
            if (adas != null && adas.isNotEmpty()) {
                val funclaCla = StringUtils.decodeUnicode(adas.getProperty("FUNC_CLA"))
                val claCla = StringUtils.decodeUnicode(adas.getProperty("CLA_CLA"))
                carLogoEntity.claCla = claCla.orEmpty()
                carLogoEntity.funcCla = funclaCla.orEmpty()
            }
            if (areaMsg != null && areaMsg.isNotEmpty()) carLogoEntity.areaId =
                StringUtils.decodeUnicode(areaMsg.getProperty("Area")).orEmpty()
        }
    }


    /**
     * 获取车系文件夹 里的 车型
     *  这里 是 book 得车型文件夹
     */
    fun scanSnPathCar(newPath: String, serialNo: String, carLogoEntity: MutableList<CarLogoEntity>) {
        LogUtils.e("${newPath}开始扫描文件")
        // newPath must be an existing directory. An existing plain file returns null from
        // listFiles and fails the non-null assertion. The children are sorted by path so that
        // entries are scanned and added in a stable order.
        if (com.blankj.utilcode.util.FileUtils.isFileExists(newPath)) {
            val carPath = com.blankj.utilcode.util.FileUtils.getFileByPath(newPath)
            val carTypeFileList = carPath.listFiles()!!
            carTypeFileList.sort()
            for (carTypeFile in carTypeFileList) {
                if (carTypeFile.isDirectory) {
                    // Folders named after a region recurse, which is how ASIA/HONDA nests. Every
                    // other directory is scanned as a single car, and plain files are ignored.
                    if (areaCar.contains(carTypeFile.name)) {
                        scanSnPathCar(carTypeFile.absolutePath, serialNo, carLogoEntity)
                    } else {
                        val carList = scanCar(carTypeFile, serialNo)
                        carLogoEntity.addAll(carList)
                    }
                }
            }
        } else {
            LogUtils.e("$newPath" + "文件不存在")
        }
    }

    //把车型属性赋值到表字段上
    fun setCarSoftInfo(
        info: DiagSoftList,
        entity: SoftPackageEntity
    ) {
        // The "_SF" suffix is stripped from every id. softPackId is the son id when one exists,
        // otherwise the parent id. parentSoftPackId always keeps the parent id, so
        // clearSoftDownload and the parent lookups resolve to the top-level package.
        entity.softPackId = if (TextUtils.isEmpty(info.sonSoftPackageID)) info.softPackageID.replace(
            "_SF",
            ""
        )
        else info.sonSoftPackageID.replace("_SF", "")
        entity.softName = info.softName
        entity.packageSoftName = info.cloudSoftName
        entity.area = info.softApplicableAreaId
        entity.hotModel = info.isHotModel

        entity.parentSoftPackId = info.softPackageID.replace("_SF", "")
        entity.sonSoftPackId = info.sonSoftPackageID.replace("_SF", "")

        entity.downloadLink = info.downloadLink
        entity.versionNo = info.versionNo
        entity.price = info.price.toString()

        // isDownload always starts false here. The local download state is not set by this method.
        entity.isDownload = false
        entity.zyVersion = info.zyVersion
        entity.isSelect = info.isSelect

        entity.size = info.fileSize.toString()
        // link keeps the raw server end time before it is reformatted below.
        entity.link = info.freeUseEndTime
        entity.isPurchased = info.purchased.toString()


        val BASE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"
        // Server times arrive as epoch seconds in strings. Multiplying by 1000 gives the
        // milliseconds Date expects. The value is formatted in the device's default time zone, in
        // the sortable form carIsExpired compares. Non-numeric input throws from toLong.
        // info.serverCurrentTime is overwritten in place.
        info.serverCurrentTime = SimpleDateFormat(
            BASE_TIME_FORMAT, Locale.getDefault()
        ).format(Date(info.serverCurrentTime.toLong() * 1000))
        entity.freeUseEndTime = SimpleDateFormat(
            BASE_TIME_FORMAT, Locale.getDefault()
        ).format(Date(info.freeUseEndTime.toLong() * 1000))
        // Free packages override the formatted end time with "-100" and count as purchased, so
        // carIsExpired and the purchase filters keep them.
        if (info.is_free == 1) {
            entity.freeUseEndTime = "-100"
            entity.isPurchased = "1"
        }
        entity.serverTime = info.serverCurrentTime
        entity.versionDetailId = info.versionDetailId

        entity.plusPrice = info.plus_price.toString()
        entity.plusSku = info.plus_sku
    }

    /**
     * Assigns fixed ranks 0 to 14 to the known RESET ids, which getMaintenance's ascending top
     * sort then follows. Other entries keep their current top. The list is changed in place and
     * returned.
     */
    fun setResetSort(arrayList: MutableList<SoftPackageEntity>): MutableList<SoftPackageEntity> {

        for (restSoft in arrayList) {
            when (restSoft.softPackId) {
                "RESETOIL" -> {
                    restSoft.top = 0
                }

                "RESETIMMO" -> {
                    restSoft.top = 1
                }

                "RESETETS" -> {
                    restSoft.top = 2
                }

                "RESETBLEED" -> {
                    restSoft.top = 3
                }

                "RESETBRAKE" -> {
                    restSoft.top = 4
                }

                "RESETDPF" -> {
                    restSoft.top = 5
                }

                "RESETTPMS" -> {
                    restSoft.top = 6
                }

                "RESETSAS" -> {
                    restSoft.top = 7
                }

                "RESETINJEC" -> {
                    restSoft.top = 8
                }

                "RESETBOX" -> {
                    restSoft.top = 9
                }

                "RESETBMS" -> {
                    restSoft.top = 10
                }

                "RESETEGR" -> {
                    restSoft.top = 11
                }

                "RESETSUN" -> {
                    restSoft.top = 12
                }

                "RESETSUS" -> {
                    restSoft.top = 13
                }

                "RESETAFS" -> {
                    restSoft.top = 14
                }

                else -> {}
            }
        }
        return arrayList
    }

    /**
     * 扫描车型文件夹
     */
    suspend fun updataCarIcon(serialNo: String, isScanOutSdCard: Boolean = true) {
        // Any mounted card beyond the first is not scanned; only index 1 is read below.
        if (serialNo.isNullOrEmpty()) return
        //动态获取要扫描的车型文件夹路径
        val pathString = PathUtils.getVehiclesPath(serialNo, 0)
        val carList: MutableList<CarLogoEntity> = mutableListOf()
        scanSnPathCar(pathString, serialNo, carList)
        //更新到数据库里面
        EvtaVoDBManager.db.carLogoDao.deleteAllCarLogoEntity()
        EvtaVoDBManager.db.carLogoDao.insertCarLogoEntityList(carList)

        //isScanOutSdCard-是否扫描一下外存数据
        if (isScanOutSdCard && SDCardUtils.getMountedSDCardPath() != null && SDCardUtils.getMountedSDCardPath().size > 1) {
            //默认有多个外存 第一个 就是内存，第二个 就是外存
            val sdCardPath = SDCardUtils.getMountedSDCardPath()[1]
            val path = PathUtils.getVehiclesPath(serialNo, 0, sdCardPath)

            val carSdCardList = mutableListOf<CarLogoEntity>()
            scanSnPathCar(path, serialNo, carSdCardList)
            //更新到数据库里面
            EvtaVoDBManager.db.carLogoDao.insertCarLogoEntityList(carSdCardList)
        }
    }

    private fun restoreHits(path: String): Int {
        val nPath: String = path
        // Parsed with toInt. A missing or empty file yields 0.
        val hitsStr = FileIOUtils.readFile2String(nPath)
        return if (!TextUtils.isEmpty(hitsStr)) hitsStr.toInt()
        else 0
    }

    /**
     * 单个车型匹配语言
     */
    fun isSoftByLanguageDownload(entity: SoftPackageEntity): SoftPackageEntity {
        // Only downloaded entities change. For CN or EN, a package whose languageList lacks that
        // language is marked not downloaded. For other languages, it is marked not downloaded when
        // it lacks the language but its download link carries "_<language>", or when it lacks EN
        // but the link carries "_EN". An empty languageList leaves the flag as is.
        val language = LangManager.matchedLanguage
        if (entity.isDownload) {
            val languageList = entity.languageList
            if (!TextUtils.isEmpty(languageList)) {
                if ((language == "CN" || language == "EN")) {
                    if (!languageList!!.contains(language)) {
                        entity.isDownload = false
                    }
                } else {
                    if ((!languageList!!.contains(language)
                                && (entity.downloadLink.contains("_$language"))
                                || (!languageList!!.contains("EN") && entity.downloadLink.contains("_EN")))
                    ) {
                        entity.isDownload = false
                    }
                }
            }
        }
        return entity
    }

    private fun isADAS(vehiclePath: String, versionName: String): Boolean {
        //然后再检查版本文件中的标示。
        var result: Boolean = false
        // The version path is joined with exactly one separator. For example, "/a/HONDA" or
        // "/a/HONDA/" with V1.00 both give "/a/HONDA/V1.00". An empty argument yields false.
        if (!TextUtils.isEmpty(vehiclePath) && !TextUtils.isEmpty(versionName)) {
            var versionPath = ""
            if (vehiclePath.endsWith(File.separator)) {
                versionPath = "$vehiclePath$versionName"
            } else {
                versionPath = "$vehiclePath${File.separator}$versionName"
            }
            result = isADAS(versionPath)
        }
        return result
    }

    /**
     * An empty path gives false without touching the file system. Otherwise the result is whatever
     * Funcfg.so reports for ADAS or HD_ADAS.
     */
    private fun isADAS(versionPath: String): Boolean {
        var isADAS = false
        if (!TextUtils.isEmpty(versionPath)) {
            //根据前端给的版本路径去拼接到安装的文件夹。
            val ret = getVersionSupADASBoolean(versionPath)
            if (ret) {
                isADAS = ret
            }
        }
        return isADAS
    }

    private fun isLicenseNormal(licensePath: String): Boolean {
        //判断LICENSE.DAT文件是否正常，根据文件大小判断，大于100字节即可。
        var isMormal = false
        val licenseFile = File(licensePath)
        // A missing license file counts the same as one that is too small.
        if (licenseFile.exists()) {
            if (licenseFile.length() > 100) {
                isMormal = true
            }
        }
        return isMormal
    }

    private fun removeRepeatCarLogoEntity(newPathList: ArrayList<CarLogoEntity>) {
    }
}
