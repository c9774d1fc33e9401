// Stand-in for libaums (com.github.mjdev.libaums), which no registry serves: USB mass-storage drives. No drive
// can be attached on this machine, so none is found.
package com.github.mjdev.libaums

import android.content.Context
import android.hardware.usb.UsbDevice
import com.github.mjdev.libaums.partition.Partition

class UsbMassStorageDevice private constructor(val usbDevice: UsbDevice) {
    val partitions: List<Partition> = emptyList()

    fun init() {}

    companion object {
        @JvmStatic
        fun getMassStorageDevices(context: Context): Array<UsbMassStorageDevice> = emptyArray()
    }
}
