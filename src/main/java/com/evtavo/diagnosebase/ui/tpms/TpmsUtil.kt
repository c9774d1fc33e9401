/*
 * Powers the TPMS module and opens a serial link to it, retrying up to five times one second
 * apart, then reports success or failure to the caller. Two connect paths build a
 * SerialPortManager from the module's port name and rate. The first shows a loading dialog, adds a
 * frame matcher, registers the USB detach receiver and adds the link to the factory's assist list.
 * The second passes the link to a lambda. Companion state holds the one registered receiver and
 * its context, so each new registration first drops the old one.
 */
package com.evtavo.diagnosebase.ui.tpms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.renvenix.diagnosemodule.wiget.LoadDialog
import com.evtavo.connect.physics.DeviceFactoryManager
import com.evtavo.connect.physics.LinkParameters
import com.evtavo.connect.physics.TPMSModuleControl
import com.evtavo.connect.physics.impl.IPhysics
import com.evtavo.connect.physics.impl.IPhysicsConnectedCallback
import com.evtavo.connect.physics.serialport.SerialPortManager
import com.evtavo.connect.physics.utils.ReceiverRegisterCompat
import com.evtavo.diagnosebase.DiagEnterLogic
import com.evtavo.diagnosebase.view.MessageDialog
import com.evtavo.tt.diagnosebases.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TpmsUtil {
    companion object {
        /**
         * Attempt count for both connect paths; each attempt waits one second first, so a total
         * failure is reported roughly five seconds after the call.
         */
        private const val MAX_RETRY_TIMES = 5
        /**
         * Kept with usbReceiverContext so a later registration can unregister the receiver from
         * the same context it was registered on.
         */
        private var usbReceiver: BroadcastReceiver? = null
        private var usbReceiverContext: Context? = null

        /**
         * Forwards a detach of a device with vendor id 4292 as "external_tpms_out", only while
         * DiagEnterLogic.isDiaging is true. The broadcast goes through the context passed here,
         * not the receiver's own context.
         */
        fun registerUSBReceiver(context: Context) {
            // Drops the previous receiver so repeated successful connects leave at most one
            // registered; runCatching ignores an exception if it was already unregistered.
            usbReceiver?.let { old -> runCatching { usbReceiverContext?.unregisterReceiver(old) } }
            usbReceiverContext = context
            val usbFilter = IntentFilter()
            usbFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
            ReceiverRegisterCompat.registerReceiver(context,
                object : BroadcastReceiver() {
                    override fun onReceive(receiverContext: Context?, intent: Intent?) {
                        if (intent?.action != null) {
                            when (intent.action) {
                                UsbManager.ACTION_USB_DEVICE_DETACHED -> {
                                    val dev = intent.getParcelableExtra<UsbDevice>(UsbManager.EXTRA_DEVICE)
                                    if (dev != null && dev.vendorId == 4292) {
                                        if (DiagEnterLogic.isDiaging) {
                                            // Uses the context captured at registration, so the
                                            // broadcast depends on that context still being
                                            // usable.
                                            context.sendBroadcast(Intent("external_tpms_out"))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }.also { usbReceiver = it },
                usbFilter
            )
        }


        fun tpmsDiagnoseConnectDriver(context: Context, serialNo: String?, physicsConnectedCallback: IPhysicsConnectedCallback) {
            LoadDialog.show(context)
            TPMSModuleControl.powerOperation(true)
            // The loop runs on the main dispatcher; only the delay is moved to IO, so connect()
            // and the callbacks run on the main thread.
            MainScope().launch {
                for (retryTime in 1..MAX_RETRY_TIMES) {
                    withContext(Dispatchers.IO) {
                        delay(1000)
                    }
                    // Asks the factory to close its current device before each new attempt.
                    DeviceFactoryManager.getInstance().closeCurrentDevice()
                    val physics = SerialPortManager(
                            DeviceFactoryManager.getInstance(),
                            Utils.getApp(),
                            false,
                            serialNo
                    )
                    val linkParameters = LinkParameters()
                    linkParameters.setSerialPortParameters(LinkParameters.SerialPortParameters(
                            TPMSModuleControl.getTpmsSerialPortName(),
                            TPMSModuleControl.getTpmsSerialPortRate()
                    ))
                    physics.setLinkParameters(linkParameters)
                    // Matches the expected byte sequence at offsets 7..11 of the buffer
                    physics.setAssitsPhysicsMatcher { buffer, offset, length ->
                        offset + 11 < length && offset + 11 < buffer.size && buffer[offset + 7] ==
                                0x27.toByte() && buffer[offset + 8] ==
                                0x01.toByte() && buffer[offset + 9] ==
                                0x61.toByte() && buffer[offset + 10] ==
                                0x2A.toByte() && buffer[offset + 11] ==
                                0x03.toByte()
                    }
                    // Only a result of 3 counts as connected; any other value falls through to the
                    // retry check. On success the loop breaks, so no later attempt or failure
                    // dialog follows.
                    if (physics.connect() == 3) {
                        registerUSBReceiver(context)
                        DeviceFactoryManager.getInstance().assitsPhysicsList.add(physics)
                        physicsConnectedCallback.connectedSuccessfully()
                        break
                    }
                    // Runs only after the fifth failed attempt. Power-off and connectedFailed wait
                    // until the user confirms the dialog, so the module stays powered while it is
                    // shown.
                    if (retryTime == MAX_RETRY_TIMES) {
                        LoadDialog.dismiss(context)
                        val messageDialog = MessageDialog(context)
                        messageDialog.setTitle(R.string.diag_common_title_tips)
                        messageDialog.setMessage(R.string.diag_tpms_init_failed_tips)
                        messageDialog.setCancelable(false)
                        messageDialog.setAlphaOnClickListener(R.string.diag_sure, true) {
                            TPMSModuleControl.powerOperation(false)
                            physicsConnectedCallback.connectedFailed()
                        }
                        messageDialog.show()
                    }
                }
            }
        }

        /**
         * With a null iPhysics nothing is closed, but the module is still powered off when
         * needPowerOff is true.
         */
        fun physicalCloseDevice(iPhysics: IPhysics?, needPowerOff: Boolean = true) {
            iPhysics?.closeDevice()
            if (needPowerOff) {
                TPMSModuleControl.powerOperation(false)
            }
        }

        /**
         * Same retry loop as tpmsDiagnoseConnectDriver, but it reads the serial number from the
         * "serialNo" preference and passes true to SerialPortManager. It shows no dialog, sets no
         * matcher, registers no receiver and leaves the assist list unchanged. The caller gets the
         * connected physics.
         */
        fun tpmsDiagnoseConnectDriverByFix(connectSuccess: ((IPhysics)->Unit), connectFail: (()->Unit)) {
            TPMSModuleControl.powerOperation(true)
            MainScope().launch {
                for (retryTime in 1..MAX_RETRY_TIMES) {
                    withContext(Dispatchers.IO) {
                        delay(1000)
                    }
                    DeviceFactoryManager.getInstance().closeCurrentDevice()
                    val physics = SerialPortManager(
                        DeviceFactoryManager.getInstance(),
                        Utils.getApp(),
                        true,
                        SPUtils.getInstance().getString("serialNo")
                    )
                    val linkParameters = LinkParameters()
                    linkParameters.setSerialPortParameters(LinkParameters.SerialPortParameters(
                        TPMSModuleControl.getTpmsSerialPortName(),
                        TPMSModuleControl.getTpmsSerialPortRate()
                    ))
                    physics.setLinkParameters(linkParameters)
                    if (physics.connect() == 3) {
                        connectSuccess.invoke(physics)
                        break
                    }
                    // Powers off at once before connectFail, with no user confirmation, unlike the
                    // dialog path.
                    if (retryTime == MAX_RETRY_TIMES) {
                        TPMSModuleControl.powerOperation(false)
                        connectFail.invoke()
                    }
                }
            }
        }

    }


}
