/*
 * DiagnoseDataBusinessUtil manages the client side of a diagnosis session: a Messenger link to the
 * local DiagnoseService and an AidlClient link to the external service named by the BMW_*
 * constants. onBindDiagnoseServer stores the library path and language in DiagnoseConstants, binds
 * the AIDL client if it is not already bound, then calls bindDiagnoseServer. When the connection
 * completes, DiagnoseConnection builds the Messenger, registers the client's reply channel, wires
 * up DiagnoseUIDataBusiness and starts diagnosis. unBindDiagnoseServer undoes this and resets the
 * shared static state in DiagnoseConstants and DiagnoseInfo. Members of DiagnoseCallback that the
 * class does not override are forwarded to the constructor's callback.
 */
package com.evtavo.diagnosebase.basic

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.view.View

import com.blankj.utilcode.util.LogUtils
import com.renvenix.diagnosemodule.DiagnoseUIDataBusiness
import com.renvenix.diagnosemodule.service.DiagnoseService
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.DiagnoseInfo
import com.renvenix.diagnosemodule.utils.FuncfgUtil
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.renvenix.diagnosemodule.wiget.DiagnoseAlertDialog
import com.renvenix.rpcutils.aidlClient.AidlClient
import com.evtavo.baselib.utils.MLog
import com.evtavo.diagnosebase.DiagEnterLogic
import com.evtavo.diagnosebase.bean.DiagnoseRunningInfo
import com.evtavo.diagnosebase.config.DataStreamConfiguration
import com.evtavo.diagnosebase.listenter.DiagnoseCallback
import com.evtavo.diagnosebase.listenter.OnDiagnoseDataUpdateListenter
import com.evtavo.diagnosebase.utils.report.ThinkFileLogic
import com.evtavo.diagnosebase.view.BaseDialog
import com.evtavo.diagnosebase.view.MessageBoxDialog
import com.evtavo.diagnosebase.view.MessageDialog
import com.evtavo.tt.diagnosebases.R

/**
 * @Description: 诊断数据处理工具
 */
