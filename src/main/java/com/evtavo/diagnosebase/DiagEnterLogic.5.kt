/*
 * Decides how a vehicle diagnosis session starts and relays diagnosis data over Messenger
 * messages. A VIN lookup result either launches one package directly, opens a vehicle selection
 * dialog for several candidates, or falls back to manual VIN entry. A chosen vehicle is launched
 * if its package is installed; otherwise a download dialog pushes a download scene, and that
 * scene's result decides whether to relaunch or tear down. A non-cancelable communication-failure
 * dialog suppresses other reconnect dialogs while shown, and its exit path ends the session.
 * Companion-object handlers take the logic instance explicitly.
 */
package com.evtavo.diagnosebase

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.os.Messenger
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.scene.group.GroupScene
import com.bytedance.scene.interfaces.PushOptions
import com.bytedance.scene.navigation.NavigationSceneGetter
import com.renvenix.diagnosemodule.utils.AndroidToLan
import com.renvenix.diagnosemodule.utils.CarSoftPackTools
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.wiget.LoadDialog
import com.belrelix.welderen.basic.event.GoAnySceneEvent
import com.evtavo.baisc.BaseApplication
import com.evtavo.connect.physics.utils.DiagnoseCommandIService
import com.evtavo.connect.physics.utils.MLog
import com.evtavo.diagnosebase.basic.DiagnoseDataBusinessUtil
import com.evtavo.diagnosebase.bean.CarIcon
import com.evtavo.diagnosebase.bean.DiagConnectBean
import com.evtavo.diagnosebase.bean.DiagnoseBean
import com.evtavo.diagnosebase.listenter.DiagnoseCallback
import com.evtavo.diagnosebase.ui.AutoDiagnoseFragment
import com.evtavo.diagnosebase.utils.CommonUtils
import com.evtavo.diagnosebase.utils.DiagnoseUtils
import com.evtavo.diagnosebase.view.InputVINDialog
import com.evtavo.diagnosebase.view.MessageDialog
import com.evtavo.diagnosebase.view.VinScanSelectVehiclesDialog
import com.evtavo.tt.diagnosebases.R
import com.xiaojinzi.component.impl.Router
import fragment.deleteAndAddFragmentWithDefaults
import java.util.Locale

/**
 * diagnoseType is mutable and controls whether manual VIN input is offered and which mode
 * launchDiagnose receives.
 */
