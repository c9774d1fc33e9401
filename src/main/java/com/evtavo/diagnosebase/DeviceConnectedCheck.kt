/*
 * Reads the current device's DPU hardware info for sn and reports the outcome to mHandler as
 * message 20502. arg1 is 1 on success and 0 on failure, and arg2 carries isRemoteConnected.
 */
package com.evtavo.diagnosebase

import android.text.TextUtils
import com.evtavo.connect.physics.DPUDownloadbinVersionManager
import com.evtavo.connect.physics.DeviceFactoryManager
import com.evtavo.connect.physics.downloadbin.DownloadBinUpdate
import com.evtavo.diagnosebase.utils.CommonUtils
import com.evtavo.diagnosebase.utils.getProjectPath

/**
 * 设备连接验证
 * @param isRemoteConnected 是否远程连接
 */
fun DiagEnterLogic.deviceConnectedCheckOnIo(isRemoteConnected: Int) {
    //获取当前连接设备
    val currentDevice = DeviceFactoryManager.getInstance().getCurrentDevice()
    //读取DPU硬件信息
    if (CommonUtils.readDPUHardwareInfo(currentDevice, sn, getProjectPath())) {
        // The downloadbin version is read from the device only when none is stored for sn, and it
        // is stored only if that read returns a non-empty string.
        if (TextUtils.isEmpty(
                DPUDownloadbinVersionManager.getInstance(getProjectPath())
                    .getDownloadbinVersion(sn)
            )
        ) {
            val version = DownloadBinUpdate.readDPUDownloadbinVersion(currentDevice)
            if (!TextUtils.isEmpty(version))
                DPUDownloadbinVersionManager.getInstance(getProjectPath())
                    .setDownloadbinVersion(sn, version)
        }
        val message =
            mHandler.obtainMessage(20502, 1, isRemoteConnected)
        mHandler.sendMessage(message)
    } else {
        val message = mHandler.obtainMessage(20502, 0, isRemoteConnected)
        mHandler.sendMessage(message)
    }
}
