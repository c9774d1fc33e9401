/*
 * Answers an OnlineDataMessage with car logo records for this device's serial number and the
 * current language, then sends the same message back with data filled in. For CN or EN the DAO is
 * queried once. For any other language, its own rows come first, followed by the English rows it
 * lacks. The combined rows are then stripped of six package ids and deduplicated. onHandle runs
 * the parent handler before starting the load.
 */
package com.evtavo.baisc.eventmodel

import androidx.lifecycle.scopeLife

import com.kunminx.architecture.data.config.utils.KeyValueProvider
import com.evtavo.baisc.base.mvvm.common.MviDispatcher
import com.evtavo.baisc.config.DeviceConfig
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.CarLogoEntity
import com.evtavo.baisc.utils.AndroidToLan
import com.evtavo.baisc.utils.ListUtils
import com.evtavo.baisc.utils.lang.LangManager

class OnlineDataMessenger: MviDispatcher<OnlineDataMessage>(){

    var device: DeviceConfig = KeyValueProvider.get(DeviceConfig::class.java)

    private fun getOnlineData(intent: OnlineDataMessage){
        scopeLife {
            val countryByLan = AndroidToLan.toLan(LangManager.countryByLan())
            // Compared ignoring case, so "cn" or "en" from toLan also take the single-query path.
            val data = if(countryByLan.equals("CN",true) || countryByLan.equals(
                    "EN",true)){
                EvtaVoDBManager.db.carLogoDao.getOnlineData(device.sn().get(), true, countryByLan)
            }else{
                getMinorLanguageCarLogo(countryByLan)
            }
            //过滤部分品牌
            intent.data = ListUtils.duplicationElimination(data.filter {
                !isNotSupportSoft(it.softPackageId)
            }) { "${it.carName}|${it.versionNo}" }
            sendResult(intent)
        }
    }

    /**
     * True when the id equals any of six fixed package ids, ignoring case.
     */
    private fun isNotSupportSoft(softPackId:String):Boolean{
        return  softPackId.equals("USAFORD", true)||
                softPackId.equals("JPISUZU", true)||
                softPackId.equals("MAZDA", true)||
                softPackId.equals("SPRINTER", true)||
                softPackId.equals("DEMO", true) ||
                softPackId.equals("SGM", true)
    }

    private suspend fun getMinorLanguageCarLogo(language:String):MutableList<CarLogoEntity>{
        val localVehicle = EvtaVoDBManager.db.carLogoDao.getOnlineData(device.sn().get(), true, language)
        val englishVehicle = EvtaVoDBManager.db.carLogoDao.getOnlineData(device.sn().get(), true, "EN")
        val newVehicleList = mutableListOf<CarLogoEntity>()
        newVehicleList.addAll(localVehicle)
        (englishVehicle as MutableList<CarLogoEntity>).removeAll {
            localVehicle.contains(it)
        }
        newVehicleList.addAll(englishVehicle)

        return newVehicleList
    }

    override fun onHandle(intent: OnlineDataMessage) {
        super.onHandle(intent)
        getOnlineData(intent)
    }

}
