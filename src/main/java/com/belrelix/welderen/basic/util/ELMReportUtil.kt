/*
 * Builds diagnostic report records from ELM327 readings and sends them to the server. buildReport
 * stamps an ELMReport with a clock-based id, device and vehicle details and the serialised
 * readings. buildParentItems turns the selected PIDW/pidv tree into report items, converting
 * values to imperial units where supported, and buildReportImData sorts readiness results by
 * status. uploadReport first saves the report as a ThinkReport in the local database. Only when
 * the user is logged in does it post the report, then either open the returned URL in a web scene
 * or email it.
 */
package com.belrelix.welderen.basic.util

import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.ktx.requireNavigationScene
import com.belrelix.welderen.basic.manager.LinkManager
import com.belrelix.welderen.basic.manager.LocalUserManager
import com.belrelix.welderen.basic.metric2imperial.unit.Metric2ImperialUnits
import com.belrelix.welderen.basic.metric2imperial.util.Metric2ImperialUtil
import com.belrelix.welderen.elm327.bean.PIDW
import com.belrelix.welderen.elm327.report.BaseItem
import com.belrelix.welderen.elm327.report.Data
import com.belrelix.welderen.elm327.report.DataJson
import com.belrelix.welderen.elm327.report.freezeframe.ParentItem
import com.belrelix.welderen.elm327.report.freezeframe.SonItem
import com.belrelix.welderen.elm327.report.o2.O2ParentItem
import com.belrelix.welderen.elm327.report.o2.O2SonItem
import com.belrelix.welderen.elm327.report.smogtest.Mil
import com.belrelix.welderen.elm327.report.smogtest.SmogTest
import com.belrelix.welderen.elm327.report.smogtest.TestData
import com.belrelix.welderen.elm327.report.smogtest.TestDataItem
import com.drake.net.Post
import com.drake.net.utils.scopeNet
import com.google.gson.Gson
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportType
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.ThinkReport
import com.evtavo.baisc.entity.AutomaticConfigBean
import com.evtavo.baisc.entity.ReportBean
import com.evtavo.baisc.http.url.SEND_EMIAL_SYSTEM
import com.evtavo.baisc.http.url.UPLOAD_REPORT_URL
import com.evtavo.baisc.utils.lang.LangManager
import com.evtavo.baisc.x5web.X5WebScene
import com.evtavo.baseres.R
import com.evratix.common.bean.ImReadinessBean
import app.util.PidCatalog
import unnamed.MiscHelpers
import java.util.ArrayList

object ELMReportUtil {
    const val reportKey = "thinkobd"

    /**
     * Fills a new ELMReport from the clock, LinkManager, LocalUserManager and the selected vehicle
     * row, and stores the readings as JSON so the report carries its own data.
     */
    fun buildReport(reportType: ThinkReportType, data: Data): ELMReport {
        return ELMReport().apply {
            val currentTimeMillis = System.currentTimeMillis()
            // The id is "66" plus the last six digits of the current millis. For example,
            // 1700000123456 gives "123456", so the id is "66123456" and the name is
            // "66123456.txt". Eight digits stay within Int range, which uploadReport relies on
            // when it calls toInt().
            val substring =
                currentTimeMillis.toString().substring(currentTimeMillis.toString().length - 6)
            //拼接报告id
            id = "66$substring"
            reportName = id + ".txt"
            reportTime = currentTimeMillis.toString()
            this@apply.reportType = reportType
            // A missing serial number becomes an empty string rather than null.
            sn = LinkManager.letterSn ?: ""
            vin = LocalUserManager.vin
            softPackageId = "obd"

            // Mileage is left blank, but the unit is still fixed to km.
            mileage = ""
            mileUnit = "km"

            userId = ""
            // When no vehicle is selected, brand, model and year keep whatever defaults ELMReport
            // has.
            val selectVehicle = EvtaVoDBManager.db.userVehicleDao.getSelectVehicle()
            if (selectVehicle != null) {
                this@apply.brand = selectVehicle.manufacturer
                this@apply.model = selectVehicle.vehicleType
                this@apply.year = selectVehicle.year
            }
            // The readings are wrapped in DataJson before Gson serialises them.
            dataJson = Gson().toJson(DataJson(data))
        }
    }

