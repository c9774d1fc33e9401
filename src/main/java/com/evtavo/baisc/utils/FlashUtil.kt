package com.evtavo.baisc.utils

import android.app.Activity
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager

/**
 * The phone's torch: on or off through the first camera that has a flash unit.
 */
object FlashUtil {
    @JvmStatic
    fun changeFlashLight(open: Boolean, activity: Activity) {
        val manager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val id = manager.cameraIdList.firstOrNull {
            manager.getCameraCharacteristics(it).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
        } ?: return
        manager.setTorchMode(id, open)
    }
}
