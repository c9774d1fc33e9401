/*
 * Handles part of the diagnose entry flow. It listens for diagnose, device-connection, USB,
 * Bluetooth and VIN broadcasts, relaunches a diagnose from stored connection settings, answers
 * scan results with feedback messages and turns VIN lookup results into an AutoDiagnoseFragment.
 * The broadcast receiver lives in the companion object, so every instance shares it, and
 * initBroadCastReceiver must run before any broadcast can reach this logic. Both VIN paths fill a
 * Bundle with the same three keys, AUTO_DIAGNOSE_RESULT, softPackageId and GET_VIN_SUCCESS, before
 * adding the fragment.
 */
package com.evtavo.diagnosebase

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbManager
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.renvenix.diagnosemodule.service.DiagnoseService
import com.renvenix.diagnosemodule.utils.ByteHexHelper
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.wiget.LoadDialog
import com.belrelix.welderen.basic.manager.LinkManager
import com.evtavo.connect.physics.impl.IPhysics
import com.evtavo.connect.physics.utils.DiagnoseCommandIService
import com.evtavo.connect.physics.utils.MLog
import com.evtavo.connect.physics.utils.ReceiverRegisterCompat
import com.evtavo.diagnosebase.bean.AutoCarBean
import com.evtavo.diagnosebase.bean.DiagConnectBean
import com.evtavo.diagnosebase.bean.ResultFromAutoSearch
import com.evtavo.diagnosebase.listenter.DiagnoseCallback
import com.evtavo.diagnosebase.ui.AutoDiagnoseFragment
import navigation.addFragmentWithDefaults
import kotlin.text.Charsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * mContext is used to register the receiver, query the package manager, dismiss dialogs and send
 * broadcasts.
 */
class DiagEnterLogic(private val mContext: Context) : DiagnoseCallback, DefaultLifecycleObserver, DiagnoseCommandIService {

    companion object {
        private val TAG: String = DiagEnterLogic::class.java.simpleName

        /**
         * Because this sits in the companion object, a second initBroadCastReceiver call from any
         * instance replaces the reference held here.
         */
        private var mBroadCastReceiver: BroadcastReceiver? = null
    }

    /**
     * Holds the connection settings that relaunchDiagnose reuses; while it is null, a relaunch
     * does nothing.
     */
    private var bean: DiagConnectBean? = null

    /**
     * Reading this before assignment throws, so every read below is guarded by
     * ::diagnoseType.isInitialized.
     */
    private lateinit var diagnoseType: DiagnoseMode

    /**
     * The handler is created on first access and receives this instance.
     */
    private val mHandler by lazy { WeakReferenceHandler(this) }

    private fun initBroadCastReceiver() {
        // The receiver is given this instance, so the broadcasts it gets are handled through this
        // logic.
        mBroadCastReceiver = DiagBroadcastReceiver(this)

        //filter
        val myIntentFilter = IntentFilter().apply {
            // Only actions added to this filter reach the receiver; the list mixes custom string
            // actions with platform USB and Bluetooth actions.
            addAction("CT_HEAD_RET_READVINCVN")
            addAction("com.evtavo.diagnose.exit")
            addAction("com.evtavo.diagnose.err")
            addAction("com.evtavo.diagnose.err.obd")
            addAction(IPhysics.ACTION_DPU_DEVICE_CONNECT_SUCCESS)
            addAction(IPhysics.ACTION_DPU_DEVICE_CONNECT_FAIL)
            addAction(IPhysics.ACTION_DPU_DEVICE_CONNECT_DISCONNECTED)
            addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
            addAction(DiagnoseService.BR_ACTION_SO_ERRO)
            addAction("ExitDiagnoseWithHomeBtn")
            addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
            addAction("DIAGNOSE_LANGUAGE_SET")
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            addAction("external_tpms_out")
            addAction("SPT_SET_VIN")
            addAction("com.android.home")

        }

        //register
        ReceiverRegisterCompat.registerReceiver(mContext, mBroadCastReceiver as BroadcastReceiver, myIntentFilter)
        MLog.d(TAG, "registerReceiver")
    }



