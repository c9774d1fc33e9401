package com.evtavo.diagnosebase.utils.report

import android.os.Bundle
import com.bytedance.scene.Scene
import com.bytedance.scene.ktx.requireNavigationScene
import com.bytedance.scene.navigation.NavigationScene
import com.renvenix.diagnosemodule.wiget.LoadDialog
import com.drake.net.Post
import com.drake.net.utils.scopeNet
import com.drake.net.utils.scopeNetLife
import com.drake.net.utils.withMain
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.entity.ReportBean
import com.evtavo.baisc.http.url.UPLOAD_REPORT_URL
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.lang.LangManager
import com.evtavo.baisc.x5web.X5WebScene
import com.evtavo.baselib.utils.MLog
import com.evtavo.diagnosebase.utils.EncryptUtil
import java.util.concurrent.TimeUnit
import org.json.JSONObject

internal fun Scene.doSaveReport(json: JSONObject) {
    scopeNetLife {
        val reportBean = Post<ReportBean>(UPLOAD_REPORT_URL) {
            setClient {
                connectTimeout(30, TimeUnit.SECONDS)
                readTimeout(30, TimeUnit.SECONDS)
            }
            // getString throws when a key is absent, which also ends in the catch branch instead
            // of sending partial data.
            val reportData = json.getString("data_json")
            // Only the report body is Base64 URL-safe encoded; all other fields are sent as plain
            // text.
            val base64ReportData = EncryptUtil.base64UrlSafeEncode(reportData)
            param("brand", json.getString("brand"))
            param("customer", json.getString("customer"))
            param("dataJson", base64ReportData)
            param("dataVersion", json.getString("data_version"))
            param("displacement", json.getString("displacement"))
            param("id", json.getString("report_id"))
            param("mileUnit", json.getString("mile_unit"))
            param("mileage", json.getString("mileage"))
            param("model", json.getString("model"))
            param("plate", json.getString("plate"))
            param("reportTime", json.getString("report_time"))
            param("reportType", json.getString("report_type"))
            param("sn", json.getString("sn"))
            param("softPackageId", json.getString("soft_package_id"))
            param("tester", json.getString("tester"))
            param("repairState", "")
            // Reads the first stored user; an empty user table throws here and the request goes to
            // the catch branch.
            param("userId", EvtaVoDBManager.db.userInfoDao.userInfo[0].id)
            param("version", json.getString("version"))
            param("vin", json.getString("vin"))
            param("year", json.getString("year"))
            param("cssType", "white")
            param("language", LangManager.language)
        }.await()

        // Runs only after a successful upload; failures reach the catch branch, which calls
        // hideLoading instead.
        scopeNet {
            withMain {
                withMain {
                    LoadDialog.dismiss(requireActivity())
                }
            }
        }
        MLog.e("weq", "已登录--上传报告成功")

        val requireNavigationScene: NavigationScene = requireNavigationScene()
        val bundle = Bundle()
        bundle.putString("web_title", getString(com.evtavo.baseres.R.string.diagnose_report_title))
        val url33 = reportBean.url
        // The URL is joined with "&", so the returned url must already hold a query; "r?id=5"
        // becomes "r?id=5&cssType=white&pdf=0".
        bundle.putString("bundle_key_url", "$url33&cssType=white&pdf=0")
        requireNavigationScene.push(X5WebScene::class.java, bundle)
    }.catch {
        scopeNet {
            withMain {
                hideLoading()
            }
        }
    }
}
