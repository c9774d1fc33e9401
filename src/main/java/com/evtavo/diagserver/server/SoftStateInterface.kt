/*
 * Gives the diagnose module its software-side queries and actions: package info and config
 * lookups, SN and serial-port SN retrieval through callbacks, OBD connection and function entry,
 * remote link setup, purchase/download/support checks, history and sub-package screens, and login.
 * OBD events flow back through the OBDStateInterface passed to initObdFunction.
 */
package com.evtavo.diagserver.server

import android.content.Context
import com.bytedance.scene.Scene

interface SoftStateInterface {

    /**
     * 获取软件信息
     *
     * @param packId
     */
    fun getSoftInfo(packId: String): Triple<String, String, String>

    /**
     * 获取软件配置
     *
     * @param softPackageId
     */
    fun getSoftConfig(softPackageId: String): String

    /**
     * 获取镜像id对应下载的安装包的版本
     *
     * @param sn
     */
    fun getDownloadBinVersion(sn: String): String

    /**
     * 重新组装诊断SN
     *
     */
    fun getDiagnoseSn(displaySn: String): String

    /**
     * 获取方式 ，
     *
     */
    var measureType: Int

    /**
     * 获取串口SN
     *
     * @param resultCallback
     */
    fun getSerialPortSn(resultCallback: (data: String, isNoConfig: String) -> Unit, connectResult: (isLoss: Boolean) -> Unit)

    /**
     * 获取串口SN尾部字符
     */
    fun getSerialPortSnLetter(resultCallback: (data: String) -> Unit)

    fun checkIsFirFix(): Boolean

    fun getSn(): String

    fun getCC(): String


    fun getToken(): String

    /**
     * The OBDStateInterface given here is the receiver for the OBD callbacks that the other OBD
     * methods here lead to.
     */
    fun initObdFunction(obdStateInterface: OBDStateInterface)

    /**
     * OBD是否连接
     */
    fun checkObdIsConnect(): Boolean


    /**
     * 进入OBD功能
     */
    fun enterObdFunction(function: OBDFunctionType)


    /**
     * 初始化远控
     */
    fun initRemoteBluLink(context: Context)


    fun insertCarSoft(json: String, sn: String): Boolean


    /**
     * isSupport, isDownload and isBuy each answer one yes/no question keyed by the same package
     * id.
     */
    fun isSupport(packId: String): Boolean


    fun isDownload(packId: String): Boolean

    fun isBuy(packId: String): Boolean


    fun enterDiagHistory(packId: String, scene: Scene)


    fun showSubPackDiag(packId: String, lang: String, sn: String, data: List<String>)

    /**
     * obd连接
     */
    fun setObdConnect(connect : Boolean)

    /**
     * The result arrives through exactly one of two no-argument callbacks instead of a return
     * value.
     */
    fun login(loginSuccess: () -> Unit, loginFailure: (() -> Unit))
}
