/*
 * Handles vehicle intents from an MVI dispatcher: it adds, updates, lists and deletes the user's
 * vehicles on the server and reports each outcome through sendResult. Every request runs in a
 * network scope, uses the user id from shared preferences and gets a retry interceptor set up with
 * 3. The add and list paths copy the server list into the local Room table through
 * initVehicleList, which keeps the user's chosen vehicle selected. The add, update and delete
 * paths report a non-zero server code or a thrown error as ErrorVin with a message.
 */
package com.belrelix.welderen.df51.home.scene.messenger

import androidx.lifecycle.scopeNetLife
import com.blankj.utilcode.util.SPUtils
import com.drake.net.Get
import com.drake.net.Post
import com.google.gson.Gson
import com.evtavo.baisc.base.mvvm.common.MviDispatcher
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.roomdao.UserVehicleDao
import com.evtavo.baisc.entity.VehicleListBean
import com.evtavo.baisc.entity.VehicleVinBean
import com.evtavo.baisc.http.url.VEHICLE_ADD
import com.evtavo.baisc.http.url.VEHICLE_DELETE
import com.evtavo.baisc.http.url.VEHICLE_LIST
import com.evtavo.baisc.http.url.VEHICLE_UPDATE
import com.evtavo.baselib.utils.MLog
import com.evtavo.diagnosebase.messenger.AddVehicle
import com.evtavo.diagnosebase.messenger.DeleteVehicle
import com.evtavo.diagnosebase.messenger.ErrorVin
import com.evtavo.diagnosebase.messenger.SuccessVin
import com.evtavo.diagnosebase.messenger.UpdateVehicle
import com.evtavo.diagnosebase.messenger.VehicleList
import unnamed.MiscHelpers

class VehicleChangeMessenger : MviDispatcher<Any>() {

    /**
     * The DAO is looked up only on first use, so building the messenger does not touch the
     * database.
     */
    private val userVehicleDao: UserVehicleDao by lazy { fetchUserVehicleDao() }

    /**
     * Marks each server record online and carries over isSelect from any stored row with the same
     * vin that was selected, then inserts the record. Example: the table is empty and the server
     * returns two vehicles, so both are inserted unselected and then the first row read back is
     * selected.
     */
    private fun initVehicleList(bean: VehicleListBean) {
        val userVehicleList = userVehicleDao.getAllVehicle()
        bean.records.forEach { item ->
            item.isOnline = true
            userVehicleList.forEach {
                if (item.vin == it.vin && it.isSelect) {
                    item.isSelect = true
                }
            }
            userVehicleDao.insertUserVehicleEntity(item)
        }
        // This check uses the list read before the inserts, so a default vehicle is picked only
        // when the table held nothing. A table with rows but none selected stays without a
        // selection.
        if (!userVehicleList.isNullOrEmpty()) return

        if (bean.records.isNotEmpty()) {
            // The table is read again so that index 0 is a stored row, in the order the DAO
            // returns them.
            val vehicleList = userVehicleDao.getAllVehicle()
            vehicleList[0].isSelect = true
            userVehicleDao.insertUserVehicleEntity(vehicleList[0])
        }
    }

    /**
     * Routes by intent type after the base handling; other types get only the base handling.
     */
    override fun onHandle(intent: Any) {
        super.onHandle(intent)
        when (intent) {
            is AddVehicle -> {
                vehicleAdd(intent)
            }
            is UpdateVehicle -> {
                vehicleUpDate(intent)
            }
            is VehicleList -> {
                vehicleList()
            }
            is DeleteVehicle -> {
                vehicleDelete(intent)
            }
        }
    }