    /**
     * Asks the package manager, with no flags, for receivers matching the action and returns true
     * when at least one matches.
     */
    private fun isBroadcastIsRegister(action: String): Boolean {
        val intent = Intent().apply {
            setAction(action)
        }
        val receiverList = mContext.packageManager.queryBroadcastReceivers(intent, 0)
        if (receiverList.isNotEmpty()) {
            return true
        }
        return false
    }

    private fun isTpmsDiagnose(): Boolean {
        // A null diagnoseRunningInfo gives null, which is not equal to "TPMS", so the result is
        // false rather than an exception.
        return diagnoseRunningInfo?.softPackageid == "TPMS"
    }

    private fun isTpmsDiagnoseBySerialPort(): Boolean {
        // The && means diagnoseType, a lateinit, is read only for TPMS packages and only once
        // assigned.
        return isTpmsDiagnose() && ::diagnoseType.isInitialized && diagnoseType == DiagnoseMode.TPMS_SERIALPORT
    }

    private fun isTpmsGunDiagnose(): Boolean {
            // Same guard order as the serial-port check, but matches the TPMS_GUN mode instead.
            return isTpmsDiagnose() && ::diagnoseType.isInitialized && diagnoseType == DiagnoseMode.TPMS_GUN
    }

    // Relaunches the diagnose with the stored connection settings once the device is connected
    private fun relaunchDiagnose(msg: String) {
        // Copied to a local so the smart cast to non-null holds while the fields are read.
        val bean = this.bean
        if (bean != null) {
            // The order is to mark the device connected, leave 327 mode and then launch with the
            // stored path, language and type.
            DiagnoseConstants.driviceConnStatus = true
            LinkManager.exit327Mode()
            launchDiagnose(bean.path, bean.language, bean.type)
        }
    }

