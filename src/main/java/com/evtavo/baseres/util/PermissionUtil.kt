/*
 * Asks the user for runtime permissions through PermissionX, always starting from the
 * application's current top activity, and reports the outcome to a caller-supplied Boolean
 * observer. Each public check builds a permission list and attaches private explain and settings
 * callbacks that show dialogs with localized text. It then routes PermissionX's result into a
 * private result callback that logs it and forwards allGranted. Bluetooth results go further: they
 * check that the adapter is switched on, and they send the user to system settings when a
 * permission is refused. A few helpers only open system settings screens and never wait for a
 * result.
 */
package com.evtavo.baseres.util

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.appcompat.app.AppCompatActivity

import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import com.evtavo.baseres.BaseApplicationForTpms
import com.evtavo.baseres.log.LogUtil
import com.evtavo.baseres.log.LogUtils
import com.evtavo.tt.baseres.R

/**
 * Holds no state beyond the log tag, so every check reads the top activity afresh at call time.
 */
object PermissionUtil {
    private val TAG = PermissionUtil::class.java.simpleName

    /**
     * PermissionX calls this when some permissions were denied but can still be asked for again;
     * if the user confirms, the dialog re-requests deniedList. If no activity is on top, no dialog
     * appears.
     */
    private fun cameraAudioExplainCallback(scope: ExplainScope, deniedList: List<String>) {
        BaseApplicationForTpms.topActivity?.let {
            scope.showRequestReasonDialog(
                deniedList,
                it.getString(R.string.you_have_denied_permission),
                it.getString(R.string.re_apply_for_permission),
                it.getString(R.string.cancel),
            )
        }
    }

    /**
     * Used for permissions the user has denied permanently; the dialog lists deniedList and can
     * send the user to this app's settings page.
     */
    private fun cameraAudioSettingsCallback(scope: ForwardScope, deniedList: List<String>) {
        BaseApplicationForTpms.topActivity?.let {
            scope.showForwardToSettingsDialog(
                deniedList,
                it.getString(R.string.need_to_manually_enable_the_following_permissions),
                it.getString(R.string.confirm),
                it.getString(R.string.cancel),
            )
        }
    }

    /**
     * Only allGranted reaches the observer, so a partial grant such as camera allowed and audio
     * refused reports false; deniedList is only logged.
     */
    private fun cameraAudioResultCallback(
        observer: (Boolean) -> Unit,
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        LogUtil.d(TAG, "checkWrite() 拒绝的权限: $deniedList")
        observer.invoke(allGranted)
    }