    private fun vehicleAdd(bean: AddVehicle) {
        scopeNetLife {
            // The body is userId plus six fields of the wrapped vehicle, sent as JSON.
            val vehicleRes = Post<String>(VEHICLE_ADD) {
                val map = HashMap<String, Any?>()
                setClient {
                    MiscHelpers.addRetryInterceptor(3, this)
                }
                map["userId"] = SPUtils.getInstance().getString("user_id")
                map["vehicleName"] = bean.bean.vehicleName
                map["vehicleType"] = bean.bean.vehicleType
                map["vin"] = bean.bean.vin
                map["year"] = bean.bean.year
                map["manufacturer"] = bean.bean.manufacturer
                map["softPackageId"] = bean.bean.softPackageId
                json(map)
            }.await()
            MLog.e("qdd", vehicleRes)
            // The raw string is parsed as VehicleVinBean, and code 0 means success.
            val e = Gson().fromJson(vehicleRes, VehicleVinBean::class.java)
            if (e.code == 0) {
                // the new row's server id (what a delete sends) comes with the list
                initVehicleList(Get<VehicleListBean>(VEHICLE_LIST) { param("userId", SPUtils.getInstance().getString("user_id")) }.await())
                sendResult(SuccessVin())
            } else {
                sendResult(ErrorVin(e.msg))
            }
        }.catch { e ->
            sendResult(ErrorVin(e.message.toString()))
        }
    }

    /**
     * Sends the same body as an add to the update URL, but the local table is not refreshed
     * afterwards.
     */
    private fun vehicleUpDate(bean: UpdateVehicle) {
        scopeNetLife {
            val vehicleRes = Post<String>(VEHICLE_UPDATE) {
                val map = HashMap<String, Any?>()
                setClient {
                    MiscHelpers.addRetryInterceptor(3, this)
                }
                map["userId"] = SPUtils.getInstance().getString("user_id")
                map["vehicleName"] = bean.bean.vehicleName
                map["vehicleType"] = bean.bean.vehicleType
                map["vin"] = bean.bean.vin
                map["year"] = bean.bean.year
                map["manufacturer"] = bean.bean.manufacturer
                map["softPackageId"] = bean.bean.softPackageId
                json(map)
            }.await()
            MLog.e("qdd", vehicleRes)
            val e = Gson().fromJson(vehicleRes, VehicleVinBean::class.java)
            if (e.code == 0) {
                sendResult(SuccessVin())
            } else {
                sendResult(ErrorVin(e.msg))
            }
        }.catch { e ->
            sendResult(ErrorVin(e.message.toString()))
        }
    }


    /**
     * Fetches the user's list and syncs it into the local table before sending the bean itself as
     * the result.
     */
    private fun vehicleList() {
        scopeNetLife {
            val vehicleList = Get<VehicleListBean>(VEHICLE_LIST) {
                setClient {
                    MiscHelpers.addRetryInterceptor(3, this)

                }
                param("userId", SPUtils.getInstance().getString("user_id"))
            }.await()
            initVehicleList(vehicleList)
            sendResult(vehicleList)
        }

    }

    /**
     * The local table is not changed here; only the server is asked to delete the vehicle.
     */
    private fun vehicleDelete(bean: DeleteVehicle) {
        scopeNetLife {
            val vehicleDelete = Post<String>(VEHICLE_DELETE) {
                setClient {
                    MiscHelpers.addRetryInterceptor(3, this)
                }
                // The body is only the vehicle id as JSON.
                json(bean.bean.id.toString())
            }.await()
            MLog.e("qdd", vehicleDelete)
            val e = Gson().fromJson(vehicleDelete, VehicleVinBean::class.java)
            // The original DeleteVehicle intent is echoed back only when the server reports code 0.
            if (e.code == 0) {
                sendResult(bean)
            } else {
                sendResult(ErrorVin(e.msg))
            }
        }.catch { e ->
            sendResult(ErrorVin(e.message.toString()))
        }
    }

    companion object {
        private const val TAG = "VehicleChangeMessenger"
        private fun fetchUserVehicleDao() = EvtaVoDBManager.db.userVehicleDao
    }
}