class DiagnoseDataBusinessUtil(
    val mContext: Context, callback: DiagnoseCallback
) : DiagnoseCallback by callback {
    private val TAG = "DiagnoseDataBusinessUtil"
    /**
     * Created in init; launchBmwApp, onBindDiagnoseServer and unBindDiagnoseServer each check it
     * for null before use.
     */
    private var aidlClient: AidlClient? = null
    private var mConnection: ServiceConnection? = null
    var mDiagnoseUIDataBusiness: DiagnoseUIDataBusiness? = null
    var diagnoseUIListener: DiagnoseUIDataBusinessCallBack? = null

    /**
     * 诊断消息（运行）
     */
    var mDiagnoseRunningInfo: DiagnoseRunningInfo? = null

    /**
     * 诊断服务连通Messenger
     */
    var mService: Messenger? = null
    var mUpdateCallback: OnDiagnoseDataUpdateListenter? = null
    var mUpdateCallbackEx: OnDiagnoseDataUpdateListenter? = null
        private set
    private var mShowwingDialog: BaseDialog? = null
    private var messageBoxDialog: MessageBoxDialog? = null
    var isEnterDiagnose = false
    var mIsNewFrame = false

    /**
     * Runs at construction, so mIsNewFrame is read from whatever DIAGNOSE_LIB_PATH holds at that
     * moment, not from the path that onBindDiagnoseServer sets later.
     */
    init {
        aidlClient = AidlClient(mContext)
        DiagnoseConstants.isDiagInputDiaglog2UI = true
        DiagnoseConstants.CurrentDEVICE_DISTRICT = "0"
        mIsNewFrame = FuncfgUtil.getVersionSupSomeFunBoolean(
            DiagnoseConstants.DIAGNOSE_LIB_PATH, FuncfgUtil.FUNC_NEW_FRAME
        )
    }

    /**
     * 获取绑定接口
     *
     * @return ServiceConnection
     */
    private val bindConnection: ServiceConnection
        /**
         * Each read creates a new DiagnoseConnection, so the caller must keep the returned
         * instance to unbind later.
         */
        private get() = DiagnoseConnection()

    /**
     * 绑定诊断服务
     */
    fun bindDiagnoseServer(startType: Int) {
        // Stored because unbindService in unBindDiagnoseServer must receive the same
        // ServiceConnection instance that was passed to bindService.
        mConnection = bindConnection
        DataStreamConfiguration.initConfig(mContext)
        // bindService returns false when the bind cannot be started; the dialog's click handler
        // then reports onBindServiceFailure before dismissing itself.
        if (!mContext.bindService(
                Intent(
                    mContext, DiagnoseService::class.java
                ), mConnection!!, Context.BIND_AUTO_CREATE
            )
        ) {
            object : MessageDialog(mContext) {
                override fun doningAlphaClick(v: View, num: Int) {
                    onBindServiceFailure()
                    dismiss()
                }
            }.show(
                R.string.diag_common_title_tips, R.string.diag_start_service_erro_tips, false
            )
        } else {
            startListerDiagnoseService()
        }
    }

    /**
     * Both branches send message code 24. Only when type and data are both null is the caller's
     * replyto used, and no bundle is attached. Otherwise replyTo is always clientMessage and the
     * replyto argument is ignored. For example, type "A" with null data takes the second branch
     * and sends a bundle whose "cmd" is null.
     */
    fun SendByteDataFeedbackMessageByServer(
        type: String?, data: ByteArray?, replyto: Messenger?
    ) {
        if (type == null && data == null) {
            val msg = Message.obtain(null, 24)
            msg.replyTo = replyto
            sendServerMessage(msg)
        } else {
            val msg = Message.obtain(null, 24)
            msg.replyTo = clientMessage
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putByteArray("cmd", data)
            msg.data = bundle
            sendServerMessage(msg)
        }

    }

    /**
     * Clears only mUpdateCallback; mUpdateCallbackEx stays set.
     */
    fun removeOnDataUpdatekListener() {
        mUpdateCallback = null
    }


    /**
     * Blocks the calling thread while it waits for the AIDL service. It polls every 500 ms and
     * increments completedCount after each sleep, giving up when the count reaches 51. That is
     * about 25.5 s of sleeping before it sends the failure feedback "72"/"01".
     */
    fun launchBmwApp(dataJson: String?) {
        if (aidlClient != null) {
            if (!aidlClient!!.getBinging()) {
                aidlClient!!.bindService(
                    DiagnoseConstants.BMW_SERVER_NAEM,
                    DiagnoseConstants.BMW_PACK_NAEM,
                    DiagnoseConstants.BMW_CLASS_NAEM
                )
                var completedCount = 0
                while (aidlClient!!.getAidlService() == null) { // 等待服务端连接成功
                    try {
                        Thread.sleep(500)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                    if (++completedCount > 50) {
                        SendFeedbackMessage("72", "01", 3)
                        return
                    }
                }
            }
            var sendOk = false
            // The service fills this array; only element 0 is read. If it is "ABC", the feedback
            // is "00ABC". If it stays null, string concatenation yields "00null".
            val receivedData = arrayOfNulls<String>(2)
            try {
                // A RemoteException leaves sendOk false, so the failure branch sends "01".
                sendOk = aidlClient!!.getAidlService().sendCmdAndrevData(dataJson, receivedData)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
            if (sendOk) {
                SendFeedbackMessage("72", "00" + receivedData[0], 3)
            } else {
                SendFeedbackMessage("72", "01", 3)
            }
        }
    }

    /**
     * 绑定诊断服务
     *
     * @param language 语言
     * @param path     软件路径
     */
    fun onBindDiagnoseServer(path: String, language: String) {
        // These globals must be set before binding, because onServiceConnected passes them to
        // start.
        DiagnoseConstants.DIAGNOSE_LIB_PATH = path
        DiagnoseConstants.DIAGNOSE_LANGUAGE = language
        if (aidlClient != null) {
            if (!aidlClient!!.getBinging()) {
                aidlClient!!.bindService(
                    DiagnoseConstants.BMW_SERVER_NAEM,
                    DiagnoseConstants.BMW_PACK_NAEM,
                    DiagnoseConstants.BMW_CLASS_NAEM
                )
            }
        }
        bindDiagnoseServer(0)
    }

    fun unBindDiagnoseServer() {
        // The record update runs first, before any connection is torn down.
        ThinkFileLogic.updateThinkFileRecordWhenDiagnoseFinish()
        if (aidlClient != null) {
            if (aidlClient!!.getBinging()) {
                try {
                    aidlClient!!.unbindService()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        try {
            if (mConnection != null) {
                try {
                    // An exception here, for example when the connection is not registered, is
                    // swallowed so that the running-info update and stopService below still run.
                    mContext.unbindService(mConnection!!)
                } catch (e: Exception) {
                }
                diagnoseRunningInfo!!.setIsBinding(false)
                mContext.stopService(Intent(mContext, DiagnoseService::class.java))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            NetRequestHelper.logWithTag("error", e.message, TAG)
        }
        // Shared singleton and static constants are cleared after the dialogs are dismissed, with
        // the constants reset last.
        DiagnoseInfo.getInstance().clear()
        if (diagnoseUIListener != null) {
            diagnoseUIListener!!.dissmissDiagnoseAllDialog()
        }
        if (mDiagnoseUIDataBusiness != null) {
            mDiagnoseUIDataBusiness!!.dissmissDiagnoseAllDialog()
        }
        DiagnoseConstants.ResetAllDiagnoseConstantsData()
    }

    /**
     * @Description 诊断服务连接类
     */
    inner class DiagnoseConnection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            LogUtils.e("onServiceConnected")
            mService = Messenger(service)
            // Message code 0 carries clientMessage as replyTo, giving the service a channel back
            // to this client before any UI wiring happens.
            val msg = Message.obtain(null, 0)
            msg.replyTo = clientMessage
            MLog.d(TAG, "诊断服务启动成功，初始化信使")
            sendServerMessage(msg)
            mDiagnoseUIDataBusiness = DiagnoseUIDataBusiness(mContext, mService)
            diagnoseUIListener = DiagnoseUIDataBusinessCallBack(this@DiagnoseDataBusinessUtil)
            mDiagnoseUIDataBusiness!!.setCallbackListener(diagnoseUIListener)
            mDiagnoseUIDataBusiness!!.setDiagnoseAlertDialogCallback(mDiagnoseAlertDialogCallback)
            // Throws if mDiagnoseRunningInfo has not been assigned before the connection
            // completes.
            mDiagnoseRunningInfo!!.setIsBinding(true)
            DiagEnterLogic.isDiaging = true
            // Uses the path and language stored by onBindDiagnoseServer.
            start(DiagnoseConstants.DIAGNOSE_LIB_PATH, DiagnoseConstants.DIAGNOSE_LANGUAGE)
        }

        /**
         * mService is not cleared here; the failure is only announced through the
         * "com.evtavo.diagnose.err" broadcast with extra value "1".
         */
        override fun onServiceDisconnected(name: ComponentName?) {
            LogUtils.e("onServiceDisconnected")
            val intent = Intent("com.evtavo.diagnose.err")
            intent.putExtra("errFromDiagnoseService", "1")
            mContext.sendBroadcast(intent)
        }
    }

    /**
     * Each method is a no-op except showTranslateBtn, which returns false.
     */
    private val mDiagnoseAlertDialogCallback: DiagnoseAlertDialog.DiagnoseAlertDialogCallback =
        object : DiagnoseAlertDialog.DiagnoseAlertDialogCallback {
            override fun dealWithDialogShowing(o: Any) {}

            override fun dealWithDialogDismiss(o: Any) {}

            override fun dealWithTranslate(builder: DiagnoseAlertDialog.Builder, translateList: List<String>) {}

            override fun showTranslateBtn(): Boolean {
                return false
            }

            override fun showDiagMessage(message: String) {

            }

        }


}
