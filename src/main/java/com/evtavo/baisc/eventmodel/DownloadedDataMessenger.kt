/*
 * Answers a DownloadedDataMessage with the car software records stored for this device in the
 * current language, keeping only those that have a logo entry. CN and EN need one database query.
 * Any other language also loads English and uses it to fill keys the local language lacks.
 * onHandle starts the work inside scopeLife, which runs the query on the IO dispatcher and the
 * logo lookups on Default before sendResult returns the message.
 */
package com.evtavo.baisc.eventmodel

import androidx.lifecycle.scopeLife
import com.kunminx.architecture.data.config.utils.KeyValueProvider
import com.evtavo.baisc.api.user.bean.CarSoftwareBean
import com.evtavo.baisc.base.mvvm.common.MviDispatcher
import com.evtavo.baisc.config.DeviceConfig
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.utils.AndroidToLan
import com.evtavo.baisc.utils.lang.LangManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class DownloadedDataMessenger : MviDispatcher<DownloadedDataMessage>() {

    var device: DeviceConfig = KeyValueProvider.get(DeviceConfig::class.java)

    /**
     * 获取已下载车型
     */
    fun getDownloadedData(intent: DownloadedDataMessage) {
        scopeLife {
            // Replaces any earlier list with an empty ArrayList; the loop at the end casts data
            // back to ArrayList to append to it.
            intent.data = ArrayList()
            val country = LangManager.countryByLan()
            val language = AndroidToLan.toLan(country)
            val netData = withContext(Dispatchers.IO) {
                val data = ArrayList<CarSoftwareBean>()
                if (language.equals("CN", ignoreCase = true) || (language.equals("EN", ignoreCase = true))) {
                    val map = EvtaVoDBManager.db.carSoftwareDao.selectAllBySnAndLanguage(device.sn().get(), language)
                    for (i in map) {
                        data.add(i.value)
                    }
                } else {
                    // The local-language and English queries run concurrently within the IO
                    // context.
                    val minor = async {
                        EvtaVoDBManager.db.carSoftwareDao.selectAllBySnAndLanguage(device.sn().get(), language)
                    }
                    val english = async {
                        EvtaVoDBManager.db.carSoftwareDao.selectAllBySnAndLanguage(device.sn().get(), "EN")
                    }
                    val englishMap = english.await()
                    val languageMap = minor.await()
                    // English entries go in first, and only for keys the local map lacks. For
                    // example, English keys {A, B} and local keys {B, C} give English A, then
                    // local B and C, so the local entry wins on a shared key.
                    for (i in englishMap) {
                        if (!languageMap.containsKey(i.key)) {
                            data.add(i.value)
                        }
                    }
                    for (i in languageMap) {
                        data.add(i.value)
                    }
                }
                data
            }
            for (it in netData) {
                val entity = withContext(Dispatchers.Default) {
                    EvtaVoDBManager.db.carLogoDao.getCarIconBySoftId(device.sn().get(), it.softPackageID)
                }
                // Records with no logo entry are dropped; matched records get the logo's software
                // path as vehiclePath.
                entity?.let { carLogo ->
                    it.vehiclePath = carLogo.softwarePath
                    (intent.data as ArrayList<CarSoftwareBean>).add(it)
                }
            }
            // Sent once, after all lookups, even when the list is empty.
            sendResult(intent)
        }
    }

    override fun onHandle(intent: DownloadedDataMessage) {
        super.onHandle(intent)
        getDownloadedData(intent)
    }
}
