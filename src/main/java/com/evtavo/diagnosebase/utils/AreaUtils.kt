/*
 * Returns country display names for a language from SPUtils storage when the stored language
 * matches, and otherwise fetches them with a Net POST. Fetched names are stored under
 * "countryList" and "countryListLan" on the main thread before the callback runs, so the next call
 * with the same language skips the request.
 */
package com.evtavo.diagnosebase.utils

import com.blankj.utilcode.util.SPUtils
import com.drake.net.Post
import com.drake.net.utils.scopeNet
import com.drake.net.utils.withMain
import com.google.gson.Gson
import com.evtavo.diagnosebase.basic.logic.DiagnoseNetDataRequest
import com.evtavo.diagnosebase.basic.logic.GsonConverter
import com.evtavo.diagnosebase.basic.logic.addDiagHeader
import com.evtavo.diagnosebase.bean.CountryBean

object AreaUtils {

    fun getCountryList(language: String,callback:(MutableList<String>) ->Unit){
        // A non-empty cached list in the requested language is returned without a request.
        val cacheList = SPUtils.getInstance().getString("countryList")
        val list = JsonUtils.toMutableList<String>(cacheList)
        if (list.isNotEmpty() && SPUtils.getInstance().getString("countryListLan") == language){
            callback.invoke(list)
            return
        }
        // The cached path calls back synchronously on the caller's thread, while this path calls
        // back on the main thread, and only after await returns.
        scopeNet {
            val result = Post<MutableList<CountryBean>>(DiagnoseNetDataRequest.THINKCLOUD_URL_FUNCTION){
                converter = GsonConverter("code", "msg", "data")
                param("app_id", "YOUR_APP_ID")
                param("lan",language)
                addDiagHeader("area.get_country_list")
            }.await()
            val countryList = mutableListOf<String>()
            // Countries with a null display are dropped, so the list can be shorter than the
            // response.
            result.map {
                it.display?.let {
                    countryList.add(it)
                }
            }
            withMain {
                SPUtils.getInstance().put("countryList", Gson().toJson(countryList))
                SPUtils.getInstance().put("countryListLan", language)
                callback.invoke(countryList)
            }
        }
    }
}
