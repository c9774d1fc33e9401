/*
 * Groups Android permission names into fixed sets and requests a set by posting a PermissionEvent
 * with an optional result callback; the request itself happens where that event is handled. The
 * storage set is chosen from the app's targetSdkVersion, while the notification permission joins
 * the once set based on the device's SDK_INT. It also maps permissions to display string ids and
 * reports which set a permission belongs to.
 */
package com.belrelix.welderen.basic.util

import android.Manifest
import android.os.Build
import com.blankj.utilcode.util.SPUtils
import com.belrelix.welderen.basic.event.permission.PermissionEvent
import com.hjq.permissions.Permission
import com.evtavo.baisc.BaseApplication
import com.evtavo.baseres.R

object PermissionUtil {

    /**
     * With a target of API 33 (TIRAMISU) or higher, the three READ_MEDIA permissions are used;
     * below that, the library's storage group is used.
     */
    private val storagePermissions = if (BaseApplication.mContext.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO
        )
    } else Permission.Group.STORAGE
    private val bluetoothPermissions = arrayOf(
        Permission.BLUETOOTH_SCAN,
        Permission.BLUETOOTH_CONNECT
    )
    private val locations = arrayOf(
        Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION
    )
    private val cameras = arrayOf(
        Permission.CAMERA
    )
    private val notify = arrayOf(Permission.POST_NOTIFICATIONS)

    /**
     * Only the two Bluetooth permissions have a label, and both share nearby_devices.
     */
    private var map = mutableMapOf<String, Int>().apply {
        put(Permission.BLUETOOTH_SCAN, R.string.nearby_devices)
        put(Permission.BLUETOOTH_CONNECT, R.string.nearby_devices)
    }

    /**
     * Returns labels in first-seen order without duplicates and skips permissions that have no
     * entry; for example, [BLUETOOTH_SCAN, BLUETOOTH_CONNECT, CAMERA] yields only
     * [nearby_devices].
     */
    fun get(list: List<String>) = let {
        val result = mutableListOf<Int>()
        list.forEach {
            val tempId = map[it] ?: return@forEach
            if (!result.contains(tempId)) {
                result.add(tempId)
            }
        }
        result
    }

    /**
     * Holds Bluetooth plus location permissions but no notifications; hasLocal tests membership in
     * this set.
     */
    private var all = let {
        val temp = mutableListOf<String>()
        temp.addAll(bluetoothPermissions)
        temp.addAll(locations)
        temp.toTypedArray()
    }

    /**
     * Same as all, plus POST_NOTIFICATIONS on devices running API 33 or higher.
     */
    private var once = let {
        val temp = mutableListOf<String>()
        temp.addAll(bluetoothPermissions)
        temp.addAll(locations)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            temp.addAll(notify)
        }
        temp.toTypedArray()
    }

    init {
        // 读取登录状态（结果未使用）
        SPUtils.getInstance().getBoolean("IS_LOGIN", false)
    }


    fun hasLocal(permission: String): Boolean {
        return all.contains(permission)
    }

    fun hasFile(permission: String): Boolean {
        return cameras.contains(permission)
    }

    fun hasNotify(permission: String): Boolean {
        return notify.contains(permission)
    }



    /**
     * force and the callback are passed through unchanged; the PermissionEvent handler decides
     * what they do.
     */
    fun requestOncePermission(
        force: Boolean = false,
        callback: ((Boolean) -> Unit)? = null
    ) {
        PermissionEvent(callback, once, force).post()
    }

    fun requestAllPermission(force: Boolean = false, callback: ((Boolean) -> Unit)? = null) {
        PermissionEvent(callback, all, force).post()
    }

    fun requestStoragePermission(callback: (Boolean) -> Unit) {
        PermissionEvent(callback, storagePermissions).post()
    }

    fun requestCameraPermission(callback: (Boolean) -> Unit) {
        PermissionEvent(callback, cameras).post()
    }

    fun requestLocationPermission(callback: (Boolean) -> Unit) {
        PermissionEvent(callback, locations).post()
    }

    fun requestBluetoothPermission(callback: (Boolean) -> Unit) {
        PermissionEvent(callback, bluetoothPermissions).post()
    }

}
