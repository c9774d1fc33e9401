/*
 * Supplies the uid and vin used for local records, reading them from preferences and the database
 * on every access and falling back to fixed defaults. export reads both once into a LocalUser.
 */
package com.belrelix.welderen.basic.manager

import com.blankj.utilcode.util.SPUtils
import com.evtavo.baisc.db.EvtaVoDBManager

object LocalUserManager {
    val defaultUid = "uid_000"
    val defaultVin = "00000000000000000"
    val uid: String get() {
        // The first row's id is used only when IS_LOGIN is true and the user table returns at
        // least one row; otherwise defaultUid is returned.
        if(SPUtils.getInstance().getBoolean("IS_LOGIN",false)){
            val dao = EvtaVoDBManager.db
                    .userInfoDao
            val data = dao.getUserInfo()
            if(data != null && data.isNotEmpty()){
                return data[0].id
            }
        }
        return defaultUid
    }
    val vin: String get() {
        val vehicleDao = EvtaVoDBManager.db
                .userVehicleDao
        val vehicleBean = vehicleDao.getSelectVehicle()
        // Lookup order: the selected vehicle's non-empty vin, then LinkManager.vin (null unless
        // the target is the checked one), then defaultVin.
        return (if(vehicleBean != null  && !vehicleBean.vin.isNullOrEmpty()){
            vehicleBean.vin
        } else if( !LinkManager.vin.isNullOrEmpty()) {
            LinkManager.vin
        } else {
            defaultVin
        })!!
    }
    fun export(): LocalUser {
        return LocalUser(vin,uid)
    }
}
