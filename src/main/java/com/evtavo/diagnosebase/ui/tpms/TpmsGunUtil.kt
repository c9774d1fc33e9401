/*
 * Relays traffic between a Bluetooth tire-pressure gun and the diagnostic software.
 * sendTpmsgunSoftInfo and sendChangeTires build an order and send it through writeDPUCommand on an
 * IO coroutine, then post accepted replies to a Handler on the looper thread that created the
 * singleton. That Handler forwards the screen payload to DiagnoseCreate and starts or updates one
 * ReadByteTpmsgunData worker thread with the last order. mCurrentDevice is the connection that the
 * send methods, the worker and reconnect all share. Replies are read by polling the device's wait
 * flag and command string, so each write must arm both before sending.
 */
package com.evtavo.diagnosebase.ui.tpms

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.zenmeno.tpms.util.ByteHexHelper
import com.renvenix.diagnosemodule.wiget.LoadDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.evtavo.connect.R
import com.evtavo.connect.physics.DeviceFactoryManager
import com.evtavo.connect.physics.bluetooth.TpmsGunManager
import com.evtavo.connect.physics.downloadbin.util.MyFactory
import com.evtavo.connect.physics.downloadbin.util.OrderMontageForCar
import com.evtavo.connect.physics.entity.AnalysisData
import com.evtavo.connect.physics.impl.IPhysics
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.view.BluetoothPop
import com.evtavo.diagnosebase.view.TPMSReconnectPop
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the shared device, the worker thread and the reconnect flags; the companion exposes one
 * lazily created instance.
 */
class TpmsGunUtil {

    companion object {
        /**
         * The first access must happen on a thread that has a Looper, because mHandler is built
         * from Looper.myLooper()!! and throws a NullPointerException on a thread without one.
         */
        val instance: TpmsGunUtil by lazy { TpmsGunUtil() }

        /**
         * Service UUID passed to TpmsGunManager when reconnect builds a new connection.
         */
        const val TPMSGUN_UUID = "49535343-FE7D-4AE5-8FA9-9FAFD205E455"

    }

    /**
     * Null means no worker is running; message 1 creates one, and stopReadTpmsGunThread stops it
     * and sets this back to null.
     */
    internal var mReadByteTpmsGunData: ReadByteTpmsgunData? = null
    internal var mCurrentDevice: IPhysics? = null