    /**
     * When every permission is granted, the result depends on the adapter: a null adapter or an
     * enabled one reports true. A disabled adapter either shows the system enable dialog
     * (isNeedGranted) or reports false. Any refusal shows a toast, opens this app's details page
     * in system settings and reports false.
     */
    private fun bleResultCallback(
        activity: AppCompatActivity,
        isNeedGranted: Boolean,
        observer: (Boolean) -> Unit,
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>,

    ) {
        for (granted in grantedList) {

            LogUtils.e("agnb", granted)
        }
        for (denied in deniedList) {
            LogUtils.e("agnb", denied)
        }

        if (allGranted) {
            val bluetoothManager =
                activity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            val bluetoothAdapter = bluetoothManager.adapter
            // A null adapter fails the first test and falls to the else branch, so it reports
            // true.
            if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled) {
                if (isNeedGranted) {
                    activity.startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)) // 直接弹出对话框
                } else {
                    observer(false)
                }
            } else {
                observer(true)
            }
        } else {
            ToastUtil.show(activity.getString(R.string.please_granted_ble_permission))
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The "package" scheme with this app's name points the details screen at this app.
            val uri = Uri.fromParts("package", activity.packageName, null)
            intent.setData(uri)
            activity.startActivity(intent)
            observer(false);
        }
    }

    /**
     * Shows the same re-request dialog and text as the camera and audio check.
     */
    private fun gpsExplainCallback(scope: ExplainScope, deniedList: List<String>) {
        BaseApplicationForTpms.topActivity?.let {
            scope.showRequestReasonDialog(
                deniedList,
                it.getString(R.string.you_have_denied_permission),
                it.getString(R.string.re_apply_for_permission),
                it.getString(R.string.cancel),
            )
        }
    }

    /**
     * Shows the same settings dialog as the other checks, listing the permanently denied location
     * or notification permissions.
     */
    private fun gpsSettingsCallback(scope: ForwardScope, deniedList: List<String>) {
        BaseApplicationForTpms.topActivity?.let {
            scope.showForwardToSettingsDialog(
                deniedList,
                it.getString(R.string.need_to_manually_enable_the_following_permissions),
                it.getString(R.string.confirm),
                it.getString(R.string.cancel),
            )
        }
    }

    /**
     * Reports true only when all four requested permissions are granted; the denied ones are
     * logged.
     */
    private fun gpsResultCallback(
        observer: (Boolean) -> Unit,
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        LogUtil.d(TAG, "checkWrite() 拒绝的权限: $deniedList")
        observer.invoke(allGranted)
    }

    /**
     * Shows the same re-request dialog for the install permission; nothing is shown without a top
     * activity.
     */
    private fun installExplainCallback(scope: ExplainScope, deniedList: List<String>) {
        BaseApplicationForTpms.topActivity?.let {
            it.let {
                scope.showRequestReasonDialog(
                    deniedList,
                    it.getString(R.string.you_have_denied_permission),
                    it.getString(R.string.re_apply_for_permission),
                    it.getString(R.string.cancel),
                )
            }

        }
    }

    /**
     * Covers the case where the install permission is permanently denied, offering the settings
     * page instead.
     */
    private fun installSettingsCallback(scope: ForwardScope, deniedList: List<String>) {
        BaseApplicationForTpms.topActivity?.let {
            it.let {
                scope.showForwardToSettingsDialog(
                    deniedList,
                    it.getString(R.string.need_to_manually_enable_the_following_permissions),
                    it.getString(R.string.confirm),
                    it.getString(R.string.cancel),
                )
            }
        }
    }

    /**
     * Forwards allGranted, which for this single permission is simply whether it was granted.
     */
    private fun installResultCallback(
        observer: (Boolean) -> Unit,
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        LogUtil.d(TAG, "checkInstallPackages: $deniedList")
        observer.invoke(allGranted)
    }

    /**
     * Opens this app's details page and returns at once; the caller gets no result and must check
     * the permissions again itself.
     */
    fun backgroundPermission(context: Context) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.parse("package:" + context.packageName)
        context.startActivity(intent);
    }

    /**
     * 判断是否有蓝牙权限
     */
    @SuppressLint("MissingPermission")
    fun checkBlePermission(isNeedGranted: Boolean, observer: (Boolean) -> Unit) {
        // BLUETOOTH and BLUETOOTH_ADMIN are requested on every version; the rest of the list
        // depends on the platform version.
        val permissionList = mutableListOf<String>()
        permissionList.add(Manifest.permission.BLUETOOTH)
        permissionList.add(Manifest.permission.BLUETOOTH_ADMIN)
        // Above R, that is from API 31, Bluetooth has its own scan, advertise and connect
        // permissions; on older versions scanning needs location permission instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            permissionList.addAll(
                arrayOf(
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_ADVERTISE,
                    Manifest.permission.BLUETOOTH_CONNECT,
                )
            )
        } else {
            permissionList.addAll(
                arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                )
            )
        }
        // With no activity on top, nothing is requested and the observer is never called. No
        // explain or settings callbacks are attached here, so bleResultCallback handles every
        // refusal.
        BaseApplicationForTpms.topActivity?.let {
            PermissionX.init(it)
                .permissions(permissionList)
                .request { allGranted, grantedList, deniedList ->
                    bleResultCallback(it, isNeedGranted, observer, allGranted, grantedList, deniedList)
                }
        }
    }

    /**
     * Opens the overlay settings screen only when the permission is missing, and neither waits for
     * nor reports the user's choice.
     */
    fun checkOverlayPermission(context: Context) {
        if (!Settings.canDrawOverlays(context)) {// 没有悬浮窗权限,跳转开启权限界面
            context.startActivity(
                Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:${context.packageName}")
                )
            )
        }
    }

    /**
     * The observer gets true only if both microphone and camera are granted.
     */
    fun checkCameraAndAudio(observer: (Boolean) -> Unit) {
        val permissionList = mutableListOf<String>()
        permissionList.add(Manifest.permission.RECORD_AUDIO)
        permissionList.add(Manifest.permission.CAMERA)
        BaseApplicationForTpms.topActivity?.let {
            PermissionX.init(it)
                .permissions(permissionList)
                .onExplainRequestReason(::cameraAudioExplainCallback)
                .onForwardToSettings(::cameraAudioSettingsCallback)
                .request { allGranted, grantedList, deniedList ->
                    cameraAudioResultCallback(observer, allGranted, grantedList, deniedList)
                }
        }
    }

    /**
     * Opens the system list of battery optimization settings rather than a page for this app
     * alone.
     */
    fun ignoreBattery(context: Context) {
        val packageName = context.packageName
        val localIntent = Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
        context.startActivity(localIntent);

    }

    /**
     * Location, foreground service and notification permissions are requested together, so a
     * refusal of notifications alone makes the observer report false.
     */
    fun checkGps(observer: (Boolean) -> Unit) {
        val permissionList = mutableListOf<String>()
        permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION)
        permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        permissionList.add(Manifest.permission.FOREGROUND_SERVICE)
        permissionList.add(Manifest.permission.POST_NOTIFICATIONS)
        BaseApplicationForTpms.topActivity?.let {
            PermissionX.init(it)
                .permissions(permissionList)
                .onExplainRequestReason(::gpsExplainCallback)
                .onForwardToSettings(::gpsSettingsCallback)
                .request { allGranted, grantedList, deniedList ->
                    gpsResultCallback(observer, allGranted, grantedList, deniedList)
                }
        }
    }

    /**
     * Runs the same explain, settings and result flow for the single install permission.
     */
    fun checkInstallPackages(observer: (Boolean) -> Unit) {
        val permissionList = mutableListOf<String>()
        permissionList.add(android.Manifest.permission.REQUEST_INSTALL_PACKAGES)
        BaseApplicationForTpms.topActivity?.let {
            PermissionX.init(it)
                .permissions(permissionList)
                .onExplainRequestReason(::installExplainCallback)
                .onForwardToSettings(::installSettingsCallback)
                .request { allGranted, grantedList, deniedList ->
                    installResultCallback(observer, allGranted, grantedList, deniedList)
                }
        }
    }
}
