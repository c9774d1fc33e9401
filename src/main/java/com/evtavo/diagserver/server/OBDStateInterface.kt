/*
 * Callbacks through which an OBD session reports the car make, connection and support state,
 * firmware completion, voltage, the function-start result with an OBDFunctionError and optional
 * package id, progress checks, a wait dialog, smart-identification JSON and menu toggling.
 */
package com.evtavo.diagserver.server

import org.json.JSONObject

interface OBDStateInterface {

    /**
     * 车型信息回调
     */
    fun onCarInfo(make: String)

    /**
     * OBD连接回调
     */
    fun onConnection(isConnect : Boolean)

    /**
     * OBD功能支持性回调
     */
    fun onSupportDiag(isSupport : Boolean)

    /**
     * 固件升级完成回调
     */
    fun onFirFixFinsh()

    /**
     * OBD 电压
     */
    fun onVoltage(volt: String)

    /**
     * OBD功能开启回调
     */
    fun onObdSwitch(obdFunctionError : OBDFunctionError, packageId : String?)

    /**
     * 开始进度检测
     */
    fun onObdStartCheck()

    /**
     * 显示进等待进度
     */
    fun showWaitDialog(onDismissListener : (Boolean)->Unit)

    /**
     * 智能识别结果数据
     */
    fun onImResultData(json: JSONObject?)

    /**
     * * left 功能列表展开收起
     *
     */
    fun onMenu()
}