    /**
     * Message 0 carries a screen payload for the diagnostic side, message 1 carries the last sent
     * order for the worker, and message 2 re-points the worker at the current device; all run on
     * this one looper thread, so the worker is created in only one place.
     */
    private val mHandler: Handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> {
                    val bt = msg.obj as ByteArray
                    // Payloads that trigger the loading dialog are held back and not forwarded.
                    if (!isNeedShowLoadingDialog(bt)) {
                        LogUtils.d("DiagPath", "发送给诊断软件的数据：" + ByteHexHelper.bytesToHexString(bt))
                        DiagnoseCreate.sendEventDataTpmsGunSoft(bt)
                        // Each forwarded payload is followed by this fixed seven-byte frame sent
                        // under the "93" tag.
                        DiagnoseCreate.sendDiagnoseByteMessage(
                            "93",
                            byteArrayOf(
                                0xFF.toByte(),
                                0xFF.toByte(),
                                0xFF.toByte(),
                                0xFF.toByte(),
                                0xFF.toByte(),
                                0xFF.toByte(),
                                0xFE.toByte()
                            )
                        )
                    }
                }
                1 -> {
                    val data = msg.obj as ByteArray
                    // The first order creates and starts the worker; later orders only replace its
                    // order, so at most one worker exists at a time.
                    if (mReadByteTpmsGunData == null) {
                        mReadByteTpmsGunData = ReadByteTpmsgunData(this, mCurrentDevice, data)
                        mReadByteTpmsGunData!!.start()
                    } else {
                        mReadByteTpmsGunData!!.setSendOrder(data)
                    }
                }
                2 -> mReadByteTpmsGunData?.setmIPhysics(mCurrentDevice)
            }
        }
    }

    private fun setIPhysics() {
        mReadByteTpmsGunData?.setmIPhysics(mCurrentDevice)
    }

    /**
     * After this runs, the next message 1 starts a fresh worker.
     */
    private fun stopReadTpmsGunThread() {
        LogUtils.d("DiagPath", "关闭接收胎压枪指令数据线程")
        if (mReadByteTpmsGunData != null) {
            mReadByteTpmsGunData!!.stopThread()
            mReadByteTpmsGunData = null
        }
    }

    /**
     * Returns the first reply byte as two hex characters when the analysis state is true,
     * otherwise an empty string; callers compare the result with "ff" or "00".
     */
    internal fun analysis(ad: AnalysisData): String {
        val receiverBuffer = ad.getpReceiveBuffer()
        return if (ad.state) {
            ByteHexHelper.byteToHexString(receiverBuffer[0])
        } else ""
    }

    /**
     * The dialog is dismissed first, so every payload clears any earlier loading dialog. It is
     * shown again only for a 4-byte payload whose third byte is 1 or 3 and whose fourth byte is F1
     * to F6. For example, 00 00 01 F3 shows the dialog and returns true, while 00 00 02 F3 returns
     * false.
     */
    internal fun isNeedShowLoadingDialog(receiverBuffer: ByteArray?): Boolean {
        LoadDialog.dismiss(ActivityUtils.getTopActivity())
        if (receiverBuffer == null || receiverBuffer.size != 4) {
            return false
        }
        val head = receiverBuffer[2]
        if (head.toInt() != 1 && head.toInt() != 3) {
            return false
        }
        val status = ByteHexHelper.byteToHexString(receiverBuffer[3])
        LogUtils.d("DiagPath", "status：$status")
        if (status.equals("f1", ignoreCase = true)
            || status.equals("f2", ignoreCase = true)
            || status.equals("f3", ignoreCase = true)
            || status.equals("f4", ignoreCase = true)
            || status.equals("f5", ignoreCase = true)
            || status.equals("f6", ignoreCase = true)
        ) {
            LoadDialog.show(ActivityUtils.getTopActivity())
            return true
        }
        return false
    }

    fun setCurrentDevice(iPhysics: IPhysics) {
        mCurrentDevice = iPhysics
    }

    fun getCurrentDevice(): IPhysics? {
        return mCurrentDevice
    }

    /**
     * When no device is set, this only clears the field.
     */
    fun physicalCloseDevice() {
        if (mCurrentDevice != null) {
            mCurrentDevice!!.closeDevice()
        }
        mCurrentDevice = null
    }
    /**
     * In the reconnect popup, the first action exits diagnosis and the second calls reconnect.
     */
    fun startBluetoothConnectFail(context: Context) {
        val popup = TPMSReconnectPop(context, { DiagnoseCreate.exitDiagnose() }, { reconnect(context) })
        XPopup.Builder(context).popupPosition(PopupPosition.Right).asCustom(popup).show()
    }

    /**
     * Waits while the device is still waiting for a reply.
     * @param iPhysics IPhysics instance
     * @param startTime Start time for timeout check
     * @param timeout Timeout in milliseconds
     * @return true if the wait timed out, false once the reply has arrived
     */
    private fun waitCommand(iPhysics: IPhysics, startTime: Long, timeout: Int): Boolean {
        // Polls every 10 ms while the wait flag is set; with a 5000 ms timeout that is roughly 500
        // polls. On timeout it clears the flag and the command string, so the caller reads an
        // empty reply.
        while (iPhysics.getCommand_wait()) {
            val currentTime = Date().time
            val difference = currentTime - startTime
            if (difference > timeout) {
                iPhysics.setCommand_wait(false)
                iPhysics.setCommand("", true)
                return true
            }
            try {
                Thread.sleep(10)
            } catch (ex: InterruptedException) {
                ex.printStackTrace()
            }
        }
        return false
    }

    @SuppressLint("MissingPermission")
    fun startReconnectBluetooth(context: Context, cancelFunction: () -> Unit) {
        // Nothing happens when no device is set: no close and no popup.
        if (mCurrentDevice != null) {
            mCurrentDevice!!.closeDevice()
            mCurrentDevice = null
            TPMSReconnectPop.showReconnect(
                context,
                cancelFunction
            ) { reconnect(context) }
        }
    }


    @SuppressLint("MissingPermission")
    fun reconnect(context: Context) {
        // The stored address is used only when the stored serial number equals the stored paired
        // name; otherwise the address stays empty and the manual connect popup is shown instead.
        val currentPhysicalName = SPUtils.getInstance().getString("TpmsGunSerialNo")
        val lastPhysicalMatchName = SPUtils.getInstance().getString("bluetooth_name_tpmsgun")
        var lastPhysicalMatchAddress = ""
        if (currentPhysicalName == lastPhysicalMatchName) {
            lastPhysicalMatchAddress =
                SPUtils.getInstance().getString("bluetooth_address_tpmsgun")
        }
        DeviceFactoryManager.getInstance().assitsPhysicsListClear()
        isReconnect = true
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        // An empty address or a disabled adapter leads to enabling Bluetooth and showing the
        // connect popup; only a known address with an enabled adapter leads to auto-connect.
        if (TextUtils.isEmpty(lastPhysicalMatchAddress) || bluetoothAdapter != null && !bluetoothAdapter.isEnabled) {
            bluetoothAdapter!!.enable()
            BluetoothPop.tpmsConnect(context) { DiagnoseCreate.exitDiagnose() }
        } else if (!TextUtils.isEmpty(lastPhysicalMatchAddress)) {
            LoadDialog.show(context, context.getString(R.string.bluetooth_reconnect))
            val tpmsGunManager = TpmsGunManager(
                context, false, currentPhysicalName,
                TPMSGUN_UUID
            )
            LogUtils.d(
                "DiagPath",
                "蓝牙回连操作------serialNo:$currentPhysicalName,name:$lastPhysicalMatchName,address:$lastPhysicalMatchAddress,tpmsGunManager:$tpmsGunManager"
            )
            // accepts frames carrying the 27 01 61 2A 03 sequence
            tpmsGunManager.setAssitsPhysicsMatcher { buffer, start, end ->
                start >= 0
                        && start + 11 < end
                        && start + 11 < buffer.size
                        && buffer[start + 7].toInt() == 0x27
                        && buffer[start + 8].toInt() == 0x01
                        && buffer[start + 9].toInt() == 0x61
                        && buffer[start + 10].toInt() == 0x2A
                        && buffer[start + 11].toInt() == 0x03
            }
            // The new manager is stored before connecting, so setIPhysics hands it to any running
            // worker.
            mCurrentDevice = tpmsGunManager
            tpmsGunManager.autoBluetoothConnect(
                currentPhysicalName,
                lastPhysicalMatchAddress
            )
            setIPhysics()
        }
    }

    /**
     * Set to true by reconnect.
     */
    var isReconnect = false
    var isProgrammingStart = false

    /**
     * Send tpmsgun command.
     *
     * @param iPhysics Physics
     */
    fun writeDPUCommand(sendOrder: ByteArray, iPhysics: IPhysics, maxWaitTime: Int) {
        // The wait flag is set and the reply cleared before writing, so waitCommand sees only a
        // reply to this order. Each loop pass ends on a reply; a reply whose byte 6 differs from
        // the order's byte 6 is discarded. Every wait reuses the same start time, so all attempts
        // together are bounded by maxWaitTime. On timeout the command string is empty.
        try {
            iPhysics.setCommand_wait(true)
            iPhysics.setCommand("", true)
            iPhysics.getOutputStream().write(sendOrder)
            val st = Date().time
            while (!waitCommand(iPhysics, st, maxWaitTime)) {
                val receiveStr = iPhysics.getCommand()
                if (!TextUtils.isEmpty(receiveStr)) {
                    val receiverBytes = ByteHexHelper.hexStringToBytes(receiveStr)

                    // the reply belongs to this order when the command bytes match
                    if (sendOrder[6] == receiverBytes[6]) break
                }
                // Re-arms the wait for the next reply after a non-matching or empty one.
                iPhysics.setCommand_wait(true)
                iPhysics.setCommand("", true)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            iPhysics.setCommand_wait(false)
            iPhysics.setCommand("", true)
        }
    }

    /**
     * data is a hex string whose second byte is the screen ID; screen IDs 0x00 and 0x04 stop the
     * worker and are never forwarded.
     */
    fun sendTpmsgunSoftInfo(iPhysics: IPhysics?, data: String?) {
        if (iPhysics == null || data == null) {
            return
        }
        val receBytes = ByteHexHelper.hexStringToBytes(data)
        LogUtils.d("DiagPath", "当前界面ID：" + receBytes[1])
        if (receBytes[1].toInt() == 0x00 || receBytes[1].toInt() == 0x04) {
            stopReadTpmsGunThread()
        }
        // Prepends the length field computed by packLength to the payload.
        val writeString = ByteHexHelper.packLength(data)
        val temp = "$writeString$data"
        LogUtils.d("DiagPath", "发送给胎压枪完整数据：$temp")
        // Runs on the IO dispatcher because each writeDPUCommand call can block for up to 5000 ms.
        CoroutineScope(Dispatchers.IO).launch {
            val instance = OrderMontageForCar.getInstance()
            val sendOrder = instance.TpmsgunSoftInfo2701612c(temp)!!
            if (sendOrder.size == 0) {
                return@launch
            }
            LogUtils.d("DiagPath", "诊断里面发送胎压枪指令，设置状态为false")
            // Stays false while the order is being sent; it is set back to true when every attempt
            // fails or when the screen ID is 0x00 or 0x04.
            iPhysics.setCommandStatus(false)
            // Two attempts at most; an empty reply, an "ff" status or a reply without the 61 2C
            // header each use up one attempt.
            var i = 0
            while (i < 2) {
                writeDPUCommand(sendOrder, iPhysics, 5000)
                val receiverBytes = iPhysics.getCommand()
                if (TextUtils.isEmpty(receiverBytes)) {
                    i++
                    continue
                }
                val data = ByteHexHelper.hexStringToBytes(receiverBytes)
                val ad = MyFactory.creatorForAnalysis().analysis(sendOrder, data)
                if (analysis(ad).equals("ff", ignoreCase = true)) {
                    i++
                    continue
                }
                val trueData = ad.getpReceiveBuffer()
                LogUtils.d("DiagPath", "2701612c接收数据：" + ByteHexHelper.bytesToHexString(trueData))

                if (trueData == null || trueData.size <= 2 || trueData[0].toInt() != 0x61 || trueData[1].toInt() != 0x2C) {
                    // an unexpected reply also counts as a failed attempt
                    i++
                    continue
                }
                // Strips the two header bytes. For example, 61 2C 00 00 01 F2 becomes 00 00 01 F2,
                // which isNeedShowLoadingDialog treats as a dialog case.
                val uiIntent = ByteArray(trueData.size - 2)
                var k = 0
                for (j in 2 until trueData.size) {
                    uiIntent[k] = trueData[j]
                    k++
                }
                if (receBytes[1].toInt() == 0x00 || receBytes[1].toInt() == 0x04) {
                    LogUtils.d("DiagPath", "非胎压界面重置指令发送状态，不发送")
                    iPhysics.setCommandStatus(true)
                    return@launch
                }
                // On success the payload goes to message 0 and the order to message 1, so the
                // worker starts with this order or switches to it.
                mHandler.obtainMessage(0, uiIntent).sendToTarget()
                iPhysics.setCommand("", true)
                mHandler.obtainMessage(1, sendOrder).sendToTarget()
                return@launch
            }
            LogUtils.d("DiagPath", "设置指令发送重置状态")
            iPhysics.setCommandStatus(true)
        }
    }

    /**
     * Makes two attempts at most; only a first reply byte of "00" counts as success, and then the
     * order is handed to the worker. Command status is not changed here.
     */
    fun sendChangeTires(iPhysics: IPhysics?, data: String?) {
        if (iPhysics == null) {
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            val sendOrder =
                OrderMontageForCar.getInstance().TpmsgunChangeTires2701612d(data)
            if (sendOrder.size == 0) {
                return@launch
            }
            for (i in 0..1) {
                writeDPUCommand(sendOrder, iPhysics, 5000)
                val receiverBytes = iPhysics.getCommand()
                if (TextUtils.isEmpty(receiverBytes)) {
                    continue
                }
                val data = ByteHexHelper.hexStringToBytes(receiverBytes)
                val ad = MyFactory.creatorForAnalysis().analysis(sendOrder, data)
                val temp = analysis(ad)
                if (temp.equals("00", ignoreCase = true)) {
                    mHandler.obtainMessage(1, sendOrder).sendToTarget()
                    iPhysics.setCommand("", true)
                    return@launch
                }
            }
        }
    }
}