    /**
     * Returns null, not an empty list, when no pidv passes the selection test. When selectedAll is
     * true, every isSelected flag on the pidw, the pidv and the sub-pidv is ignored. In mode "05",
     * items are grouped per pidw.mid into O2 parents. In any other mode, each selected pidv
     * becomes its own ParentItem with optional SonItems.
     */
    fun buildParentItems(
        pidws: List<PIDW>,
        resources: Resources,
        selectedAll: Boolean = false,
        obdMode: String = ""
    ): ArrayList<BaseItem>? {
        var parentItems: ArrayList<BaseItem>? = null
        var o2ParentItemMap: MutableMap<String, O2ParentItem>? = null
        // The converter is created through an empty anonymous subclass. It passes converted value
        // and unit to a callback, and the value is written only inside that callback.
        val imperialUtil = object : Metric2ImperialUtil() {}
        for (pidw in pidws) {
            if (pidw.isSelected || selectedAll) {
                for (pidv in pidw.pidvs()) {
                    if (pidv.isSelected || selectedAll) {
                        // The list is created lazily on the first selected pidv, which is why the
                        // method can return null.
                        if (parentItems == null) {
                            parentItems = ArrayList()
                        }
                        // The mid-to-parent map exists only in mode "05". The later !! accesses
                        // depend on this.
                        if (obdMode == "05" && o2ParentItemMap == null) {
                            o2ParentItemMap = mutableMapOf()
                        }
                        val parentItem: BaseItem
                        var subList: ArrayList<BaseItem>? = null
                        var o2ParentItem: O2ParentItem? = null
                        // 05 模式下同一 mid 的数据归并到同一个 O2 父项
                        if (obdMode == "05") {
                            // An existing O2 parent for this mid is reused. Otherwise a fresh one
                            // with an empty sub list is made. A null mid in this mode throws at
                            // the !!.
                            o2ParentItem = o2ParentItemMap!![pidw.mid!!] ?: O2ParentItem().apply {
                                this@apply.sub = ArrayList()
                            }
                            parentItem = o2ParentItem
                        } else {
                            val p = ParentItem()
                            subList = ArrayList()
                            p.sub = subList
                            parentItem = p
                        }
                        if (obdMode == "05") {
                            // Only the first pidv seen for a mid registers the parent and sets its
                            // id, value and unit. For example, two pidvs under the same mid give
                            // one parent with two O2SonItems, and the parent shows the first
                            // pidv's value.
                            if (o2ParentItemMap!![pidw.mid] == null) {
                                o2ParentItemMap[pidw.mid!!] = (o2ParentItem as O2ParentItem)
                                parentItem.id = pidv.pid
                                // The parent title comes from PidCatalog's sensor name for the
                                // mid, not from the pidv title.
                                parentItem.title = PidCatalog.getSensorName(pidw.mid!!)
                                parentItem.value =
                                    if (pidv.value == null) resources.getString(R.string.na) else pidv.value
                                parentItem.unit = pidv.unit ?: ""
                                parentItems.add(parentItem)
                            }
                            val son = O2SonItem()
                            // The son's id is the pidv's mid, not its pid.
                            son.id = pidv.mid
                            // Min and max are converted with the same unit rules as the value.
                            // Their callbacks ignore the returned unit, so the son's unit is set
                            // only by the value conversion below.
                            if (Metric2ImperialUnits.support(
                                    pidv.minValue,
                                    pidv.unit
                                )
                            ) {
                                imperialUtil.setValue(
                                    pidv.minValue!!.toFloat(),
                                    pidv.unit,
                                    pidv.valueFormat,
                                    pidv.imperialUnit
                                ) { min, _ ->
                                    son.min = min
                                }
                            } else {
                                son.min = pidv.minValue
                            }
                            if (Metric2ImperialUnits.support(
                                    pidv.maxValue,
                                    pidv.unit
                                )
                            ) {
                                imperialUtil.setValue(
                                    pidv.maxValue!!.toFloat(),
                                    pidv.unit,
                                    pidv.valueFormat,
                                    pidv.imperialUnit
                                ) { max, _ ->
                                    son.max = max
                                }
                            } else {
                                son.max = pidv.maxValue
                            }
                            // The pass/fail flag is taken from the pidv's testResult.
                            son.normal = pidv.testResult
                            if (Metric2ImperialUnits.support(
                                    pidv.value,
                                    pidv.unit
                                )
                            ) {
                                imperialUtil.setValue(
                                    pidv.value!!.toFloat(), pidv.unit, pidv.valueFormat,
                                    pidv.imperialUnit
                                ) { value, unit ->
                                    son.value = value
                                    son.unit = unit
                                }
                            } else {
                                // Unlike the other branches, an unconverted O2 value or unit is
                                // copied as-is, with no "na" or "" substitution.
                                son.value = pidv.value
                                son.unit = pidv.unit
                            }
                            son.title = pidv.title
                            (o2ParentItem as O2ParentItem).sub?.add(son)
                        } else {
                            // The parent is added to the list before its value or sons are filled.
                            // The same object is then completed in place.
                            parentItem.id = pidv.pid
                            parentItem.title = pidv.title
                            parentItems.add(parentItem)
                            val subPidvs = pidv.pidvs()
                            // A pidv without children carries its own value on the parent. A pidv
                            // with children puts its value into SonItems instead.
                            if (subPidvs == null) {
                                if (Metric2ImperialUnits.support(
                                        pidv.value,
                                        pidv.unit
                                    )
                                ) {
                                    imperialUtil.setValue(
                                        pidv.value!!.toFloat(),
                                        pidv.unit,
                                        pidv.valueFormat,
                                        pidv.imperialUnit
                                    ) { value, unit ->
                                        parentItem.value = value
                                        parentItem.unit = unit
                                    }
                                } else {
                                    // A null value shows the localised "na" string, and a null
                                    // unit becomes "".
                                    parentItem.value =
                                        if (pidv.value == null) resources.getString(R.string.na) else pidv.value
                                    parentItem.unit = pidv.unit ?: ""
                                }
                            } else {
                                for (pidv2 in subPidvs) {
                                    // Each child needs its own selection unless selectedAll is
                                    // set, so a selected parent can end up with no sons.
                                    if (pidv2.isSelected || selectedAll) {
                                        val son = SonItem()
                                        son.id = pidv2.pid
                                        son.title = pidv2.title
                                        if (Metric2ImperialUnits.support(
                                                pidv2.value,
                                                pidv2.unit
                                            )
                                        ) {
                                            imperialUtil.setValue(
                                                pidv2.value!!.toFloat(),
                                                pidv2.unit,
                                                pidv2.valueFormat,
                                                pidv2.imperialUnit
                                            ) { value, unit ->
                                                son.value = value
                                                son.unit = unit
                                            }
                                        } else {
                                            son.value =
                                                if (pidv2.value == null) resources.getString(R.string.na) else pidv2.value
                                            son.unit = pidv2.unit ?: ""
                                        }
                                        // subList is always set in this non-"05" path, because it
                                        // was assigned when the ParentItem was created.
                                        subList?.add(son)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return parentItems
    }

    /**
     * Each menudata entry becomes one TestData titled with its ecumode. Its imdata items go into
     * ready ("1"), notReady ("2") or noSupport ("0"); any other value drops the item. One Mil
     * object is shared across all ECUs.
     */
    fun buildReportImData(bean: ImReadinessBean): SmogTest {
        return SmogTest().apply {
            val testDataList = mutableListOf<TestData>()
            val mil = Mil()
            bean.menudata.forEach {
                val testData = TestData().apply {
                    title = it.ecumode
                    ready = ArrayList()
                    notReady = ArrayList()
                    noSupport = ArrayList()
                    it.imdata?.forEach {
                        val testDataItem = TestDataItem().apply {
                            title = it.title
                        }
                        when (it.value) {
                            "1" -> {
                                ready?.add(testDataItem)
                            }

                            "2" -> {
                                // Any "2" item in any ECU turns the MIL result to "OFF". Later
                                // items never reset it.
                                mil.value = "OFF"
                                notReady?.add(testDataItem)
                            }

                            "0" -> {
                                noSupport?.add(testDataItem)
                            }
                        }
                    }
                }
                testDataList.add(testData)
            }
            testData = testDataList
            mil.title = bean.title

            // The MIL becomes "PASS" only if no item anywhere was "2". For example, two ECUs with
            // all items "1" or "0" give "PASS", but a single "2" gives "OFF".
            if (TextUtils.isEmpty(mil.value)) {
                mil.value = "PASS"
            }
            this.mil = mil
        }
    }

    /**
     * 上传报告
     */
    fun uploadReport(
        base64UrlSafeEncode: (String) -> String,
        elmReport: ELMReport,
        callback: ((String) -> Unit)? = null
    ) {
        // Everything runs in a network coroutine scope. Because of the empty catch at the end, an
        // exception in any step ends the block without reaching the caller or the callback.
        scopeNet {
            val reportDao = EvtaVoDBManager.db.thinkReportDao

            val thinkReport = ThinkReport().apply {
                car_brand = elmReport.brand
                customer = elmReport.customer
                dataJson = elmReport.dataJson
                dataVersion = elmReport.dataVersion
                displacement = elmReport.displacement
                // This works with the eight-digit ids made by buildReport. A non-numeric id would
                // throw here, before anything is saved.
                id = elmReport.id.toInt()
                mileUnit = elmReport.mileUnit
                mileage = elmReport.mileage
                car_style = elmReport.model
                plate = elmReport.plate
                reportTime = elmReport.reportTime
                report_type = elmReport.reportType
                device_sn = elmReport.sn
                softPackageId = elmReport.softPackageId
                tester = elmReport.tester
                repairState = elmReport.repairState
                user_id = elmReport.userId
                version = elmReport.version
                vin = elmReport.vin
                car_year = elmReport.year
                // report_id is a fresh timestamp, separate from the numeric id copied above.
                report_id = "" + System.currentTimeMillis()
            }
            // The report is saved locally before the login check, so it is kept even when nothing
            // is uploaded.
            reportDao.insertThinkReport(thinkReport)
            // When the user is not logged in, the work stops here: nothing is posted and the
            // callback is never called.
            if (!SPUtils.getInstance().getBoolean("IS_LOGIN", false)) return@scopeNet

            // The user id is read from the first user info row. An empty table would throw, and
            // the catch would absorb it.
            val id = EvtaVoDBManager.db.userInfoDao.getUserInfo()[0].id

            val bean = Post<ReportBean>(UPLOAD_REPORT_URL) {
                // Each request gets a retry interceptor with a count of 3.
                setClient { MiscHelpers.addRetryInterceptor(3, this) }
                param("method", "dndsoft.reportinfo.save")
                param("brand", elmReport.brand)
                param("customer", elmReport.customer)
                // The report JSON is encoded with the function the caller passes in. A null
                // dataJson is sent as null.
                param(
                    "dataJson", elmReport.dataJson?.let {
                        base64UrlSafeEncode.invoke(it)
                    }
                )
                param("dataVersion", elmReport.dataVersion)
                param("displacement", elmReport.displacement)
                param("id", elmReport.id)
                param("cssType", "white")
                param("mileUnit", elmReport.mileUnit)
                param("mileage", elmReport.mileage)
                param("model", elmReport.model)
                param("plate", elmReport.plate)
                param("reportTime", elmReport.reportTime)
                // The report type goes to the server as its enum name.
                param("reportType", elmReport.reportType?.name)
                param("sn", elmReport.sn)
                param("softPackageId", elmReport.softPackageId)
                param("tester", elmReport.tester)
                param("repairState", elmReport.repairState?.state)
                param("userId", id)
                param("version", elmReport.version)
                param("vin", elmReport.vin)
                param("year", elmReport.year)
                // The current app language is sent so the server can build the report in it.
                param("language", LangManager.getLanguage())
            }.await()

            // When isShowH5 is set, the callback gets the bare URL, and the web scene opens it
            // with the white style and pdf=0 added. Otherwise the link is emailed, and the
            // callback is not called.
            if (elmReport.isShowH5) {
                callback?.invoke(bean.url)
                // If there is no main scene, the callback has still run but no page is opened.
                BaseApplication.instance.mainScene?.let { mainScene ->
                    mainScene.requireNavigationScene().push(
                        X5WebScene::class.java,
                        Bundle().apply {
                            putString(
                                "web_title",
                                mainScene.getString(R.string.diagnose_report_title)
                            )
                            putString(
                                "bundle_key_url",
                                bean.url + "&cssType=white&pdf=0"
                            )
                        }
                    )
                }
            } else {
                //通过邮件发送报告链接
                scopeNet {
                    // The recipient comes from the automatic-diagnose config saved in SPUtils.
                    // When nothing is saved, a default AutomaticConfigBean supplies the email.
                    val configJson = SPUtils.getInstance().getString("automatic_diagnose_config")
                    var automaticConfig = AutomaticConfigBean()
                    if (!TextUtils.isEmpty(configJson)) {
                        automaticConfig = Gson().fromJson(configJson, AutomaticConfigBean::class.java)
                    }
                    Post<String>(SEND_EMIAL_SYSTEM) {
                        setClient { MiscHelpers.addRetryInterceptor(3, this) }
                        param("to", automaticConfig.email)
                        param("name", "welderen APP")
                        // The emailed link also adds open_bottom_bar=0, which the in-app link
                        // leaves out.
                        param("link", bean.url + "&cssType=white&pdf=0&open_bottom_bar=0")
                        // The subject includes the device serial number from the report.
                        param("title", "Automatic diagnostic from:" + elmReport.sn + " welderen app")
                    }.await()
                }
            }
        }.catch { }
    }

    fun startOfflineReportScene(baseScene: BaseScene, elmReport: ELMReport) {
    }

}
