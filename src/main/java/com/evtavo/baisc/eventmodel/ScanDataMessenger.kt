/*
 * Loads the car logo list for a scan request and sends it back through the MVI dispatcher.
 * onHandle passes each ScanDataMessage to getScanData, which starts a coroutine with scopeLife and
 * does its work with withIO. There it builds an id list that it passes to every query, and picks a
 * DAO query from the message type and the current language. It then removes duplicate entries,
 * stores the list on the message and calls sendResult inside withMain. For languages other than CN
 * and EN, the rows for that language are merged with English rows, either by the two helper
 * methods here or by combined DAO queries.
 */
package com.evtavo.baisc.eventmodel

import androidx.lifecycle.scopeLife
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.drake.net.utils.withIO
import com.drake.net.utils.withMain
import com.kunminx.architecture.data.config.utils.KeyValueProvider
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.base.mvvm.common.MviDispatcher
import com.evtavo.baisc.config.DeviceConfig
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.CarLogoEntity
import com.evtavo.baisc.utils.AndroidToLan
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.ListUtils
import com.evtavo.baisc.utils.lang.LangManager
import com.evtavo.baseres.R

/**
 * 获取扫描进来的车数据
 */
class ScanDataMessenger : MviDispatcher<ScanDataMessage>() {
    /**
     * Read once when the messenger is built; each query passes device.sn().get() as its first
     * argument, so the serial is read again on every call.
     */
    var device: DeviceConfig = KeyValueProvider.get(DeviceConfig::class.java)
    
    /**
     * Runs the all-logo query twice, once in the given language and once in "EN", and returns the
     * language rows followed by the English rows that have no equal entry among them. For example,
     * language rows [A, B] and English rows [B, C] give [A, B, C].
     */
    suspend fun getMinorLanguageCarLogo(areaId: String, idsArrayList: ArrayList<String>, language: String): List<CarLogoEntity> {
        val list: List<CarLogoEntity> = EvtaVoDBManager.db.carLogoDao.getAllScanCarLogo5(device.sn().get(), areaId, idsArrayList, language)
        val listEn: List<CarLogoEntity> = EvtaVoDBManager.db.carLogoDao.getAllScanCarLogo5(device.sn().get(), areaId, idsArrayList, "EN")
        val localData: MutableList<CarLogoEntity> = ArrayList()
        localData.addAll(list)
        // Removing through the iterator lets the English list shrink while it is traversed; the
        // removal edits the list object that the DAO returned.
        val it = (listEn as MutableList<CarLogoEntity>).iterator()
        while (it.hasNext()) {
            val entity = it.next()
            if (list.contains(entity)) {
                it.remove()
            }
        }
        localData.addAll(listEn)
        return localData
    }

    /**
     * Uses the same merge as getMinorLanguageCarLogo, but with the area query that also filters on
     * isShow.
     */
    suspend fun getMinorLanguageCarLogoByArea(areaId: String, isShow: Boolean, idsArrayList: ArrayList<String>, language: String): List<CarLogoEntity> {
        val list: List<CarLogoEntity> = EvtaVoDBManager.db.carLogoDao.getScanCarLogoByArea5(
            device.sn().get(), areaId, idsArrayList, isShow, language
        )
        val listEn: List<CarLogoEntity> = EvtaVoDBManager.db.carLogoDao.getScanCarLogoByArea5(
            device.sn().get(), areaId, idsArrayList, isShow, "EN"
        )
        val localData: MutableList<CarLogoEntity> = ArrayList()
        localData.addAll(list)
        val it = (listEn as MutableList<CarLogoEntity>).iterator()
        while (it.hasNext()) {
            val entity = it.next()
            if (list.contains(entity)) {
                it.remove()
            }
        }
        localData.addAll(listEn)
        return localData
    }