    /**
     * Dismisses the dialog and broadcasts ExitDiagnoseWithHomeBtn, an action this class's own
     * filter also registers for.
     */
    private fun onLaunchDiagnoseDialogConfirm(view: View) {
        LoadDialog.dismiss(mContext)
        try {
            val intent = Intent("ExitDiagnoseWithHomeBtn")
            mContext.sendBroadcast(intent)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    /**
     * Does exactly what the confirm handler does, so cancelling and confirming both end in the
     * exit broadcast.
     */
    private fun onLaunchDiagnoseDialogCancel(view: View) {
        LoadDialog.dismiss(mContext)
        try {
            val intent = Intent("ExitDiagnoseWithHomeBtn")
            mContext.sendBroadcast(intent)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    private fun onDiagScanResult(result: Any?) {
        // A String is answered with 01, the hex of its UTF-8 bytes and 00. For "AB", the bytes
        // 0x41 0x42 are hex-encoded between 01 and 00. Null or any non-String answers with just
        // 00.
        if (result != null && result is String) {
            LogUtils.e("扫描返回：$result")
            val bytes = result.toByteArray(Charsets.UTF_8)
            SendFeedbackMessage("93", "01${ByteHexHelper.bytesToHexString(bytes)}00", 3)
            return
        }
        SendFeedbackMessage("93", "00", 3)
    }

    /**
     * Picks an autoCode, which is the response's value when present, otherwise packageId or a user
     * choice from a comma list. It then requires a VIN and a stored serialNo and opens
     * AutoDiagnoseFragment on the main thread.
     */
    private fun requestCarInfoByVinSuccess(vin: String?, packageId: String?, response: AutoCarBean?) {
        if (response != null) {
            // The caller's vin overwrites the response's vinCode, so the empty-VIN check below
            // tests this argument whenever ctAutoCodeResult exists.
            response.ctAutoCodeResult?.vinCode= vin
        }
        // This is null when the response, its result or its model list is null.
        val modelCount = response?.ctAutoCodeResult?.modelInfos?.size
        var autoCode = packageId

        val autoCodeString = response?.ctAutoCodeResult?.autoCode

        if (TextUtils.isEmpty(autoCodeString)) {
            if (packageId != null && packageId.contains(",")){
                // For "A,B" the list is ["A","B"]; the dialog callback sets autoCode to the picked
                // entry, so sel 1 gives "B".
                val temp = packageId.split(",")
                showSelectVehiclesDialogFromVINIdentify(
                    temp as MutableList<String>
                ) { sel, carIcon ->
                    autoCode = temp[sel]
                }
            }
        }else {
            autoCode = response?.ctAutoCodeResult?.autoCode.toString()
        }


        val vinCode = response?.ctAutoCodeResult?.vinCode
        if (TextUtils.isEmpty(vinCode)) {
            sendEmptyVinMessage()
            // An empty VIN sends the empty-VIN message and asks for manual input instead of
            // opening the fragment.
            showInputVinDialog()
            return
        }
        val serialNo = SPUtils.getInstance().getString("serialNo", "")
        // Without a stored serialNo the flow stops with only a log entry.
        if (TextUtils.isEmpty(serialNo)) {
            Log.e(TAG, "empty serialNo!")
            return
        }

        val modelInfos =
            response?.ctAutoCodeResult?.modelInfos
        // True when there is no model list or it has no entries.
        val needShowVehicles = modelInfos == null || modelInfos.isEmpty()
        val bundle = Bundle()

        if (!TextUtils.isEmpty(response?.ctAutoCodeResult?.autoCode)) {
            autoCode = response?.ctAutoCodeResult?.autoCode.toString()
        }

        // The brand falls back to autoCode when the response has no carBrand.
        var brand =
            (if (TextUtils.isEmpty(response?.ctAutoCodeResult?.carBrand)) autoCode else response?.ctAutoCodeResult?.carBrand)

        if (!needShowVehicles && modelCount != null && modelCount == 1) {
            // Launching on the main dispatcher adds the fragment on the UI thread; this method
            // returns before that happens.
            GlobalScope.launch(Dispatchers.Main) {
                response?.ctAutoCodeResult?.carBrand = brand
                bundle.putParcelable("AUTO_DIAGNOSE_RESULT", response)
                bundle.putString("softPackageId", autoCode)
                bundle.putBoolean("AutoDiagnoseFragment.GET_VIN_SUCCESS", true)
                this@DiagEnterLogic.addFragmentWithDefaults(AutoDiagnoseFragment(), bundle, false)
            }
            return
        }

        // When needShowVehicles is false the model list is non-null, so modelCount!! cannot be
        // null here.
        if (!needShowVehicles && modelCount!! > 1) {
            GlobalScope.launch(Dispatchers.Main) {
                response?.ctAutoCodeResult?.carBrand = brand
                bundle.putParcelable("AUTO_DIAGNOSE_RESULT", response)
                bundle.putString("softPackageId", autoCode)
                bundle.putBoolean("AutoDiagnoseFragment.GET_VIN_SUCCESS", true)
                this@DiagEnterLogic.addFragmentWithDefaults(AutoDiagnoseFragment(), bundle, false)
            }
            return
        }

        // This path passes the response without overwriting carBrand, unlike the two model-count
        // paths.
        if (needShowVehicles && !TextUtils.isEmpty(response?.ctAutoCodeResult?.vinCode)) {
            GlobalScope.launch(Dispatchers.Main) {
                bundle.putParcelable("AUTO_DIAGNOSE_RESULT", response)
                bundle.putString("softPackageId", autoCode)
                bundle.putBoolean("AutoDiagnoseFragment.GET_VIN_SUCCESS", true)
                this@DiagEnterLogic.addFragmentWithDefaults(AutoDiagnoseFragment(), bundle, false)
            }
            return
        }

        ToastUtils.showLong("input vin please.")
    }


    /**
     * resultAutoSearch and its soft-info list must be non-null, or the !! throws. The list size
     * decides whether to show a brand choice, build a result directly or ask for a VIN.
     */
    private fun requestCarInfoByVinFail(resultAutoSearch: ResultFromAutoSearch?, softId: String?, model: String?, year: String?, carBrand: String?) {
        val carBrandCount = resultAutoSearch?.autoSearchSoftInfoArrayList?.size!!
        if (carBrandCount > 1) {
            val carBrandList = ArrayList<String>()
            for (softinfo in resultAutoSearch.autoSearchSoftInfoArrayList) {
                carBrandList.add(softinfo.softID)
            }
            // The dialog lists each softID, and the picked index selects the model, year and
            // softID from the same list entry.
            showSelectCarBrand(carBrandList) { sel, carIcon ->
                val selModel = resultAutoSearch.autoSearchSoftInfoArrayList[sel]?.model
                val selYear = resultAutoSearch.autoSearchSoftInfoArrayList[sel]?.year
                val selSoftId = resultAutoSearch.autoSearchSoftInfoArrayList[sel]?.softID
                // The package id comes from the dialog's carIcon, not from the list entry.
                val softPackageId = carIcon.softPackageId
                val bean = AutoCarBean()
                val bundle = Bundle()
                bean.ctAutoCodeResult = AutoCarBean.AiDiagnoseBean()
                bean.ctAutoCodeResult?.vinCode = resultAutoSearch.vin
                bean.ctAutoCodeResult?.carModel = selModel
                bean.ctAutoCodeResult?.year = selYear
                bean.ctAutoCodeResult?.carBrand = selSoftId
                // The picked softID serves as both vendor and autoCode of the single model entry.
                val vehicleQuray = AutoCarBean.AiDiagnoseBean.CarModel().apply {
                    carModel = selModel
                    this.year = selYear
                    this.carVender = selSoftId
                    this.autoCode = selSoftId
                }
                bean.ctAutoCodeResult?.modelInfos =
                    mutableListOf<AutoCarBean.AiDiagnoseBean.CarModel>(vehicleQuray)

                bundle.putParcelable("AUTO_DIAGNOSE_RESULT", bean)
                bundle.putString("softPackageId", softPackageId)
                bundle.putBoolean("AutoDiagnoseFragment.GET_VIN_SUCCESS", true)

                addFragmentWithDefaults(AutoDiagnoseFragment(), bundle, false)
            }

        } else if (carBrandCount == 1) {
            // With one entry, the model, year and brand come from the method's arguments rather
            // than from the list, and softId becomes the package id.
            var bean = AutoCarBean()
            val bundle = Bundle()

            val vehicleQuray = AutoCarBean.AiDiagnoseBean.CarModel().apply {
                carModel = model
                this.year = year
                this.carVender = carBrand
                this.autoCode = carBrand
            }
            bean.ctAutoCodeResult = AutoCarBean.AiDiagnoseBean()
            bean.ctAutoCodeResult?.vinCode = resultAutoSearch.vin
            bean.ctAutoCodeResult?.carModel = model
            bean.ctAutoCodeResult?.year = year
            bean.ctAutoCodeResult?.carBrand = carBrand
            bean.ctAutoCodeResult?.modelInfos =
                mutableListOf<AutoCarBean.AiDiagnoseBean.CarModel>(vehicleQuray)

            bundle.putParcelable("AUTO_DIAGNOSE_RESULT", bean)
            bundle.putString("softPackageId", softId)
            bundle.putBoolean("AutoDiagnoseFragment.GET_VIN_SUCCESS",true)

            addFragmentWithDefaults(AutoDiagnoseFragment(), bundle, false)
        } else {
            // Reached when the list is empty.
            ToastUtils.showLong("input vin please")
        }
    }


}
