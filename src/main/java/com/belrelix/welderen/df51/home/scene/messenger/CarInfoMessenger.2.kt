/*
 * Routes incoming intents to network requests for vehicle brands, device lists, icons, statistics,
 * shop state, diagnose points and software packages. Each handler launches its own lifecycle-bound
 * network scope, so several requests from one intent run independently. The two software-package
 * handlers share a failure path: they rebuild the software package table from the JSON software
 * list cached on the default device's row, flagging packages whose parent matches a locally
 * installed car icon. On that path they also pass the intent number to sendResult.
 */
package com.belrelix.welderen.df51.home.scene.messenger

import android.text.TextUtils
import androidx.lifecycle.scopeNetLife
import com.belrelix.welderen.df51.mine.scene.message.DiagnosePoint
import com.belrelix.welderen.df51.mine.scene.message.GetCarBand
import com.belrelix.welderen.df51.mine.scene.message.GetDeviceIcon
import com.belrelix.welderen.df51.mine.scene.message.GetDeviceList
import com.drake.net.Post
import com.drake.net.utils.withIO
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evtavo.baisc.base.mvvm.common.MviDispatcher
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.MakerEntity
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.evtavo.baisc.entity.VehicleBrandListBean
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.connect.physics.utils.MLog
import com.evtavo.diagnosebase.bean.CarIcon

class CarInfoMessenger : MviDispatcher<Any>() {
    /**
     * DAO handles are resolved lazily, so the database is only touched once a handler first uses
     * them.
     */
    val softPackageDao by lazy { EvtaVoDBManager.db.softPackageDao }

    val deviceListDao by lazy { EvtaVoDBManager.db.carDeviceListDao }

    val makerDao by lazy { EvtaVoDBManager.db.makerDao }

    /**
     * Fixed set of eleven uppercase category codes.
     */
    val area = arrayOf(
        "ASIA", "CHINA", "EUROPE", "USA", "NEW_ENERGY", "TC", "RESET", "HEAVYDUTY", "COMMON",
        "BMS", "IMMO"
    )

    override fun onHandle(intent: Any) {
        super.onHandle(intent)
        if (intent is Int) {
            // An Int intent of 1 selects the DND package list; any other Int, for example 3, goes
            // to the diagnostic path and comes back as sendResult(3) if the request fails.
            if (intent == 1) {
                initDndSoftPackage()
            } else {
                initDiagSoftPackage(intent)
            }
        } else if (intent is GetDeviceList) {
            getDeviceList()
        } else if (intent is GetDeviceIcon) {
            // These three calls start separate scopes, so their requests have no guaranteed order
            // and one failing does not stop the others.
            getDeviceIcon()
            getUserStatisticsInfo()
            getShopState()
        } else if (intent is GetCarBand) {
            getBrandList()
        } else if (intent is DiagnosePoint) {
            getExecuteUserTask(intent)
        }

    }

    // 获取车系列表
    private fun getBrandList() {
        scopeNetLife {
            val response = Post<VehicleBrandListBean>("vehicle/brand/list").await()
            withIO {
                // The table is cleared before inserting, so it mirrors the latest response; an
                // empty records list leaves it empty.
                makerDao.deleteAllEntity()
                response.records.forEach {
                    val entity = MakerEntity(0, it.softPackageId, it.manufacturer)
                    makerDao.insertSerialEntity(entity)
                }
            }
        }
    }

    // 获取设备列表
    private fun getDeviceList() {
        scopeNetLife {
            getDeviceList(2)
        }.catch {
            // 请求失败时使用本地缓存的软件列表
            deviceListDao.getEntityByDeviceSn(CarIconUtils.getInstance().defaultSn)?.run {
                if (!TextUtils.isEmpty(softList)) {
                    val list: List<SoftPackageEntity> =
                        Gson().fromJson(softList, object : TypeToken<List<SoftPackageEntity?>?>() {}.type)
                    softPackageDao.deleteUserVehicleBySn()
                    list.forEach {
                        softPackageDao.insertSoftPackageEntity(it!!)
                    }
                }
            }
            // Here it is the caught exception, since the run block has closed.
            it.printStackTrace()
        }
    }

