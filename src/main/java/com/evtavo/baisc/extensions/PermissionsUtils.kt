/*
 * Extension functions on BaseScene run a callback only after a permission request, a Bluetooth
 * check and a location check. The PermissionUtil request leads to the Bluetooth check. If
 * Bluetooth is off, BluetoothUtil.openBluetooth is asked to enable it, and its result decides
 * between a toast and the location check. checkLocation runs the callback only when location is
 * already on. Otherwise it shows a dialog whose OK button opens the system location settings, and
 * the callback is not run on that path.
 */
package com.evtavo.baisc.extensions

import android.content.Intent
import android.provider.Settings
import android.view.Gravity
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.belrelix.welderen.basic.util.BluetoothUtil
import com.belrelix.welderen.basic.util.PermissionUtil
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.utils.ToastUtil
import com.evtavo.baseres.R

/**
 * 申请权限后检查蓝牙和定位是否开启，全部就绪后回调 [callback]
 */
fun BaseScene.prepareFirstPermissions(callback: () -> Unit) {
    PermissionUtil.requestOncePermission(
        true, { granted -> prepareFirstPermissionsAction(callback, granted) }
    )
}

/**
 * The granted flag is not read, so the Bluetooth check runs whatever the permission request
 * returned.
 */
@Suppress("UNUSED_PARAMETER")
private fun BaseScene.prepareFirstPermissionsAction(callback: () -> Unit, granted: Boolean) {
    if (BluetoothUtil.isEnable(requireActivity())) {
        checkLocation(callback)
    } else {
        BluetoothUtil.openBluetooth(
            requireActivity(),
            { enabled -> prepareFirstPermissionsCallback(callback, enabled) }
        )
    }
}

/**
 * When Bluetooth is not enabled, the chain ends with a toast and callback is not invoked.
 */
private fun BaseScene.prepareFirstPermissionsCallback(callback: () -> Unit, granted: Boolean) {
    if (granted) {
        checkLocation(callback)
    } else {
        ToastUtil.show(requireActivity(), getString(R.string.turn_on_bluetooth))
    }
}

fun BaseScene.preparePermissions(callback: () -> Unit) {
    // This follows the same chain as prepareFirstPermissions but starts through
    // requestAllPermission instead of requestOncePermission.
    PermissionUtil.requestAllPermission(
        true, { granted -> preparePermissionsAction(callback, granted) }
    )
}

@Suppress("UNUSED_PARAMETER")
private fun BaseScene.preparePermissionsAction(callback: () -> Unit, granted: Boolean) {
    if (BluetoothUtil.isEnable(requireActivity())) {
        checkLocation(callback)
    } else {
        BluetoothUtil.openBluetooth(
            requireActivity(),
            { enabled -> preparePermissionsCallback(callback, enabled) }
        )
    }
}

private fun BaseScene.preparePermissionsCallback(callback: () -> Unit, granted: Boolean) {
    if (granted) {
        checkLocation(callback)
    } else {
        ToastUtil.show(requireActivity(), getString(R.string.turn_on_bluetooth))
    }
}

private fun BaseScene.checkLocation(callback: () -> Unit) {
    // Location state is read through the application context held in BaseApplication, not the
    // scene's activity.
    if (BluetoothUtil.isLocationOpen(BaseApplication.mContext)) {
        callback()
        return
    }
    showXpopup(
        CenterCustomDialog(requireActivity()).setTitle(R.string.baisc_common_title_tips)
            .setMsg(R.string.turn_on_location).setGravity(Gravity.CENTER)
            .setOnActionListener(object : OnActionListener() {
                override fun onOk(v: BasePopupView) {
                    v.dismiss()
                    // Nothing re-checks location after the settings screen closes, so the flow
                    // must be started again to reach callback.
                    requireActivity().startActivity(
                        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    )
                }
            }), true
    )
}
