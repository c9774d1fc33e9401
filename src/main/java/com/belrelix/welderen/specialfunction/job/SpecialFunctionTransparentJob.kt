/*
 * Passes one raw command through the adapter and forwards the reply to the diagnose side. run
 * writes the command, reads lines with specialModeRead(false), and joins the non-empty ones with
 * CRLF. It then passes that text and ">" to NetRequestHelper.concat and sends the result in a
 * BackBean through SFDiagnoseDataBusinessUtils. AT commands go out as they are, and all others get
 * the getSpec() prefix.
 */
package com.belrelix.welderen.specialfunction.job

import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.belrelix.welderen.basic.manager.ELM327Job
import com.belrelix.welderen.specialfunction.bean.BackBean
import com.belrelix.welderen.specialfunction.utils.SFDiagnoseDataBusinessUtils

/**
 * 特殊功能透传
 */
class SpecialFunctionTransparentJob(private val cmd: String) : ELM327Job() {
    override fun getTimeout(): Int {
       return 3000
    }

    override fun isRepeatProtocol(): Boolean {
        return false
    }

    /*获取数据开始*/
    override fun onStart() {

    }

    override fun run() {
        // AT commands are meant for the adapter itself, so they are written without the prefix.
        if (cmd.startsWith("AT")){
            write(cmd)
        }else {
            write(getSpec() + cmd)
        }
        var recData = ""
        val dataList = specialModeRead(false)
        var readStart = 0
        // If nothing was read, a fixed "OK\r\n>" reply is sent instead, so the diagnose side still
        // gets an answer.
        if (dataList != null && dataList.isNotEmpty()){
            //AT和OBD有所区别
            if (cmd.startsWith("AT")){
                dataList.forEach {
                    if (it.isNotEmpty()){
                        recData += it + "\r\n"
                    }
                }
            }else {
                dataList.forEach {
                    if (it.isNotEmpty()){
                        // Only the first line equal to the command is dropped as its echo. For
                        // example, the lines [cmd, "41 00", cmd] give "41 00\r\n" + cmd + "\r\n".
                        if (it == cmd && readStart == 0){
                            readStart = 1
                        }else {
                            recData += it + "\r\n"
                        }
                    }
                }
            }
            recData = NetRequestHelper.concat(recData, ">")
        }else {
            /*如果没有读到数据手动赋值*/
            recData = "OK\r\n>"
        }
        /*结束 发送数据*/
        val backBean = BackBean()
        backBean.vehicleData = recData
        SFDiagnoseDataBusinessUtils.getInstance(null).sendDataToDiagnose(backBean)
    }

    override fun onEnd() {
    }
}
