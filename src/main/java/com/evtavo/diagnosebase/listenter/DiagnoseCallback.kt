/*
 * Declares the full set of calls a diagnosis host exposes. They cover Android messaging through a
 * Messenger and Message, screen layout queries, Scene-based navigation, feedback calls keyed by
 * command strings, and launch and exit calls. It also registers the listener interfaces of this
 * package. Every member is abstract, so the interface holds no state and imposes no call order of
 * its own.
 */
package com.evtavo.diagnosebase.listenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.os.Messenger
import android.webkit.WebView
import com.bytedance.scene.Scene
import com.evtavo.diagnosebase.DiagnoseMode
import com.evtavo.diagnosebase.basic.DiagnoseDataBusinessUtil
import com.evtavo.diagnosebase.bean.DiagnoseRunningInfo

interface DiagnoseCallback {
    fun start(language: String, country: String)
    fun startListerDiagnoseService()
    /**
     * An implementation must supply a non-null Messenger, while outgoing Message objects go
     * through sendServerMessage, whose parameter may be null.
     */
    val clientMessage: Messenger
    fun sendServerMessage(message:Message?)
    /**
     * Like the other listener setters here, this takes a nullable argument, so null is a legal
     * value at the type level.
     */
    fun setOnAcitivityCallback(mCallback: OnKeyDownListenter?)
    val isLeftViewFragmentOpen: Boolean
    val isNewFrame: Boolean
    fun widthExcludeLeftViewFragment():Int
    fun removeCallbackListener()
    fun onBindServiceFailure()
    /**
     * Both inputs may be null; the implementation reports back through the Int result.
     */
    fun printData(data: String?, webView: WebView?): Int
    fun SendFeedbackMessage(cmd: String?, result: String?, index: Int)
    /**
     * Same parameters as SendFeedbackMessage plus an Int offset.
     */
    fun SendFeedbackPageStreamMessage(cmd: String?, result: String?, index: Int, offset: Int)
    /**
     * Unlike the other feedback calls, cmd and the result are non-null, and the result is a list
     * of strings rather than one string.
     */
    fun SendFeedbackMaskMessage(cmd: String, result: ArrayList<String>, index: Int)
    fun sendCustomDialog(cmd: String?, type: String?, title: String?, message: String?, buttonIndex: Int)
    fun setAutoConnBluetooth()
    fun setInitVoltage()
    fun connectDrive(connectType: Int, page: String?, bundle: String?)
    fun SendEventDataTpmsgunSoft(bArr: ByteArray?)
    fun SendByteDataFeedbackMessage(cmd: String?, bArr: ByteArray?)
    /**
     * Only args is required; route and param may be null.
     */
    fun launchDiagnose(route: String?, param: String?, args: DiagnoseMode)
    fun launchRemoteDiag(diagResult: Int)
    fun setIUploadReportListener(iUploadReportListener: IUploadReportListener?)
    fun setMainTitle(title: String?)
    /**
     * Callers that omit the flags get isPushStack = true and isPopLeftFragament = false; the
     * source Scene is required, and only the target Bundle may be null.
     */
    fun deleteAndAddFragment(from:Scene,targe: Bundle?,isPushStack:Boolean = true,isPopLeftFragament:Boolean = false)
    fun onDiagScan()
    fun setDiagnoseRunningInfo(runInfo: DiagnoseRunningInfo)
    fun exitDiagnoseRunning(diagnoseType:Int)
    fun setDatastreamRecordFlag(isRecord:Boolean,gragAxisWindowIndex:Int)
    /**
     * diagnoseType is non-null, while diagnoseRunningInfo below may be null even though
     * setDiagnoseRunningInfo only accepts a non-null value.
     */
    val diagnoseType: DiagnoseMode
    val diagnoseRunningInfo: DiagnoseRunningInfo?
    val context: Context
    fun startWaitTimer()
    val diagnoseDataBusinessUtil: DiagnoseDataBusinessUtil?
    fun SendEventData2DiagSoft(id: Int, data: ByteArray?)
    fun setIAutoDiagnoseListener(iAutoDiagnoseListener: IAutoDiagnoseListener?)
    fun setOnDataUpdateListener(onDataUpdateListener: OnDiagnoseDataUpdateListenter?)
    fun setOnDataUpdateListenerEx(onDataUpdateListener: OnDiagnoseDataUpdateListenter?)
    val voltage: Int
    fun showRemoteDialog(code: Int)
    /**
     * Both the running info and the Intent may be null here.
     */
    fun onReceive(runInfo: DiagnoseRunningInfo?, intent: Intent?)
}