    private fun getScanData(intent: ScanDataMessage) {
        scopeLife {
            withIO {
                val stringArray = BaseApplication.mContext.resources.getStringArray(R.array.baseres_scan_not_show_carlogo)
                // These ids are passed to every query below as its id-list argument.
                val ids: ArrayList<String> = ArrayList()
                // Factory requests keep this list empty, so neither the resource array nor the
                // cached entries reach the queries.
                if (!intent.isFromFactory) {
                    ids.addAll(stringArray.toList())
                    if (intent.isHightFilter) {
                        // The cached list under "hight_car" is added only when isHightFilter is
                        // set; if nothing is cached, ids stays as it is.
                        val temp = CacheDiskStaticUtils.getSerializable("hight_car")
                        if (temp != null) {
                            ids.addAll(temp as ArrayList<String>)
                        }
                    }
                }

                // CN and EN use single-language queries; any other code uses the merged lookups
                // that also take English rows.
                val language = AndroidToLan.toLan(LangManager.countryByLan())
                val carLogoList: List<CarLogoEntity>? = when (intent.type) {
                    // The safe call on the DAO makes carLogoList null for RECENT if the DAO is
                    // null.
                    CarIconUtils.RECENT -> EvtaVoDBManager.db.carLogoDao?.let { dao ->
                        if (!language.equals("CN", ignoreCase = true) && !language.equals("EN", ignoreCase = true)) {
                                dao.getMinorLanguageAndEnglishRecentList(device.sn().get(), true, ids,
                                language
                                    )
                        } else {
                                dao.getRecentList(device.sn().get(), true, ids, language)
                        }
                    }
                    // Each area branch passes true for isShow and its own CarIconUtils area
                    // constant.
                    CarIconUtils.USA -> {
                        if (!language.equals("CN", ignoreCase = true) && !language.equals("EN", ignoreCase = true)) {
                            getMinorLanguageCarLogoByArea(CarIconUtils.USA, true, ids, language)
                        } else {
                            EvtaVoDBManager.db.carLogoDao
                                .getScanCarLogoByArea5(device.sn().get(), CarIconUtils.USA, ids, true, language)
                        }
                    }
                    CarIconUtils.EUROPE ->
                        if (!language.equals("CN", ignoreCase = true) && !language.equals("EN", ignoreCase = true)) {
                                getMinorLanguageCarLogoByArea(CarIconUtils.EUROPE, true, ids, language)
                            } else {
                                EvtaVoDBManager.db.carLogoDao
                                    .getScanCarLogoByArea5(device.sn().get(), CarIconUtils.EUROPE, ids, true, language)
                            }
                    CarIconUtils.ASIA ->
                        if (!language.equals("CN", ignoreCase = true) && !language.equals("EN", ignoreCase = true)) {
                                getMinorLanguageCarLogoByArea(CarIconUtils.ASIA, true, ids, language)
                            } else {
                                EvtaVoDBManager.db.carLogoDao
                                    .getScanCarLogoByArea5(device.sn().get(), CarIconUtils.ASIA, ids, true, language)
                            }
                    CarIconUtils.CHINA ->
                        if (!language.equals("CN", ignoreCase = true) && !language.equals("EN", ignoreCase = true)) {
                                getMinorLanguageCarLogoByArea(CarIconUtils.CHINA, true, ids, language)
                            } else {
                                EvtaVoDBManager.db.carLogoDao
                                    .getScanCarLogoByArea5(device.sn().get(), CarIconUtils.CHINA, ids, true, language)
                            }
                    // The NEW_ENERGY and TC branches do not filter by area; they select rows by a
                    // package id pattern, "EV_" or "TC_".
                    CarIconUtils.NEW_ENERGY -> if (!language.equals("CN", ignoreCase = true) && !language.equals("EN", ignoreCase = true)) {
                                EvtaVoDBManager.db.carLogoDao.getMinorAndEnglishLanguageCarLogoByLikePackageId(
                                    device.sn().get(), true, ids, "EV_", language
                                )
                            } else {
                                EvtaVoDBManager.db.carLogoDao.getScanCarLogoByLikePackageId(
                                    device.sn().get(), true, ids, "EV_",
                                    language
                                )
                            }
                    CarIconUtils.TC ->
                        if (!language.equals("CN", ignoreCase = true) && !language.equals("EN", ignoreCase = true)) {
                                EvtaVoDBManager.db.carLogoDao.getMinorAndEnglishLanguageCarLogoByLikePackageId(
                                    device.sn().get(), true, ids, "TC_", language
                                )
                            } else {
                                EvtaVoDBManager.db.carLogoDao.getScanCarLogoByLikePackageId(
                                    device.sn().get(), true, ids, "TC_", language
                                )
                            }
                    else ->
                        if (!language.equals("CN", ignoreCase = true) && !language.equals("EN", ignoreCase = true)) {
                                // Any type not matched above queries all scan logos with
                                // CarIconUtils.RESET as the area id.
                                getMinorLanguageCarLogo(CarIconUtils.RESET, ids, language)
                            } else {
                                EvtaVoDBManager.db.carLogoDao
                                    .getAllScanCarLogo5(device.sn().get(), CarIconUtils.RESET, ids, language)
                            }
                }
                // 按 "softPackageId|versionNo" 去重
                val localData = ListUtils.duplicationElimination(carLogoList) { "${it.softPackageId}|${it.versionNo}" }
                // The result travels inside the same message object that was received, which is
                // then sent back.
                intent.data = localData
                // sendResult is called inside withMain, after the IO work has finished.
                withMain {
                    this@ScanDataMessenger.sendResult(intent)
                }
            }
        }
    }

    /**
     * Calls super first, then starts the load; the method returns before the data arrives, because
     * the work runs in a coroutine.
     */
    override fun onHandle(intent: ScanDataMessage) {
        super.onHandle(intent)
        getScanData(intent)
    }
}