    private fun getDeviceIcon() {
        // Any failure is caught and dropped, with no cache fallback.
        scopeNetLife {
            getDeviceIcon()
        }.catch {
        }
    }

    // 获取诊断点数
    private fun getExecuteUserTask(diagnosePoint: DiagnosePoint) {
        scopeNetLife {
            getExecuteUserTask(diagnosePoint)
        }
    }


    private fun getShopState() {
        scopeNetLife {
            postShopState()
        }.catch {
        }
    }

    // 获取用户统计信息
    private fun getUserStatisticsInfo() {
        scopeNetLife {
            getUserStatisticsInfo2()
        }.catch {
        }
    }

    private fun initDiagSoftPackage(type: Int) {
        scopeNetLife {
            getDiaSoftPackage(type)
        }.catch {
            // 请求失败时使用本地缓存的软件列表，并标记本地已下载的车系
            deviceListDao.getEntityByDeviceSn(CarIconUtils.getInstance().defaultSn).run {
                val localIcons: List<CarIcon> = CarInfoAllMessenger().carSoftwareList
                if (this != null && !TextUtils.isEmpty(softList)) {
                    val list: List<SoftPackageEntity> =
                        Gson().fromJson(softList, object : TypeToken<List<SoftPackageEntity?>?>() {}.type)

                    softPackageDao.deleteUserVehicleBySn()

                    list.forEach { ll ->
                        localIcons.forEach {
                            // Packages are matched to icons by parentSoftPackId equal to the icon
                            // name; if several icons match, the last one's version and path win.
                            if (it.name == ll.parentSoftPackId) {
                                ll.download = true
                                ll.cur_version = it.maxversion
                                ll.path = it.vehiclePath

                                // The language list depends on path, so it must be computed after
                                // path is set from the icon.
                                ll.languageList = CarIconUtils.getInstance().getAllLanguageListOfTheCar(
                                    ll.path,
                                    ll.versionNo
                                )
                            }
                        }
                        // Every parsed entry is stored, matched or not; unmatched ones keep their
                        // cached flags.
                        softPackageDao.insertSoftPackageEntity(ll)
                    }
                }
            }
            MLog.e(it.toString())
            // The diagnostic type is passed to sendResult after the fallback.
            sendResult(type)
        }
    }




    // DND软件包列表
    private fun initDndSoftPackage() {
        scopeNetLife {
            getDndSoftPackage()
        }.catch {
            // 请求失败时使用本地缓存的软件列表，并标记本地已下载的车系
            deviceListDao.getEntityByDeviceSn(CarIconUtils.getInstance().defaultSn).run {
                val localIcons: List<CarIcon> = CarInfoAllMessenger().carSoftwareList
                if (this != null && !TextUtils.isEmpty(softList)) {
                    val list: List<SoftPackageEntity> =
                        Gson().fromJson(softList, object : TypeToken<List<SoftPackageEntity?>?>() {}.type)

                    softPackageDao.deleteUserVehicleBySn()

                    list.forEach {
                        // Unlike the diagnostic path, the DND path copies link into downloadLink
                        // and computes no language list; loop names are swapped here, it being the
                        // package and ll the icon.
                        it.downloadLink = it?.link
                        localIcons.forEach { ll ->
                            if (ll.name == it.parentSoftPackId) {
                                it.download = true
                                it.cur_version = ll.maxversion
                                it.path = ll.vehiclePath
                            }
                        }
                        softPackageDao.insertSoftPackageEntity(it!!)
                    }
                }
            }
            // Passes 1 to sendResult, the same value the DND intent used.
            sendResult(1)
        }
    }


    companion object {
        private const val TAG = "CarInfoMessenger"
    }


}