class DiagEnterLogic(
    private val mContext: Context,
    private val sn: String,
    private val groupScene: GroupScene,
    private var diagnoseType: DiagnoseMode
) : DiagnoseCallback, DefaultLifecycleObserver, DiagnoseCommandIService {


    /**
     * Each dialog is kept in a field so an existing instance can be checked or dismissed before a
     * new one is shown.
     */
    private var mExitDiagAlertDialog: MessageDialog? = null
    private var mInputVINDialog: InputVINDialog? = null
    private var vinScanSelectVehiclesDialog: VinScanSelectVehiclesDialog? = null

    /**
     * Readable from outside but assigned only here; every use in this class null-checks it, so
     * calls become no-ops while it is null.
     */
    var mDiagnoseDataBusinessUtil: DiagnoseDataBusinessUtil? = null
        private set

    /**
     * Must be initialized before any Send* method runs, because each one reads it as the reply
     * target.
     */
    @SuppressLint("HandlerLeak")
    private lateinit var mClientMessenger: Messenger

    /**
     * 是否显示重新连接设备弹窗
     */
    private var mIsShowReconnectDialog = false

    var bean: DiagConnectBean? = null


    /**
     * Hands the feedback to the business util together with the client messenger; nothing is sent
     * while the util is null.
     */
    override fun SendByteDataFeedbackMessage(type: String?, data: ByteArray?) {
        mDiagnoseDataBusinessUtil?.SendByteDataFeedbackMessageByServer(type, data, mClientMessenger)
    }

    override fun SendEventData2DiagSoft(dataType: Int, data: ByteArray?) {
        // The message carries the event type under "type" and the payload under "cmd", and replyTo
        // lets the receiver answer this client's messenger.
        val message = Message.obtain(null, 29)
        message.replyTo = mClientMessenger
        val bundle = Bundle()
        bundle.putInt("type", dataType)
        bundle.putByteArray("cmd", data)
        message.data = bundle
        sendServerMessage(message)
    }

    override fun SendEventDataTpmsgunSoft(data: ByteArray?) {
        // Same shape as the event message but with a different what code and no "type" entry, only
        // the "cmd" bytes.
        val message = Message.obtain(null, 30)
        message.replyTo = mClientMessenger
        val bundle = Bundle()
        bundle.putByteArray("cmd", data)
        message.data = bundle
        sendServerMessage(message)
    }

    /**
     * 发送一个空的VIN消息给上层，用于更新UI
     */
    private fun sendEmptyVinMessage() {
        val bundle = Bundle()
        // Passing false under this key tells the newly added AutoDiagnoseFragment that no VIN was
        // obtained.
        bundle.putBoolean("AutoDiagnoseFragment.GET_VIN_SUCCESS", false)
        deleteAndAddFragmentWithDefaults(
            AutoDiagnoseFragment(),
            bundle,
            false
        )
    }


    /**
     * 设置是否允许显示dialog
     */
    private fun setNotAllowShowDialog(notAllow: Boolean) {
        // Silently does nothing when either the business util or its UI business object is null.
        if (mDiagnoseDataBusinessUtil != null) {
            val diagnoseUIDataBusiness = mDiagnoseDataBusinessUtil!!.mDiagnoseUIDataBusiness
            diagnoseUIDataBusiness?.setNotAllowShowReconnectDialog(notAllow)
        }
    }

    private fun showInputVinDialog() {
        // Manual VIN entry is skipped in the AUTOSEARCH_AIT and AUTOSEARCH_ADAS modes; the entered
        // code goes to onInputVinResult, where "-1" means the user gave up.
        if (diagnoseType != DiagnoseMode.AUTOSEARCH_AIT && diagnoseType != DiagnoseMode.AUTOSEARCH_ADAS) {
            mInputVINDialog = DiagnoseUtils.showVinInputDialog(
                groupScene.requireActivity(),
                "",
                BaseApplication.mContext.resources.getString(R.string.diag_vin_input), true
            ) { vinCode -> onInputVinResult(this, vinCode) }
        }
    }

    private fun showReConnectDiagDialog() {
        // Returns early while a dialog is already visible, so at most one communication-failure
        // dialog is on screen; a dismissed one is replaced by a new instance.
        if (mExitDiagAlertDialog != null) {
            if (mExitDiagAlertDialog!!.isShowing) {
                return
            }
        }
        if (mExitDiagAlertDialog != null) {
            if (mExitDiagAlertDialog!!.isShowing) {
                return
            }
        }
        //显示重连dialog弹窗
        mIsShowReconnectDialog = true
        // Blocks the UI business from raising its own reconnect dialog while this one is open; the
        // exit handler lifts the block again.
        setNotAllowShowDialog(true)
        mExitDiagAlertDialog = MessageDialog(mContext)
        // Not cancelable, so the user must leave through either the feedback or the exit button.
        mExitDiagAlertDialog?.setCancelable(false)
        // The exit listener is shared: the feedback button runs it first, so feedback always ends
        // the session too.
        val exitDialogClick = View.OnClickListener { view -> onReConnectExitClick(this, view) }
        // lastVersion holds the communication-failure text used as the dialog message.
        val lastVersion = mContext.getString(com.evtavo.baseres.R.string.communication_failure)
        mExitDiagAlertDialog?.setAlphaOnClickListener(
            com.evtavo.baseres.R.string.app_feedback,
            true
        ) { view -> onReConnectFeedbackClick(exitDialogClick, view) }
        mExitDiagAlertDialog?.setBetaOnClickListener(
            R.string.diag_connector_disconnect_exit_action,
            true,
            exitDialogClick
        )
        mExitDiagAlertDialog?.setTitleLyoutVisiable(true)
        mExitDiagAlertDialog?.setTitle(com.evtavo.baseres.R.string.notes)
        mExitDiagAlertDialog?.setMessageGravity(Gravity.LEFT)
        mExitDiagAlertDialog?.setMessage(lastVersion)
        mExitDiagAlertDialog?.resetTitleBackground(Color.WHITE)
        mExitDiagAlertDialog?.show()
    }

    /**
     * 选择车型
     */
    fun showSelectCarBrand(
        carBrandList: List<String>,
        result: (Int, CarIcon) -> Unit
    ) {
        // Wraps the caller's callback so the selection dialog is dismissed before the result is
        // delivered.
        showSelectVehiclesDialogFromVINIdentify(carBrandList) { position, carIcon ->
            vinScanSelectVehiclesDialog?.dismiss()
            result(position, carIcon)
        }
    }

    private fun showSelectVehiclesDialogFromVINIdentify(
        vehiclesArray: List<String>,
        result: (Int, CarIcon) -> Unit
    ) {
        // An empty list only logs and returns, leaving any earlier selection dialog untouched.
        if (vehiclesArray.isEmpty()) {
            MLog.e(TAG, "vehiclesArray is null")
            return
        }
        val iconList = ArrayList<CarIcon>()
        // Dismisses a previous selection dialog so two never stack.
        vinScanSelectVehiclesDialog?.dismiss()
        vehiclesArray.forEach {
            // Empty entries are skipped, so the dialog can list fewer vehicles than vehiclesArray
            // holds.
            if (!TextUtils.isEmpty(it)) {
                // Locale.ROOT keeps the uppercase conversion independent of the device language,
                // so "bmw" always becomes "BMW".
                val carId = it.uppercase(Locale.ROOT)
                val car = CarIcon()
                // "ECUAID" in any case gets the localized "other" name for both name and name_zh;
                // other ids take their name from CommonUtils by package id.
                if (it.equals(
                        "ECUAID",
                        ignoreCase = true
                    )
                ) {
                    car.name = mContext.resources.getString(R.string.diag_other_name)
                    car.name_zh =
                        car.name
                    car.softPackageId = carId
                    car.isDownload = true
                } else {
                    car.softPackageId = carId
                    car.name =
                        CommonUtils.getCarNameByPackageID(carId)
                    car.isDownload = true
                }
                iconList.add(car)
            }

        }
        vinScanSelectVehiclesDialog = VinScanSelectVehiclesDialog(mContext, iconList, result)
        vinScanSelectVehiclesDialog?.setCancelable(false)
        vinScanSelectVehiclesDialog?.show()
    }

    /**
     * The receiver lives in the companion object and is shared by all instances; exceptions from
     * unregistering are swallowed, and nulling it makes a second call a no-op.
     */
    private fun unRegisterBroadcast() {
        if (mBroadCastReceiver != null) {
            MLog.d(TAG, "unregisterReceiver")
            try {
                mContext?.unregisterReceiver(mBroadCastReceiver!!)
            } catch (e: Exception) {
            }
            mBroadCastReceiver = null
        }
    }

    private fun vinCarDiagnose(activity: Context, vinArray: Array<String>) {
        // The loading dialog is dismissed first on every path.
        LoadDialog.dismiss(activity)
        // The direct path needs exactly one id that is non-empty and not the text "null" in any
        // case; for example ["null"] or [""] falls through to the failure branch.
        if (vinArray.size == 1 && !"null".equals(
                vinArray[0],
                ignoreCase = true
            ) && !TextUtils.isEmpty(vinArray[0])
        ) {

            val carId = vinArray[0].uppercase(Locale.ROOT)
            SPUtils.getInstance().getString("serialNo")
            val info = DiagnoseCreate.softState?.getSoftInfo(carId)
            // When no soft info is found for the id, it goes through the selection path, which offers a download.
            if (info != null) launchDiagnose(info.first, info.third, diagnoseType)
            else onVinCarSelected(this, 0, CarIcon().also { it.softPackageId = carId })
            return
        }

        // Several ids open the selection dialog; each chosen car is handled by onVinCarSelected.
        if (vinArray.size > 1) {
            showSelectVehiclesDialogFromVINIdentify(vinArray.toMutableList()) { position, car ->
                onVinCarSelected(this, position, car)
            }
            return
        }
        // Reached for an empty array or a single empty or "null" id: the stored VIN is cleared,
        // the fragment is told retrieval failed, and manual entry is offered.
        DiagnoseConstants.VIN_CODE = ""
        ToastUtils.showLong(R.string.diag_vin_cararray_fail)
        LoadDialog.dismiss(mContext)
        sendEmptyVinMessage()
        showInputVinDialog()
    }

    companion object {
        /**
         * Inside the companion object this is the companion itself, so TAG is the companion
         * class's simple name, "Companion".
         */
        private val TAG = this::class.java.simpleName
        /**
         * Shared across all DiagEnterLogic instances because it sits in the companion object.
         */
        private var mBroadCastReceiver: BroadcastReceiver? = null

        /**
         * inputVinCode_Result
         *
         * @param vinCode : 输入的VIN码，-1表示没有成功输入
         */
        private fun onInputVinResult(logic: DiagEnterLogic, vinCode: String?) {
            // "-1" marks a cancelled input and finishes the logic without starting diagnosis.
            if (vinCode == "-1") {
                logic.finish()
                return
            }
            // The entered code is stored before the package check, so it stays set even when the
            // launch fails below.
            DiagnoseConstants.INPUT_VIN = vinCode
            if (logic.groupScene != null) {
                // Manual input always launches the generic "AUTOSEARCH" package; if no soft info
                // exists for it, a toast is shown and the logic finishes.
                val triple = DiagnoseCreate.softState?.getSoftInfo("AUTOSEARCH")
                if (triple == null) {
                    ToastUtils.showLong(R.string.diag_vin_cararray_fail)
                    logic.finish()
                    return
                }
                val activity = logic.groupScene.requireActivity()
                // Soft info for "AUTOSEARCH" is present at this point.
                val softPath = triple?.first!!
                val diagnoseBean = DiagnoseBean()
                // The bean marks the driver connection as established and is passed to Start along
                // with the AUTOSEARCH_INPUT mode and the entered VIN.
                diagnoseBean.driverConnStatus = true
                //直接进入诊断软件
                DiagnoseCreate.Start(
                    activity,
                    logic.sn,
                    "AUTOSEARCH",
                    "AUTOSEARCH",
                    softPath, logic.groupScene, false, triple!!.third,
                    DiagnoseMode.AUTOSEARCH_INPUT,
                    vinCode,
                    diagnoseBean = diagnoseBean
                )
            } else {
                ToastUtils.showLong(R.string.diag_input_vin_not_correct)
                logic.finish()
            }
        }

        /**
         * 通讯失败弹窗的退出按钮，关闭告警并退出诊断
         */
        private fun onReConnectExitClick(logic: DiagEnterLogic, view: View) {
            // Teardown order: re-allow reconnect dialogs, close the alert with code "100", run the
            // exit handling, unbind the server, disconnect the device, clear the flag, then
            // finish.
            logic.setNotAllowShowDialog(false)
            if (logic.mDiagnoseDataBusinessUtil != null) {
                logic.mDiagnoseDataBusinessUtil!!.mDiagnoseUIDataBusiness?.closeAlertDialog("100", true)
            }
            logic.onExitDiag_OK()
            logic.unbindDiagnoseServer()
            logic.disconnectDevice()
            logic.mIsShowReconnectDialog = false
            logic.finish()
        }

        /**
         * 通讯失败弹窗的反馈按钮，先退出再打开反馈页面
         */
        private fun onReConnectFeedbackClick(listener: View.OnClickListener, view: View) {
            // Runs the full exit first, then posts an event that navigates to "m.FEEDBACK".
            listener.onClick(view)
            GoAnySceneEvent("m.FEEDBACK").post()
        }

        /**
         * 输入的车型来自点击条目选择的车型，进入诊断，未下载则提示下载
         *
         * @param lanSelect ：选中的位置
         * @param carIcon : the car
         */
        private fun onVinCarSelected(logic: DiagEnterLogic, lanSelect: Int, carIcon: CarIcon) {
            logic.vinScanSelectVehiclesDialog?.dismiss()
            val softPackageId: String? = carIcon.softPackageId
            // serialNo and softPackageId are both asserted non-null with !! before
            // initDiagnoseInfo.
            val serialNo = SPUtils.getInstance().getString("serialNo")
            // The lookup key is the download package id derived from softPackageId, while
            // initDiagnoseInfo receives the raw softPackageId for two of its arguments.
            val softPathInfo = DiagnoseCreate.softState?.getSoftInfo(
                CarSoftPackTools.getDownLoadPackageID(softPackageId)
            )
            if (softPathInfo != null) {
                val softPath = softPathInfo.first
                // Diagnosis info is initialized before launchDiagnose, using the path and the
                // second and third soft-info values.
                logic.initDiagnoseInfo(
                    softPath, serialNo!!, softPackageId!!,
                    softPackageId, softPathInfo.second, softPathInfo.third
                )
                logic.launchDiagnose(softPathInfo.first, softPathInfo.third, logic.diagnoseType)
            } else {
                // Download Dialog
                val tipContent =
                    if (softPackageId == "ECUAID") {
                        // ECUAID gets its own not-downloaded text with its localized name; every
                        // other id is formatted into the generic download tip.
                        String.format(
                            logic.mContext.getString(R.string.diag_ecuaid_notdown),
                            logic.mContext.getString(R.string.diag_ECUAID)
                        )
                    } else {
                        logic.mContext.getString(
                            R.string.diag_vinscan_download_tip, softPackageId
                        )
                    }
                // Confirming the dialog starts the download flow for the selected package id.
                DiagnoseUtils.showDownloadDialogMessage(
                    logic.mContext,
                    tipContent
                ) { downloadVinCarSoft(softPackageId, logic) }
            }
        }

        /**
         * 车型没有下载，进入下载界面
         */
        private fun downloadVinCarSoft(key: String?, logic: DiagEnterLogic) {
            try {
                // The navigated scene supplies only its class for the push; the bundle's "pid"
                // holds the mapped download package id.
                val downloadScene = Router.withScene("d.download").navigate()
                val bundle = Bundle()
                bundle.putString("pid", CarSoftPackTools.getDownLoadPackageID(key))
                downloadScene?.arguments = bundle
                val navigationScene =
                    NavigationSceneGetter.requireNavigationScene(logic.groupScene)
                navigationScene.push(
                    downloadScene!!.javaClass,
                    bundle,
                    PushOptions.Builder().setPushResultCallback { result ->
                        onDownloadPushResult(logic, key, result)
                    }.build()
                )
            } catch (ignored: NoClassDefFoundError) {
                // A NoClassDefFoundError while resolving or pushing the download scene is printed,
                // and no download scene is shown.
                ignored.printStackTrace()
            }
        }

        /**
         * 从下载界面返回，
         * @param feedback ：下载界面返回的结果，0表示退出
         */
        private fun onDownloadPushResult(logic: DiagEnterLogic, carId: String?, feedback: Any?) {
            // A null result is ignored and 0 destroys the logic; any other value relaunches
            // diagnosis.
            if (feedback == null) return
            if (feedback == 0) {
                logic.destory()
                return
            }
            //返回重新进入
            val softPathInfo = DiagnoseCreate.softState?.getSoftInfo(carId!!)
            logic.launchDiagnose(
                softPathInfo?.first,
                AndroidToLan.getLanguage(),
                logic.diagnoseType
            )
        }

    }
}
