/*
 * Sends diagnosis start and finish events toward a ThinkFileService found through ServiceManager.
 * On start it forwards serial, package id and version. On finish, for a bound session, it builds a
 * config JSON holding vin, vid and data_json (brand, model, year). Each of those values comes from
 * DiagnoseInfo first, then from the running info.
 */
package com.evtavo.diagnosebase.utils.report

import com.blankj.utilcode.util.LogUtils
import com.renvenix.diagnosemodule.utils.DiagnoseInfo
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagserver.server.ThinkFileService
import com.xiaojinzi.component.impl.service.ServiceManager
import org.json.JSONObject

object ThinkFileLogic {

    /**
     * ThinkFile 保存，开始诊断时记录数据
     * @param sn 序列号
     * @param softPackageId 软件包 ID
     * @param softVersion 软件版本
     */
    fun saveThinkFileRecordWhenDiagnoseStart(sn: String, softPackageId: String, softVersion: String) {
        try {
            // AUTOSEARCH sessions record nothing at start, and a null result from ServiceManager
            // also skips the call.
            if (softPackageId != "AUTOSEARCH"){
                ServiceManager.get(ThinkFileService::class)?.let {
                    it.startDiagnose(sn, softPackageId, softVersion)
                }
            }
        } catch (e: NoClassDefFoundError) {
            LogUtils.dTag(
                "ThinkFileLogic",
                "ThinkFileService服务实现未载入"
            )
        }
    }

    /**
     * ThinkFile 保存，诊断结束时整理记录数据
     */
    fun updateThinkFileRecordWhenDiagnoseFinish() {
        // Does nothing when the running info is null or isBinding is false.
        DiagnoseCreate.getDiagnoseRunningInfo()?.isBinding?.let {
            if (it) {
                val config = JSONObject()
                val dataJson = JSONObject()

                config.put("vin", DiagnoseInfo.getInstance().vin)
                config.put("vid", DiagnoseCreate.getDiagnoseRunningInfo()?.vid ?: "")
                var make = DiagnoseInfo.getInstance().make
                make = make ?: DiagnoseCreate.getDiagnoseRunningInfo()?.carSoftName

                var model = DiagnoseInfo.getInstance().model
                // Newlines become spaces and one trailing space is dropped, e.g. "Ford\nFocus\n"
                // gives "Ford Focus". A null make, or one with no newline, is replaced by
                // softPackageid.
                if (make != null && make.contains("\n")) {
                    make = make.replace("\n", " ")
                    if (make.last().toString() == " ") {
                        make = make.substring(0, make.length - 1)
                    }
                } else {
                    make = DiagnoseCreate.getDiagnoseRunningInfo()?.softPackageid
                }

                // A null or empty model falls back to car_series, then to an empty string; year is
                // handled the same way below.
                if (model == null || model.isEmpty()) {
                    model = DiagnoseCreate.getDiagnoseRunningInfo()?.car_series ?: ""
                }

                var year = DiagnoseInfo.getInstance().year
                if (year == null || year.isEmpty()) {
                    year = DiagnoseCreate.getDiagnoseRunningInfo()?.year ?: ""
                }

                dataJson.put("brand", make)
                dataJson.put("model", model)
                dataJson.put("year", year)

                // data_json is stored as a nested object.
                config.put("data_json", dataJson)
                config.put("data_version", "1")
                try {
                    if (DiagnoseCreate.getDiagnoseRunningInfo()?.softPackageid == "AUTOSEARCH"){
                    }
                } catch (e: NoClassDefFoundError) {
                    //内部打包组件文件不存在
                    e.printStackTrace()
                }
            }
        }

    }
}
