/*
 * Answers each OnlineDataMessage with car logo entries read from the local database for the device
 * serial and current language. onHandle runs the base handling, then getADASData picks a query
 * path by language, drops entries sharing a name and version, stores the list in the message and
 * returns it through sendResult. CN and EN are queried directly; other languages also get English
 * entries appended.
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

class ADASCarInfoMessenger : MviDispatcher<OnlineDataMessage>() {
    /**
     * Fetched once at construction; its serial number is read again on every query.
     */
    var device: DeviceConfig

    init {
        device = KeyValueProvider.get(DeviceConfig::class.java)
    }

    private fun getADASData(intent: OnlineDataMessage) {
        scopeLife {
            val newLanguage = AndroidToLan.toLan(LangManager.countryByLan())
            lateinit var result: List<CarLogoEntity>

            // The comparison ignores case, so "cn" or "En" also take the direct query.
            if (newLanguage.equals("CN", ignoreCase = true) || newLanguage.equals(
                    "EN",
                    ignoreCase = true
                )
            ) {
                result =
                    EvtaVoDBManager.db.carLogoDao.getADASData(
                        device.sn().get(),
                        true,
                        newLanguage
                    )
            } else {
                result = getMinorLanguageCarLogo(newLanguage)
            }
            // Entries with the same carName and versionNo, for example two rows both keyed "X|3",
            // count as duplicates.
            intent.data =
                ListUtils.duplicationElimination(result) { old: CarLogoEntity -> "${old.carName}|${old.versionNo}" }
            sendResult(intent)
        }
    }

    override fun onHandle(intent: OnlineDataMessage) {
        super.onHandle(intent)
        getADASData(intent)
    }

    // Entries of the given language first, followed by English entries not already present.
    suspend fun getMinorLanguageCarLogo(language: String): List<CarLogoEntity> {
        val carLogoListSelf =
            EvtaVoDBManager.db.carLogoDao.getADASData(device.sn().get(), true, language)
        // Uses the same serial and flag as the first query and changes only the language.
        val carLogoListEN =
            EvtaVoDBManager.db.carLogoDao.getADASData(device.sn().get(), true, "EN")

        val result = mutableListOf<CarLogoEntity>()
        result.addAll(carLogoListSelf)
        carLogoListEN.let {
            val iterator = (it as MutableList<CarLogoEntity>).iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (carLogoListSelf.contains(item)) {
                    iterator.remove()
                }
            }
        }
        // English leftovers follow the language's own entries, so those come first in the order.
        result.addAll(carLogoListEN)
        return result
    }
}
