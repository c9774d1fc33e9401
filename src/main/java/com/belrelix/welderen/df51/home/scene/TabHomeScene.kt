package com.belrelix.welderen.df51.home.scene

import android.app.Activity
import android.text.TextUtils
import com.blankj.utilcode.util.SPUtils
import com.renvenix.diagnosemodule.utils.fromJson
import com.belrelix.welderen.basic.dialog.CenterAdDialog
import com.belrelix.welderen.specialfunction.bean.FunctionMenuItemBean
import com.drake.net.Get
import com.drake.net.utils.scopeLife
import com.drake.net.utils.scopeNetLife
import com.evtavo.baisc.db.entity.ADBean
import com.evtavo.baisc.db.entity.BaseInfoBean
import com.evtavo.baisc.utils.PathUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray

class TabHomeScene {
    private val mMenuList = mutableListOf<FunctionMenuItemBean>()

    fun getAd() {
        scopeNetLife {
            val t = Get<String>("http://user.vendor.example/api/get/advertise/show") {
            }.await()
            val bean = fromJson(t,
                ADBean::class.java)
            if (bean?.code == 0) {
                val specialList = bean.data.advertising
                specialList.forEach { data ->
                    // Popup ads (type "3") are shown at most once per their timing interval
                    if (data.type == "3")
                        // timing is in seconds and the clock in milliseconds, so timing 3600 means
                        // 3,600,000 ms must pass. With no stored LAST_AD_TIME the default 0 makes
                        // the first popup always show.
                        if (System.currentTimeMillis() - SPUtils.getInstance().getLong("LAST_AD_TIME", 0) > data.timing*1000) {
                            val activity: Activity = requireActivity()
                            showXpopup(CenterAdDialog(activity, data, object : AdvertiseDismissListener {
                                override fun onClick(bean: AdvertisingBean) {

                                }

                                override fun onDismiss(bean: AdvertisingBean) {

                                }
                            }))
                            // The stamp is written inside the loop, so a later type "3" ad in the
                            // same response is measured from this moment.
                            SPUtils.getInstance().put("LAST_AD_TIME", System.currentTimeMillis())
                        }
                }
            } else {
                showShortToast(bean?.message.toString())
            }
        }
    }

    fun getBaseInfo() {
        scopeNetLife {
            val t = Get<BaseInfoBean>("") {
                setClient {
                    addRetryInterceptor(max = 2)
                }
                param("method", "dndsoft.apphomepage.info")
            }.await()
            SPUtils.getInstance().put("MULTI_CHANNEL_OPEN", t.multiChannel)
            SPUtils.getInstance().put("TAB_HOME_AD_URL", t.image)
            SPUtils.getInstance().put("HAS_UPGRADE", t.version)
        }
    }

    fun getCdlData() {
        scopeLife {
            // File reading and JSON parsing run on the IO dispatcher, off the main thread.
            withContext(Dispatchers.IO) {
                // Collapses the doubled slash when obdResetPath already ends with "/", e.g.
                // "/a/b/" + "/FunctionMainMenu.txt" becomes "/a/b/FunctionMainMenu.txt".
                val path = (PathUtils.obdResetPath + "/FunctionMainMenu.txt").replace("//", "/")
                val content = readFunctionMenuFromFile(path)
                if (!TextUtils.isEmpty(content)) {
                    val dataArray = JSONArray(content)
                    if (dataArray.length() > 0) {
                        // The list is cleared only once the file yields a non-empty array, so a
                        // missing, empty or "[]" file keeps the previous menu.
                        mMenuList.clear()
                        for (i in 0 until dataArray.length()) {
                            val dataObject = dataArray.optJSONObject(i)
                            val mainBean = FunctionMenuItemBean(dataObject)
                            mMenuList.add(mainBean)
                        }
                    }
                }
            }
        }
    }
}
