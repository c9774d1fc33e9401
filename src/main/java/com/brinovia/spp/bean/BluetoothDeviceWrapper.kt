/*
 * Manages one classic Bluetooth serial (RFCOMM) connection to a remote device, from opening the
 * socket through authentication, AT configuration and firmware upgrade. Each public connect entry
 * fills a request queue with steps (connect, receive, encrypt, AT, OTA, verified OTA). enqueue
 * pops one step and nextRequest runs it; each step calls nextRequest(true) when it finishes, and
 * an empty queue reports the device as connected. A coroutine reads from the socket and hands each
 * chunk to callbacks, the authentication check and the AT reply handling, while outgoing bytes are
 * queued as streams for a single writer coroutine. The firmware upgrade either binds OTAService
 * or, for module types 80 to 89, runs an "FS"-framed request/response exchange inside the reader,
 * guarded by main-looper timeouts that disconnect on silence.
 */
package com.brinovia.spp.bean

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothSocket
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.annotation.RequiresApi
import com.brinovia.common.bean.ConnectType
import com.brinovia.common.bean.Type
import com.brinovia.common.utils.MsgLogger
import com.brinovia.common.utils.bytesToHex
import com.brinovia.common.utils.getParam
import com.brinovia.common.utils.parsingVersion
import com.brinovia.common.utils.toHexString
import com.brinovia.encrypted.controler.FscEncryptApi
import com.brinovia.encrypted.controler.FscEncryptApiImp
import com.brinovia.logger.Logger
import com.brinovia.ota.bean.CmdParser
import com.brinovia.ota.bean.CmdStateT
import com.brinovia.ota.bean.DfuFileInfo
import com.brinovia.ota.bean.PacketSyncReq
import com.brinovia.ota.bean.PacketTransport
import com.brinovia.ota.bean.ReceivePacketData
import com.brinovia.ota.bean.UpgradeHostOpcode
import com.brinovia.ota.utils.BT1038Utils
import com.brinovia.ota.utils.FileUtil
import com.brinovia.ota.utils.OtaUtils
import com.brinovia.ota.utils.TeaCode
import com.brinovia.ota.utils.XmodemUtils
import com.brinovia.spp.controler.FscSppCentralApiImp
import com.brinovia.spp.controler.FscSppCentralCallbacks
import com.brinovia.spp.controler.FscSppCentralCallbacksImp
import com.brinovia.spp.request.Request
import com.brinovia.spp.service.OTAService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.LinkedList
import java.util.NoSuchElementException
import java.util.Queue
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * As a data class, equals, hashCode and copy use only the four constructor properties, so two
 * wrappers for the same address, device, context and callback compare equal whatever their socket
 * or queue state; a copy starts with fresh, unconnected state.
 */
data class BluetoothDeviceWrapper(
    val mAddress: String,
    val mDevice: BluetoothDevice,
    val mContext: Context,
    val mConnectCallback: ConnectCallback
) {

    /**
     * success is posted on the main looper when the request queue drains or setSocket adopts a
     * socket; failure is posted on every internalDisconnect, including a manual disconnect.
     */
    interface ConnectCallback {
        fun success(deviceWrapper: BluetoothDeviceWrapper)
        fun failure(deviceWrapper: BluetoothDeviceWrapper)
    }

    /**
     * The AT command most recently polled from mAtQueue, or null once that queue is empty; the
     * reader uses it to decide how to report the next reply it receives.
     */
    private var mCommand: String? = null

    /**
     * Socket
     */
    private var mSocket: BluetoothSocket? = null

    /**
     * 输入流
     */
    private var mInputStream: InputStream? = null

    /**
     * 输出流
     */
    private var mOutputStream: OutputStream? = null

    /**
     * Handler
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Holds the status, requested size and offset of the last upgrade frame decoded by
     * appParseCommandLine; it is created only on the 80 to 89 upgrade path, which is the only path
     * that dereferences it.
     */
    private var receivePacket: ReceivePacketData? = null

    /**
     * FIFO of connection steps, filled by the connect entry points and consumed by enqueue. It is
     * a plain LinkedList, filled on the caller's thread and read from the IO coroutine that runs
     * the steps, and internalDisconnect empties it through clearQueue.
     */
    private val mRequests: Queue<Request> by lazy {
        LinkedList<Request>()
    }
    private val mReadQueue: Queue<BluetoothGattCharacteristic> by lazy {
        LinkedList<BluetoothGattCharacteristic>()
    }

    private val mFacpQueue: Queue<ByteArray> by lazy {
        LinkedList<ByteArray>()
    }

    /**
     * AT commands added by sendATCommand; they go out one at a time, and each reply the reader
     * receives sends the next one.
     */
    private val mAtQueue: Queue<String> by lazy {
        LinkedList<String>()
    }

    /**
     * Set by every connect entry, setSocket and setCharacteristic. The timeout runnables,
     * disconnect and the reader all call it, so any of them running before one of those setters
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mFscSppCentralCallbacks: FscSppCentralCallbacks

    /**
     * Assigned only by internalVerifyOTA; the reader checks isInitialized before forwarding chunks
     * to it, so ordinary connections never touch it.
     */
    lateinit var mOtaCallbacks: FscSppCentralCallbacks

    /**
     * Posted for 6 seconds by internalSendEncrypt and removed by the reader as soon as any data
     * arrives while the authentication reply is still awaited.
     */
    private val mTimeOutRunnable: Runnable = Runnable {
        MsgLogger.d("SPP mTimeOutRunnable => 连接超时断开连接")
        internalDisconnect()
        mFscSppCentralCallbacks.sppPeripheralDisconnected(mAddress)
    }

    /**
     * Posted for 3 seconds by internalAt; removed when "$OK,Opened$" arrives during an AT step or
     * when the verified upgrade accepts the module model.
     */
    private val mModifyTimeOutRunnable: Runnable = Runnable {
        internalDisconnect()
        MsgLogger.d("SPP mModifyTimeOutRunnable 发送AT指令超过一段时间无回复断开连接")
        mFscSppCentralCallbacks.connectToModifyFail()
    }

    /**
     * Chunk size used by both send loops for each write; nothing in this class changes it from
     * 1024.
     */
    private var mMaximumPacketByte = 1024

    /**
     * The step currently running; null after enqueue finds the queue empty, which nextRequest
     * treats as the end of the connection sequence.
     */
    private var mRequest: Request? = null

    private var mIsConnect = false

    /**
     * OTA相关参数
     */
    private var mOtaService: OTAService? = null
    /**
     * On bind, the binder is cast to OTAService.LocalBinder and the service is told to start the
     * upgrade with this wrapper; onServiceDisconnected takes no action and leaves mOtaService set.
     */
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            MsgLogger.d("SPP onServiceConnected => 空中升级服务启动成功.")
            mOtaService = (service as OTAService.LocalBinder).service
            mOtaService!!.startOta(this@BluetoothDeviceWrapper)
        }

        override fun onServiceDisconnected(arg0: ComponentName) {

        }
    }
    /**
     * Set by each connect entry and read only to log how long the connection sequence took.
     */
    private var mStartTimer: Long = 0
    /**
     * When false, the verified upgrade treats the module version as Int.MAX_VALUE so that any
     * version comparison against the file passes.
     */
    private var mCheckModuleVersion = true
    /**
     * MODIFY stops raw chunks from reaching mFscSppCentralCallbacks.packetReceived; the value is
     * also reported with sppPeripheralConnected. connectToVerifyOTAWithFactory leaves it
     * unchanged, so it keeps the previous value or CONNECT.
     */
    private var mConnectType = ConnectType.CONNECT

    /**
     * 主动发送的数据
     */
    private var mSendPasswordInfo: ByteArray? = null

    /**
     * 接收到加密的数据
     */
    private var mReceivePasswordInfo: ByteArray? = null

    /**
     * Comes from the moduleVersion argument of connectToOTAWithFactory or from a parsed reply to
     * an AT+VER query.
     */
    private var mModuleVersion = 0

    /**
     * Becomes true only when the module reports a type in 80 to 89 and the decrypted firmware
     * header matches; it selects the in-class upgrade exchange, and internalDisconnect then skips
     * unbinding OTAService, which that path never binds.
     */
    private var isModuleIn80To89 = false

    /**
     * Decrypted firmware payload cut from the upgrade file on the 80 to 89 path; sendLoop(Int)
     * also streams it.
     */
    private var firmware: ByteArray? = null

    /**
     * Result of OtaUtils.checkDfuFile; when it is null, internalOTA, internalVerifyOTA and
     * bindService return without any callback, and the request queue stays on that step.
     */
    private var dfuFileInfo: DfuFileInfo? = null

    /**
     * Appended to the EnterDFU command as 1 when true and 0 when false.
     */
    private var mReset = false

    /**
     * 升级文件
     */
    private lateinit var mDfuFile: ByteArray

    /**
     * Count of firmware bytes already sent; the parser resets it to 0 whenever a START_SYNC frame
     * arrives, so a restarted exchange begins again from byte 0.
     */
    private var upgradeLength: Int = 0

    /**
     * Payload length read from the decrypted file header; it bounds every chunk and drives the
     * progress percentage.
     */
    private var fileTotalSize: Int = 0

    /**
     * Last progress value reported; it is capped at 99 during transfer so that only the completion
     * frame reports 100.
     */
    private var lastPercent: Float = 0f

    /**
     * Frame parser state for the 80 to 89 upgrade; created together with receivePacket and reset
     * by commandParserReset.
     */
    private var cmdParser: CmdParser? = null

    //语句缓冲器
    private val sppStateBuffer = ByteArray(512)

    /**
     * Set by the parser when START_SYNC arrives; while true, the upgrade loop dispatches on each
     * decoded frame. It is cleared on completion, on an invalid size request, on ERROR_SEND and on
     * a read failure.
     */
    private var startUpdateFlag = false

    /**
     * Byte 0 is unused; bytes 1..512 hold the last frame sent, whose length is in sendBufBakLen.
     */
    private val sendBufBak = ByteArray(512 + 1)

    /**
     * Stays 0 until the first upgrade packet is built; ERROR_RECEIVE resends the backup only when
     * it is positive.
     */
    private var sendBufBakLen = 0

    //发送延时
    private var mSendInterval: Long = 0

    /**
     * Reader coroutine, started by internalReceive or internalOTA and cancelled by
     * internalDisconnect. The OTA request list has no RECEIVE step, so on that path the
     * internalOTA reader is the only one.
     */
    private var mReceiveJob: Job? = null

    /**
     * Coroutine that opens the socket; internalDisconnect cancels it, which stops any retry delay
     * still pending.
     */
    private var mConnectJob: Job? = null

    /**
     * The single writer coroutine behind send and sendFile(InputStream); a new one starts only
     * after the previous one has completed or been cancelled.
     */
    private var mSendJob: Job? = null

    /**
     * Coroutine running sendLoop(Int) over firmware; stopSend cancels it.
     */
    private var mSendFileJob: Job? = null

    /**
     * Concurrent because callers add streams on their own threads while the writer coroutine polls
     * them.
     */
    private val mPendingSends: Queue<InputStream> = ConcurrentLinkedQueue()

    /**
     * Read by both send loops; while true they stop writing until continueSend clears it.
     */
    private var mPauseSend = false

    /**
     * When set, and before an authentication reply has been stored, the reader treats incoming
     * data as that reply instead of normal traffic.
     */
    private var mFscEncryptApiImp: FscEncryptApi? = null

    /**
     * Re-armed for 20 seconds after each upgrade packet is sent, and posted with 10 ms to fail
     * quickly once the exchange has been abandoned.
     */
    private var mUpgradeTimeOutRunnable = Runnable {
        MsgLogger.d(TAG, "SPP mUpgradeTimeOutRunnable 升级交互超过一段时间没有响应断开连接")
        internalDisconnect()
        mFscSppCentralCallbacks.otaProgressUpdate(mAddress, 0F, XmodemUtils.OTA_STATUS_FAILED)
    }


    /**
     * Every connect entry calls this first, so CONNECT is always the first step taken from the
     * queue.
     */
    private fun initQueue() {
        val request: Request = Request(Type.CONNECT)
        mRequests.add(request)
    }

    /**
     * 取出request队列中的第一个request来执行
     */
    private fun nextRequest(success: Boolean) {
        // success=true means the current step has finished, so the next one is popped; false means
        // run mRequest now. For connect(), the queue CONNECT, RECEIVE, ENCRYPT runs
        // internalConnect, which on success starts the reader, which at once sends the
        // authentication data; the reader's successful check then pops an empty queue and the
        // device is reported as connected.
        if (mRequest != null) {
            if (success) {
                enqueue()
            } else {
                // Both the request and its type are force-unwrapped, so a Request with a null type
                // throws here.
                val type = mRequest!!.type!!
                when (type) {
                    Type.CONNECT -> internalConnect()
                    Type.RECEIVE -> internalReceive()
                    Type.ENCRYPT -> internalSendEncrypt()
                    Type.AT -> internalAt()
                    Type.OTA -> internalOTA()
                    Type.DISCONNECT -> {
                        MsgLogger.d("SPP nextRequest => 手动断开连接")
                        //手动断开连接
                        internalDisconnect()
                        mFscSppCentralCallbacks.sppPeripheralDisconnected(mAddress)
                    }

                    Type.VERIFY_OTA -> internalVerifyOTA()
                    else -> {}
                }
            }
        } else {
            // Reached when enqueue found the queue empty and set mRequest to null, which marks the
            // end of the connection sequence.
            MsgLogger.d("SPP nextRequest 连接时间为 => " + (System.currentTimeMillis() - mStartTimer))
            mIsConnect = true
            // Posting moves the connected callbacks onto the main thread, because this method
            // usually runs on the IO coroutine that executed the last step.
            mHandler.postDelayed({
                mConnectCallback.success(this)
                mFscSppCentralCallbacks.sppPeripheralConnected(mDevice, mConnectType)
            }, 0)
        }
    }

    /**
     * remove() throws on an empty queue; mapping that to null makes nextRequest take its connected
     * branch.
     */
    private fun enqueue() {
        var request: Request?
        request = try {
            mRequests.remove() as Request
        } catch (e: NoSuchElementException) {
            null
        }
        mRequest = request
        nextRequest(false)
    }

    @SuppressLint("MissingPermission")
    private fun internalConnect() {
        // Makes up to three attempts, 3 seconds apart, each with a new socket from initSocket,
        // because a BluetoothSocket that has failed cannot be connected again. connect() blocks,
        // hence Dispatchers.IO. After the third IOException, an OTA failure and a disconnect are
        // both reported, whatever the connection type.
        mConnectJob = GlobalScope.launch(Dispatchers.IO) {
            try {
                initSocket()
                delay(200)
                mSocket?.connect()
                // Covers a null socket, on which mSocket?.connect() does nothing and throws
                // nothing.
                if (mSocket == null || !mSocket!!.isConnected) {
                    MsgLogger.d("SPP  => 连接失败断开连接1")
                    internalDisconnect()
                    mFscSppCentralCallbacks.sppPeripheralDisconnected(mAddress)
                    return@launch
                }
                MsgLogger.d("SPP  initSocket mSocket?.isConnected => " + mSocket?.isConnected)
                delay(200)
                nextRequest(true)
            } catch (e: IOException) {
                // 第一次连接失败后重试
                releaseSppSocket()
                try {
                    delay(3000)
                    initSocket()
                    delay(200)
                    mSocket?.connect()
                    if (mSocket == null || !mSocket!!.isConnected) {
                        MsgLogger.e("SPP  => 连接失败断开连接2")
                        internalDisconnect()
                        mFscSppCentralCallbacks.sppPeripheralDisconnected(mAddress)
                        return@launch
                    }
                    nextRequest(true)
                } catch (e: IOException) {
                    releaseSppSocket()
                    try {
                        delay(3000)
                        initSocket()
                        delay(200)
                        mSocket?.connect()
                        if (mSocket == null || !mSocket!!.isConnected) {
                            MsgLogger.e("SPP  => 连接失败断开连接3")
                            internalDisconnect()
                            mFscSppCentralCallbacks.sppPeripheralDisconnected(mAddress)
                            return@launch
                        }
                        nextRequest(true)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        MsgLogger.e("SPP  => 连接失败断开连接4")
                        MsgLogger.e("SPP  => 升级失败")
                        internalDisconnect()
                        mFscSppCentralCallbacks.otaProgressUpdate(mDevice.address, 0F, XmodemUtils.OTA_STATUS_FAILED)
                        mFscSppCentralCallbacks.sppPeripheralDisconnected(mAddress)
                        e.printStackTrace()
                        mReceiveJob?.cancel()
                    }
                }
            }
        }
    }

    /**
     * Order: unbind the OTA service (the 80–89 path never binds it), stop the pending timeouts,
     * cancel the connect job, clear the queues, stop the reader, then close streams and socket.
     * The failure callback runs on the main looper.
     */
    private fun internalDisconnect() {
        MsgLogger.e("SPP  => 断开连接")
        if (!isModuleIn80To89) {
            unbindService()
        }
        mHandler.removeCallbacks(mUpgradeTimeOutRunnable)
        mHandler.removeCallbacks(mTimeOutRunnable)
        mHandler.removeCallbacks(mModifyTimeOutRunnable)
        mHandler.removeCallbacks(mOtaFailedRunnable)
        mConnectJob?.cancel()
        clearQueue()
        mReceiveJob?.cancel()
        releaseSppSocket()
        mHandler.postDelayed({ mConnectCallback.failure(this) }, 0)
        // releaseSppSocket nulls mSocket when it succeeds, so this close only has an effect when
        // that release threw partway through.
        mSocket?.close()
    }

    /**
     * Closes the input stream, then the output stream, then the socket, nulling each field in
     * turn. The first exception stops the sequence and returns false, leaving the later fields
     * still set.
     */
    private fun releaseSppSocket(): Boolean {
        return try {
            mInputStream?.close()
            mInputStream = null
            mOutputStream?.close()
            mOutputStream = null
            mSocket?.close()
            mSocket = null
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }


    /**
     * Launches the reader and then calls nextRequest(true) at once, without waiting for data, so
     * the next step (ENCRYPT, AT or VERIFY_OTA) starts while the reader is still starting. The
     * reader captures mInputStream when it launches and exits silently if it is null.
     */
    private fun internalReceive() {
        mReceiveJob = GlobalScope.launch(Dispatchers.IO) {
            val buffer = ByteArray(1024)
            val inputStream = mInputStream ?: return@launch
            var len: Int
            while (isActive) {
                try {
                    len = inputStream.read(buffer)
                    // End of stream leaves the loop without any disconnect callback.
                    if (len == -1) break
                    System.currentTimeMillis()
                    // copyOf(len) keeps only the bytes actually read; the String constructor
                    // decodes them with the platform default charset.
                    val tmpBuf = buffer.copyOf(len)
                    val strValue = String(tmpBuf)

                    // Authentication phase: every chunk cancels the 6-second timeout, but only a
                    // chunk containing "AUTH" is verified, and any other chunk is dropped. A
                    // verified chunk is stored in mReceivePasswordInfo, which sends all later
                    // chunks down the normal branch; a rejected one disconnects.
                    if (mFscEncryptApiImp != null && mReceivePasswordInfo == null) {
                        // 等待外围设备返回的验证信息
                        mHandler.removeCallbacks(mTimeOutRunnable)
                        MsgLogger.e("SPP", "加密数据 => " + tmpBuf.size + " bytes")
                        if (strValue.contains("AUTH")) {
                            if (mFscEncryptApiImp!!.verifyEncrypted(tmpBuf)) {
                                mReceivePasswordInfo = tmpBuf
                                MsgLogger.d("SPP  => 验证通过.")
                                nextRequest(true)
                            } else {
                                MsgLogger.d("SPP  => 验证失败.")
                                internalDisconnect()
                                mFscSppCentralCallbacks.sppPeripheralDisconnected(mAddress)
                            }
                        }
                    } else {
                        // Chunks are not forwarded during MODIFY connections; AT results still
                        // arrive through atCommandCallBack.
                        if (mConnectType != ConnectType.MODIFY) {
                            // 回调数据接收,并传递参数
                            mFscSppCentralCallbacks.packetReceived(mAddress, strValue, tmpBuf.bytesToHex(), tmpBuf)
                        }

                        // 回调数据接收,并传递参数
                        if (::mOtaCallbacks.isInitialized) {
                            mOtaCallbacks.packetReceived(mAddress, strValue, tmpBuf.bytesToHex(), tmpBuf)
                        }
                        // The whole chunk must equal the engine-open acknowledgement, and it
                        // advances the sequence only while the current step is AT; in the
                        // verified-upgrade flow the same chunk is handled by mOtaCallbacks
                        // instead.
                        if (strValue == "\$OK,Opened\$") {
                            if (mRequest?.type == Type.AT) {
                                mHandler.removeCallbacks(mModifyTimeOutRunnable)
                                mFscSppCentralCallbacks.startATCommand()
                                nextRequest(true)
                            }
                        } else {
                            // Any other chunk is treated as the reply to mCommand, and
                            // internalSendATCommand then sends the next queued command, so each
                            // reply consumes one command. With both mCommand and the queue empty,
                            // every such chunk leads to another endATCommand callback.
                            val it = mCommand
                            if (it != null) {
                                // The last two arguments are 5 for query commands (no '=') and 6
                                // for set commands, then 3 for an ERROR reply or an AT+VER= /
                                // AT+ADDR= command and 2 otherwise.
                                if (strValue.contains("ERROR")) {
                                    //AT命令返回error码
                                    if (!it.contains("=")) {
                                        // A failed query reports the parameter parsed from the
                                        // reply; a failed set command reports the parameter taken
                                        // from the command itself.
                                        val content = strValue.getParam()
                                        mFscSppCentralCallbacks.atCommandCallBack(it, content, 5, 3)
                                    } else {
                                        mFscSppCentralCallbacks.atCommandCallBack(it, it.getParam(), 6, 3)
                                    }
                                } else {
                                    MsgLogger.e(TAG, "it => $it")
                                    if (!it.contains("=")) {
                                        //查询配置
                                        val receiveTemp = strValue.getParam()
                                        MsgLogger.e(TAG, "receiveTemp => $receiveTemp")
                                        // Only an AT+VER query updates mModuleVersion; a version
                                        // that parsingVersion or toInt cannot convert is stored as
                                        // 0.
                                        if (it == "AT+VER" && receiveTemp != null) {
                                            val version = try {
                                                receiveTemp.parsingVersion().toInt()
                                            } catch (e: Exception) {
                                                MsgLogger.e("SPP  => $e")
                                                0
                                            }
                                            setMModuleVersion(version)
                                        }
                                        MsgLogger.e("SPP  => " + getMModuleVersion())
                                        mFscSppCentralCallbacks.atCommandCallBack(it, receiveTemp, 5, 2)
                                    } else if (it.contains("AT+VER=") || it.contains("AT+ADDR=")) {
                                        //版本号之类的直接返回
                                        mFscSppCentralCallbacks.atCommandCallBack(it, it.getParam(), 6, 3)
                                    } else {
                                        MsgLogger.e(TAG, "param => " + it.getParam())
                                        mFscSppCentralCallbacks.atCommandCallBack(it, it.getParam(), 6, 2)
                                    }
                                }
                            }
                            internalSendATCommand()
                        }
                    }
                    System.currentTimeMillis()
                } catch (e: IOException) {
                    e.printStackTrace()
                    MsgLogger.e(" IOException => " + e.message)
                    internalDisconnect()
                    mFscSppCentralCallbacks.sppPeripheralDisconnected(mAddress)
                    // cancel() marks the reader as cancelled, and break leaves the loop at once
                    // without waiting for the next isActive check.
                    cancel()
                    break
                }
            }
        }
        nextRequest(true)
    }

    /**
     * Arms the 6-second timeout before writing. The write runs on whichever thread reached this
     * step, normally the connect coroutine. If the output stream is null the method returns with
     * the timeout still armed, so the connection is dropped after 6 seconds.
     */
    private fun internalSendEncrypt() {
        MsgLogger.d("SPP internalSendEncrypt => 发送加密信息")
        mHandler.postDelayed(mTimeOutRunnable, 6000)
        MsgLogger.d("SPP mSendPasswordInfo => " + mSendPasswordInfo!!.size + " bytes")
        val outputStream = mOutputStream ?: return
        //给外围设备发送数据
        outputStream.write(mSendPasswordInfo)
    }

    /**
     * The engine-open string goes through send, which drops it silently when the socket is not
     * connected; the 3-second timeout then ends the connection.
     */
    private fun internalAt() {
        MsgLogger.d("SPP internalAt => 发送OpenFscAtEngine")
        mHandler.postDelayed(mModifyTimeOutRunnable, 3000)
        val cmd = "\$OpenFscAtEngine\$"
        val bytes = cmd.toByteArray()
        send(bytes)
    }

    /**
     * mCommand is overwritten even with null, so a reply arriving after the queue empties is not
     * tied to the previous command. The 100 ms sleep blocks the calling thread, which is usually
     * the reader. Each command is terminated with CR LF.
     */
    private fun internalSendATCommand() {
        var hasSend = false
        val atCmd = mAtQueue.poll()
        mCommand = atCmd
        if (atCmd != null) {
            MsgLogger.d("SPP internalSendATCommand => $atCmd")
            hasSend = true
            Thread.sleep(100)
            val cmd = "$atCmd\r\n"
            val bytes = cmd.toByteArray()
            send(bytes)
        }

        if (!hasSend) {
            //结束状态
            mFscSppCentralCallbacks.endATCommand()
        }
    }

    /**
     * Installs a packet listener that the reader feeds with every chunk, arms the 6-second
     * mOtaFailedRunnable, then opens the AT engine. On the open acknowledgement it sends AT+VER;
     * on a reply containing "VER" it extracts a version number and checks the model, then either
     * disconnects to start the upgrade or reports a model failure.
     */
    private fun internalVerifyOTA() {
        MsgLogger.e("SPP internalVerifyOTA 开始带验证的OTA升级")
        dfuFileInfo = OtaUtils.checkDfuFile(mDfuFile)
        if (dfuFileInfo == null) return
        val modelName = OtaUtils.getModelName(dfuFileInfo!!.type_model)
        val dfuVersionStart = dfuFileInfo!!.versionStart
        mOtaCallbacks = object : FscSppCentralCallbacksImp() {
            @SuppressLint("MissingPermission")
            @RequiresApi(api = Build.VERSION_CODES.M)
            override fun packetReceived(
                address: String,
                strValue: String,
                dataHexString: String,
                data: ByteArray,
            ) {
                super.packetReceived(address, strValue, dataHexString, data)
                if (strValue == "\$OK,Opened\$") {
                    mHandler.removeCallbacks(getMOtaFailedRunnable())
                    val cmd = "AT+VER\r\n"
                    val bytes = cmd.toByteArray()
                    send(bytes)
                } else if (strValue.contains("VER")) {
                    // For a reply such as "X,V1.0.5", the second comma field becomes "V105" and
                    // then 105 after the first character is dropped; for "AT+VER=1.0.5,X", the
                    // text after '=' in the first field becomes 105. When that text is not a
                    // number, the second comma field is parsed directly, or 0 is used.
                    var convertedNumber = 0
                    if (mCheckModuleVersion) {
                        //模块型号(获取配置时才有)
                        try {
                            var regex: String
                            if (strValue.contains(",V")) {
                                val split = strValue.split(",").toTypedArray()
                                val content = split[1]
                                regex = content.replace(".", "").substring(1)
                            } else {
                                val categories = strValue.split(",").toTypedArray()
                                val categoriesSplit = categories[0].split("=").toTypedArray()
                                val content = categoriesSplit[1]
                                regex = content.replace(".", "")
                            }
                            convertedNumber = regex.toInt()
                        } catch (e: NumberFormatException) {
                            val split = strValue.split(",").toTypedArray()
                            convertedNumber = split.getOrNull(1)?.toIntOrNull() ?: 0
                        }
                    } else {
                        convertedNumber = Int.MAX_VALUE
                    }
                    MsgLogger.e("SPP internalVerifyOTA => 设备型号为 $strValue 固件型号为 $modelName 模块版本 => $convertedNumber 固件版本 => $dfuVersionStart")
                    // Because && binds tighter than ||, the version check dfuVersionStart <=
                    // convertedNumber applies only to the "930" alternative; a reply containing
                    // the file's model name or any of the other listed strings passes without
                    // comparing versions.
                    if (strValue.contains(modelName) || strValue.contains("836")
                        || strValue.contains("986") || strValue.contains("982")
                        || strValue.contains("981") || strValue.contains("1036")
                        || strValue.contains("826") || strValue.contains("936")
                        || strValue.contains("955") || strValue.contains("909C")
                        || strValue.contains("930") && dfuVersionStart <= convertedNumber) {
                        MsgLogger.d("SPP internalVerifyOTA => 模块型号符合")
                        mHandler.removeCallbacks(mModifyTimeOutRunnable)
                        MsgLogger.d("SPP internalVerifyOTA => 空中升级断开连接")
                        // The connection is dropped before the upgrade coroutine launches, and the
                        // return skips the model-failure report.
                        internalDisconnect()
                        GlobalScope.launch {
                            verifyOtaLaunch()
                        }
                        return
                    }
                    // internalDisconnect does not call sppPeripheralDisconnected, so this path
                    // reports only the model failure and the connect callback's failure.
                    mFscSppCentralCallbacks.otaProgressUpdate(address, 0F, XmodemUtils.OTA_STATUS_VERIFY_MODEL_FAILED)
                    MsgLogger.d("SPP internalVerifyOTA packetReceived => 模块型号不符合,断开连接")
                    internalDisconnect()
                }
            }
        }
        mHandler.postDelayed(mOtaFailedRunnable, 6000)
        internalAt()
    }

    private suspend fun verifyOtaLaunch() {

    }

    private suspend fun reconnectOtaLaunch() {

    }

    /**
     * Fires when the engine-open acknowledgement has not arrived within 6 seconds; it goes through
     * disconnect(), so sppPeripheralDisconnected is reported before the AT failure status. The
     * setter can replace it, and internalDisconnect removes whichever instance the field holds at
     * that moment.
     */
    private var mOtaFailedRunnable: Runnable = Runnable {
        MsgLogger.e("SPP OTA 升级失败断开连接")
        disconnect()
        mFscSppCentralCallbacks.otaProgressUpdate(mAddress, 0F, XmodemUtils.OTA_STATUS_AT_FAILED)
    }

    /**
     * Starts its own reader and then sends "EnterDFU" with the reset flag, so the module's reply
     * cannot arrive before anyone is reading. The first reply decides the route: a model or
     * version mismatch disconnects, a module type of 80 to 89 switches to the in-class exchange,
     * and anything else hands the file to OTAService.
     */
    @SuppressLint("MissingPermission")
    private fun internalOTA() {
        dfuFileInfo = OtaUtils.checkDfuFile(mDfuFile)
        if (dfuFileInfo == null) return
        mReceiveJob = GlobalScope.launch(Dispatchers.IO) {
            val buffer = ByteArray(512)
            val inputStream = mInputStream
            if (inputStream != null) {
                try {
                    // Only the first chunk can start an upgrade; any later chunk in this loop
                    // reaches a return@launch and ends the reader.
                    var isFirst = true
                    while (isActive) {
                        val len = inputStream.read(buffer)
                        if (len == -1) break
                        val tmpBuf = buffer.copyOf(len)
                        val strValue = String(tmpBuf)
                        Logger.e("SPP 固件升级返回的数据 strValue =>  $strValue")
                        if (strValue.length >= 15 && strValue.contains("OK\$")) {
                            mFscSppCentralCallbacks.packetReceived(mAddress, strValue, strValue.toHexString(), tmpBuf)
                            // A reply of at least 15 characters holds three 4-character fields at
                            // offsets 3, 7 and 11, each converted with FileUtil.stringToInt; the
                            // first is compared with versionStart and the third with type_model.
                            val moduleVersionInt = FileUtil.stringToInt(strValue.substring(3, 7))
                            val firmwareVersion = dfuFileInfo!!.versionStart
                            val bootloaderVersion = FileUtil.stringToInt(strValue.substring(7, 11))
                            val firmwareBootloader = dfuFileInfo!!.bootloader
                            val moduleTypeInt = FileUtil.stringToInt(strValue.substring(11, 15))
                            val typeModel = dfuFileInfo!!.type_model
                            MsgLogger.d("SPP internalOTA 模块版本 => $moduleVersionInt 固件版本 => $firmwareVersion     模块型号 => $moduleTypeInt 固件型号 => $typeModel")
                            if (moduleTypeInt != typeModel) {
                                internalDisconnect()
                                mFscSppCentralCallbacks.sppPeripheralDisconnected(mAddress)
                                mFscSppCentralCallbacks.otaProgressUpdate(mAddress, 0F, XmodemUtils.OTA_STATUS_VERIFY_MODEL_FAILED)
                                // After cancel() the isActive check fails, the loop exits, and
                                // isModuleIn80To89 is still false, so the coroutine returns.
                                cancel()
                                continue
                            }
                            if (moduleTypeInt in 80..89) {
                                val decryptFirmByte = TeaCode().brinovia_decryption(mDfuFile)
                                // 固件长度以小端序存放在文件头中
                                val fileSizeHex = decryptFirmByte.bytesToHex().substring(18, 30)
                                fileTotalSize = bigEndianToLittleEndian(fileSizeHex.replace(" ", "")).toInt(16)
                                firmware = ByteArray(fileTotalSize)
                                System.arraycopy(decryptFirmByte, 1024, firmware, 0, fileTotalSize)
                                val header = firmware!!.bytesToHex().substring(0, 23)
                                // The first eight payload bytes, read as text, must equal
                                // "APPUHDR5" before the parser is armed and the loop is left for
                                // the upgrade exchange.
                                if (FileUtil.hexToString(header.replace(" ", "")) == "APPUHDR5") {
                                    cmdParser = CmdParser()
                                    receivePacket = ReceivePacketData()
                                    cmdParser!!.cmdStateT = CmdStateT.CMD_PARSER_W4_HA
                                    isModuleIn80To89 = true
                                    break
                                }
                                MsgLogger.e("SPP internalOTA => 模块和固件匹配不上")
                                internalDisconnect()
                                mFscSppCentralCallbacks.sppPeripheralDisconnected(mAddress)
                                mFscSppCentralCallbacks.otaProgressUpdate(mAddress, 0F, XmodemUtils.OTA_STATUS_VERIFY_APP_VERSION_FAILED)
                                cancel()
                                continue
                            }
                            // A module whose version is below the file's versionStart is rejected
                            // with an app-version failure.
                            if (moduleVersionInt < firmwareVersion) {
                                MsgLogger.e("SPP internalOTA => App版本过低")
                                internalDisconnect()
                                mFscSppCentralCallbacks.sppPeripheralDisconnected(mAddress)
                                mFscSppCentralCallbacks.otaProgressUpdate(mAddress, 0F, XmodemUtils.OTA_STATUS_VERIFY_APP_VERSION_FAILED)
                                cancel()
                                continue
                            }
                            if (!isFirst) return@launch
                            if (OtaUtils.needsReconnect(mDfuFile)) {
                                MsgLogger.e("SPP internalOTA => 需要断开连接.")
                                launch {
                                    reconnectOtaLaunch()
                                }
                            } else {
                                MsgLogger.e("SPP internalOTA => 不需要断开连接.")
                                // Binding hands the decrypted file to OTAService, and
                                // serviceConnection starts the upgrade there once the service
                                // connects.
                                bindService()
                            }
                        } else {
                            if (!isFirst) return@launch
                            // A first chunk that is not a full "OK$" reply also binds the service,
                            // without any model or version check.
                            bindService()
                        }
                        isFirst = false
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    MsgLogger.d("SPP interOTA 接收时断开连接2 IOException => " + e.message)
                }
            }
            // Only the 80 to 89 path goes on from here; the outer loop blocks in
            // appParseCommandLine until a frame completes, and the inner loop runs while
            // startUpdateFlag holds.
            if (!isModuleIn80To89) return@launch
            while (isActive) {
                appParseCommandLine()
                while (startUpdateFlag) {
                    when (receivePacket!!.status.toInt()) {
                        // Handshake order as handled below: START_SYNC is answered with ABORT_REQ,
                        // ABORT_CFM with SYNC_REQ, SYNC_CFM with START_REQ and START_CFM with
                        // START_DATA_REQ. Each step clears the upgrade timeout and re-arms it for
                        // 20 seconds after sending.
                        UpgradeHostOpcode.UPGRADE_HOST_START_SYNC.value -> {
                            mHandler.removeCallbacks(mUpgradeTimeOutRunnable)
                            sendUpgradePacket(UpgradeHostOpcode.UPGRADE_HOST_ABORT_REQ.value.toByte(), null, 0)
                            mHandler.postDelayed(mUpgradeTimeOutRunnable, 20000)
                            mFscSppCentralCallbacks.otaProgressUpdate(mAddress, 0F, XmodemUtils.OTA_STATUS_BEGIN)
                        }

                        UpgradeHostOpcode.UPGRADE_HOST_ABORT_CFM.value -> {
                            mHandler.removeCallbacks(mUpgradeTimeOutRunnable)
                            val req = PacketSyncReq()
                            // The sync request lists in-progress ids 1, 2, 3 up to the array size.
                            for (i in 0 until req.idInProgress.size) {
                                req.idInProgress[i] = (i + 1).toByte()
                            }
                            sendUpgradePacket(UpgradeHostOpcode.UPGRADE_HOST_SYNC_REQ.value.toByte(), req.idInProgress, req.idInProgress.size)
                            mHandler.postDelayed(mUpgradeTimeOutRunnable, 20000)
                        }

                        UpgradeHostOpcode.UPGRADE_HOST_SYNC_CFM.value -> {
                            mHandler.removeCallbacks(mUpgradeTimeOutRunnable)
                            sendUpgradePacket(UpgradeHostOpcode.UPGRADE_HOST_START_REQ.value.toByte(), null, 0)
                            mHandler.postDelayed(mUpgradeTimeOutRunnable, 20000)
                        }

                        UpgradeHostOpcode.UPGRADE_HOST_START_CFM.value -> {
                            mHandler.removeCallbacks(mUpgradeTimeOutRunnable)
                            sendUpgradePacket(UpgradeHostOpcode.UPGRADE_HOST_START_DATA_REQ.value.toByte(), null, 0)
                            mHandler.postDelayed(mUpgradeTimeOutRunnable, 20000)
                        }

                        UpgradeHostOpcode.UPGRADE_HOST_DATA_BYTES_REQ.value -> {
                            mHandler.removeCallbacks(mUpgradeTimeOutRunnable)
                            // One more-data flag byte goes before the chunk, so reqSize + 1 must
                            // fit MAX_UPGRADE_DATA_SIZE (503): 502 is accepted and 503 rejected. A
                            // rejected request stops the exchange and fails it 10 ms later through
                            // the upgrade timeout.
                            val requestedSize = receivePacket!!.reqSize
                            if (requestedSize < 0 || requestedSize + 1 > MAX_UPGRADE_DATA_SIZE
                                || upgradeLength < 0 || upgradeLength > fileTotalSize) {
                                MsgLogger.e(TAG, "SPP UPGRADE_HOST_DATA_BYTES_REQ invalid size => $requestedSize")
                                startUpdateFlag = false
                                mHandler.postDelayed(mUpgradeTimeOutRunnable, 10)
                                // With startUpdateFlag now false, continue ends the inner loop and
                                // control returns to reading frames.
                                continue
                            }
                            val packetTransport = PacketTransport()
                            // The last chunk is trimmed to what remains: with fileTotalSize 1000,
                            // upgradeLength 900 and reqSize 256, 1156 >= 1000, so moredata becomes
                            // 1, reqSize 100 and bytes 900 to 999 are sent, leaving upgradeLength
                            // at 1000.
                            if (upgradeLength + receivePacket!!.reqSize < fileTotalSize) {
                                packetTransport.moredata = 0
                            } else if (upgradeLength + receivePacket!!.reqSize >= fileTotalSize) {
                                // 最后一包
                                packetTransport.moredata = 1
                                receivePacket!!.reqSize = fileTotalSize - upgradeLength
                            }
                            packetTransport.data = firmware!!.copyOfRange(upgradeLength, upgradeLength + receivePacket!!.reqSize)
                            val moreData = ByteArray(1)
                            if (packetTransport.moredata == 0) {
                                moreData[0] = 0
                            } else {
                                moreData[0] = 1
                            }
                            val packet = BT1038Utils.byteMerge(moreData, packetTransport.data)
                            upgradeLength += receivePacket!!.reqSize
                            // The declared size counts the flag byte as well as the firmware
                            // bytes.
                            sendUpgradePacket(UpgradeHostOpcode.UPGRADE_HOST_DATA.value.toByte(), packet, receivePacket!!.reqSize + 1)
                            // After the final chunk, the validity-done request follows 100 ms
                            // later.
                            if (packetTransport.moredata > 0) {
                                delay(100)
                                MsgLogger.d(TAG, "SPP packetTransport.moredata => " + packetTransport.moredata)
                                sendUpgradePacket(UpgradeHostOpcode.UPGRADE_HOST_IS_CSR_VALID_DONE_REQ.value.toByte(), null, 0)
                            }
                            mHandler.postDelayed(mUpgradeTimeOutRunnable, 20000)
                            // For upgradeLength 500 of fileTotalSize 1000, this is 500 / 10.0 =
                            // 50.0; a value is reported only when it differs from the previous
                            // one.
                            val percent = upgradeLength / (fileTotalSize / 100.0f)
                            if (percent != lastPercent) {
                                lastPercent = percent
                                if (lastPercent >= 99.0f) {
                                    lastPercent = 99.0f
                                }
                                mFscSppCentralCallbacks.otaProgressUpdate(mAddress, lastPercent, XmodemUtils.OTA_STATUS_PROCESSING)
                            }
                        }

                        // Replies, then closes the socket and, after a 3-second pause, reconnects
                        // with a fresh socket, up to three attempts 3 seconds apart; initSocket
                        // also replaces mInputStream, so the next frame is read from the new link.
                        // This branch does not re-arm the upgrade timeout, and a third failure
                        // reports OTA failure and disconnects.
                        UpgradeHostOpcode.UPGRADE_HOST_TRANSFER_COMPLETE_IND.value -> {
                            mHandler.removeCallbacks(mUpgradeTimeOutRunnable)
                            sendUpgradePacket(UpgradeHostOpcode.UPGRADE_HOST_TRANSFER_COMPLETE_RES.value.toByte(), byteArrayOf(0), 1)
                            // 断开后重连,最多尝试三次
                            try {
                                delay(200)
                                if (mSocket != null && mSocket!!.isConnected) {
                                    mSocket?.close()
                                    delay(3000)
                                }
                                initSocket()
                                MsgLogger.d("SPP internalOTABT1038 第一次进行断开重连.")
                                mSocket?.connect()
                            } catch (e: IOException) {
                                e.printStackTrace()
                                try {
                                    delay(3000)
                                    initSocket()
                                    MsgLogger.d("SPP internalOTABT1038 第二次进行断开重连.")
                                    mSocket?.connect()
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                    try {
                                        delay(3000)
                                        initSocket()
                                        MsgLogger.d(TAG, "SPP internalOTABT1038 第三次进行断开重连.")
                                        mSocket?.connect()
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                        MsgLogger.d(TAG, "SPP internalOTABT1038 IOException => " + e.message)
                                        MsgLogger.e("SPP internalOTABT1038 => 升级失败断开连接.")
                                        mFscSppCentralCallbacks.otaProgressUpdate(mAddress, lastPercent, XmodemUtils.OTA_STATUS_FAILED)
                                        disconnect()
                                    }
                                }
                            }
                        }

                        UpgradeHostOpcode.UPGRADE_HOST_TRANSFER_COMPLETE_CFM.value -> {
                            mHandler.removeCallbacks(mUpgradeTimeOutRunnable)
                            sendUpgradePacket(UpgradeHostOpcode.UPGRADE_HOST_IN_PROGRESS_RES.value.toByte(), byteArrayOf(0), 1)
                            mHandler.postDelayed(mUpgradeTimeOutRunnable, 20000)
                        }

                        UpgradeHostOpcode.UPGRADE_HOST_COMMIT_REQ.value -> {
                            mHandler.removeCallbacks(mUpgradeTimeOutRunnable)
                            sendUpgradePacket(UpgradeHostOpcode.UPGRADE_HOST_COMMIT_CFM.value.toByte(), byteArrayOf(0), 1)
                            mHandler.postDelayed(mUpgradeTimeOutRunnable, 20000)
                        }

                        // The only path that reports 100 percent; it also cancels this reader
                        // coroutine, which ends the exchange.
                        UpgradeHostOpcode.UPGRADE_HOST_COMPLETE_IND.value -> {
                            mHandler.removeCallbacks(mUpgradeTimeOutRunnable)
                            startUpdateFlag = false
                            delay(100)
                            mFscSppCentralCallbacks.otaProgressUpdate(mAddress, 100.0f, XmodemUtils.OTA_STATUS_FINISH)
                            mReceiveJob?.cancel()
                        }

                        // Resends the last frame from the backup that sendUpgradePacket keeps at
                        // offset 1, and allows 5 seconds for a reply.
                        UpgradeHostOpcode.UPGRADE_HOST_ERROR_RECEIVE.value -> {
                            // 重发上一包数据
                            if (sendBufBakLen > 0) {
                                val bytes = ByteArray(sendBufBakLen)
                                System.arraycopy(sendBufBak, 1, bytes, 0, sendBufBakLen)
                                send(bytes)
                                mHandler.postDelayed(mUpgradeTimeOutRunnable, 5000)
                            }
                        }

                        // Stops the exchange and lets the upgrade timeout report failure 10 ms
                        // later.
                        UpgradeHostOpcode.UPGRADE_HOST_ERROR_SEND.value -> {
                            startUpdateFlag = false
                            mHandler.postDelayed(mUpgradeTimeOutRunnable, 10)
                        }

                        else -> {}
                    }
                    // Clears the decoded fields before reading again, so a frame shorter than 15
                    // bytes cannot reuse the previous request size.
                    if (startUpdateFlag) {
                        receivePacket!!.status = 0
                        receivePacket!!.reqSize = 0
                        receivePacket!!.offset = 0
                        appParseCommandLine()
                    }
                }
            }
        }
        // For reset=true the module receives "EnterDFU1", otherwise "EnterDFU0".
        val cmd = ("EnterDFU" + (if (mReset) 1 else 0))
        val bytes = cmd.toByteArray()
        send(bytes)
    }

    /**
     * Reverses the byte order of a hex string: "00100000" becomes "00001000". The input must have
     * an even number of valid hex digits, or toInt(16) throws; the output uses lowercase digits.
     */
    private fun bigEndianToLittleEndian(hexString: String): String {
        val bytes = hexString.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        bytes.reverse()
        return bytes.joinToString("") { "%02x".format(it) }
    }

    /**
     * Performs one blocking read of up to 512 bytes and feeds it byte by byte through
     * cmdParserValidChar. A frame is "F", "S", a type byte, a body, then CR LF; at CR LF the type
     * becomes the status, and with at least 15 bytes buffered, big-endian 32-bit size and offset
     * are read from offsets 3 and 7. Parsing stops at the first complete frame, and the bytes
     * after it in the same read are not kept.
     */
    private fun appParseCommandLine() {
        try {
            val inputStream = mInputStream ?: return
            val len = inputStream.read(sppStateBuffer)
            if (len == -1) return
            val bufArray = ByteArray(len)
            System.arraycopy(sppStateBuffer, 0, bufArray, 0, len)
            if (len > 0) {
                for (idx in 0 until len) {
                    val ch = bufArray[idx]
                    // Restarts the parser before the write when the fill index is outside the
                    // buffer.
                    if (cmdParser!!.bufSize < 0 || cmdParser!!.bufSize >= cmdParser!!.buf.size) {
                        commandParserReset()
                    }
                    if (cmdParserValidChar(ch)) {
                        cmdParser!!.buf[cmdParser!!.bufSize++] = ch
                        //解析数据
                        if (CmdStateT.CMD_PARSER_W4_PROCESS === cmdParser!!.cmdStateT) {
                            //类型
                            receivePacket!!.status = cmdParser!!.buf[2]
                            if (cmdParser!!.bufSize >= 15) {
                                receivePacket!!.reqSize =
                                    BT1038Utils.bigEndianRead32(cmdParser!!.buf, 3).toInt()
                                //offset
                                receivePacket!!.offset = BT1038Utils.bigEndianRead32(
                                    cmdParser!!.buf, 7
                                ).toInt()
                            }
                            if (receivePacket!!.status.toInt() == UpgradeHostOpcode.UPGRADE_HOST_START_SYNC.value) {
                                startUpdateFlag = true
                                upgradeLength = 0
                            }
                            commandParserReset()
                            break
                        }
                    } else {
                        commandParserReset()
                    }

                    //类型解析错误重新解析
                    if (cmdParser!!.bufSize >= 320) {
                        commandParserReset()
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            startUpdateFlag = false
            disconnect()
            mFscSppCentralCallbacks.otaProgressUpdate(mDevice.address, lastPercent, XmodemUtils.OTA_STATUS_FAILED)
        }
    }

    /**
     * Advances the header state machine: 'F' and then 'S' are required, any byte is accepted until
     * CR, and CR must be followed by LF, or the machine falls back to waiting for CR. A false
     * result makes the caller reset. Negative bytes are sign-extended by toInt and never match the
     * expected characters.
     */
    private fun cmdParserValidChar(ch: Byte): Boolean {
        var flag = true
        val chValue = ch.toInt().toChar()
        when (cmdParser?.cmdStateT) {
            CmdStateT.CMD_PARSER_W4_HA -> if ('F' == chValue) {
                cmdParser!!.cmdStateT = CmdStateT.CMD_PARSER_W4_HT
            } else {
                flag = false
            }

            CmdStateT.CMD_PARSER_W4_HT -> if ('S' == chValue) {
                cmdParser!!.cmdStateT = CmdStateT.CMD_PARSER_W4_TR
            } else {
                cmdParser!!.cmdStateT = CmdStateT.CMD_PARSER_W4_HA
                flag = false
            }

            CmdStateT.CMD_PARSER_W4_TR -> if ('\r' == chValue) {
                cmdParser!!.cmdStateT = CmdStateT.CMD_PARSER_W4_TN
            }

            CmdStateT.CMD_PARSER_W4_TN -> if ('\n' == chValue) {
                cmdParser!!.cmdStateT = CmdStateT.CMD_PARSER_W4_PROCESS
            } else {
                cmdParser!!.cmdStateT = CmdStateT.CMD_PARSER_W4_TR
            }

            else -> flag = false
        }
        return flag
    }

    /**
     * Empties the buffer and waits for a new 'F'.
     */
    private fun commandParserReset() {
        cmdParser!!.bufSize = 0
        cmdParser!!.cmdStateT = CmdStateT.CMD_PARSER_W4_HA
    }


    /**
     * Builds "FS", the status, a big-endian 16-bit length, the data, a big-endian CRC-16 over
     * every byte before it, then CR LF, 9 + dataSize bytes in all. An empty packet is 9 bytes, and
     * the 503-byte data limit gives exactly 512.
     */
    private fun sendUpgradePacket(status: Byte, data: ByteArray?, dataSize: Int) {
        val pkt = ByteArray(512)
        System.arraycopy("FS".toByteArray(), 0, pkt, 0, 2) //数据头
        pkt[2] = status //type
        BT1038Utils.bigEndianStore16(pkt, 3, dataSize) //长度
        var ofs = 5
        if (dataSize > 0) {
            System.arraycopy(data, 0, pkt, 5, dataSize) //数据包
            ofs += dataSize //长度
        }
        BT1038Utils.bigEndianStore16(pkt, ofs, BT1038Utils.crc16CCITFalse(pkt.copyOf(ofs), ofs)) //crc效验
        ofs += 2
        System.arraycopy("\r\n".toByteArray(), 0, pkt, ofs, 2) //数据尾
        ofs += 2

        // 备份本包,出错时重发
        sendBufBakLen = ofs
        // Keeps the frame for the ERROR_RECEIVE resend.
        System.arraycopy(pkt, 0, sendBufBak, 1, ofs)

        val bytes: ByteArray = pkt.copyOf(ofs)
        // Android API 27 and below waits 5 ms before each packet, API 28 and 29 wait 3 ms, and
        // newer versions do not wait.
        if (Build.VERSION.SDK_INT <= 27) {
            Thread.sleep(5)
            bytes.toHexString()
        } else if (Build.VERSION.SDK_INT in 28..29) {
            Thread.sleep(3)
            bytes.toHexString()
        }

        send(bytes)
    }

    /**
     * 清理队列
     */
    private fun clearQueue() {
        //清理连接和断开请求
        mRequest = null
        // Pending outgoing streams in mPendingSends are left in place; stopSend is what clears
        // them.
        mAtQueue.clear()
        mReadQueue.clear()
        mFacpQueue.clear()
        mRequests.clear()
    }

    /**
     * Decrypts the upgrade file and passes it as a BigData binder under "bigData" inside the
     * "bundle" extra, with type_model as "deviceModel". BIND_AUTO_CREATE creates the service if
     * needed; a false result means no binding was made. The application context keeps the binding
     * independent of any Activity.
     */
    private fun bindService() {
        MsgLogger.d("SPP  => " + (dfuFileInfo == null))
        if (dfuFileInfo == null) return
        val intent = Intent(mContext, OTAService::class.java)
        val fileByte: ByteArray = TeaCode().brinovia_decryption(mDfuFile)
        MsgLogger.d("SPP  fileByte => " + fileByte.bytesToHex())

        //通过bundle传递文件数据
        val bundle = Bundle()
        bundle.putBinder("bigData", BigData(fileByte))
        intent.putExtra("bundle", bundle)

        //传递设备型号
        intent.putExtra("deviceModel", dfuFileInfo!!.type_model)
        val boolean =
            mContext.applicationContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        MsgLogger.d("SPP bindService: 启动服务 result => $boolean")
    }

    /**
     * Acts only after onServiceConnected has set mOtaService. That field is never cleared, so a
     * later disconnect unbinds again and the IllegalArgumentException from an already released
     * binding is caught.
     */
    private fun unbindService() {
        if (mOtaService != null) {
            try {
                MsgLogger.d("SPP unbindService => 注销服务")
                mContext.applicationContext.unbindService(serviceConnection)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * SPP_UUID is the standard Serial Port Profile service UUID, used whenever no custom UUID is
     * configured; MAX_UPGRADE_DATA_SIZE is the data room left in a 512-byte upgrade frame.
     */
    companion object {
        const val TAG = "SPPBluetoothDevice"

        /**
         * SPP_UUID
         */
        const val SPP_UUID: String = "00001101-0000-1000-8000-00805F9B34FB"

        private const val HAVE_AUTH = true

        /**
         * 升级数据包可容纳的最大数据长度(512 - 包头5 - crc2 - 包尾2)
         */
        private const val MAX_UPGRADE_DATA_SIZE = 512 - 9
    }

    fun getMInputStream(): InputStream? {
        return mInputStream
    }

    fun setMInputStream(mInputStream: InputStream?) {
        this.mInputStream = mInputStream
    }

    fun getMOutputStream(): OutputStream? {
        return mOutputStream
    }

    fun setMOutputStream(mOutputStream: OutputStream?) {
        this.mOutputStream = mOutputStream
    }

    fun getMSocket(): BluetoothSocket? {
        return mSocket
    }

    fun setMSocket(mSocket: BluetoothSocket?) {
        this.mSocket = mSocket
    }

    fun getMOtaFailedRunnable(): Runnable {
        return mOtaFailedRunnable
    }

    fun setMOtaFailedRunnable(mOtaFailedRunnable: Runnable) {
        this.mOtaFailedRunnable = mOtaFailedRunnable
    }

    fun getMModuleVersion(): Int {
        return mModuleVersion
    }

    /**
     * Also called by the reader when an AT+VER reply parses.
     */
    fun setMModuleVersion(mModuleVersion: Int) {
        this.mModuleVersion = mModuleVersion
    }

    fun getMPauseSend(): Boolean {
        return mPauseSend
    }

    fun setMPauseSend(mPauseSend: Boolean) {
        this.mPauseSend = mPauseSend
    }

    fun getFirmware(): ByteArray? {
        return firmware
    }

    fun setFirmware(firmware: ByteArray?) {
        this.firmware = firmware
    }

    fun getDfuFileInfo(): DfuFileInfo? {
        return dfuFileInfo
    }

    fun setDfuFileInfo(dfuFileInfo: DfuFileInfo?) {
        this.dfuFileInfo = dfuFileInfo
    }

    /**
     * Any positive value makes both send loops stop after a single pass.
     */
    fun setSendInterval(interval: Long) {
        mSendInterval = interval
    }

    /**
     * Adopts a socket that is already connected, bypassing the request queue. internalReceive's
     * closing nextRequest(true) also posts the connected callbacks whenever mRequest is null, so
     * this method and that call both post them. Reading the socket streams may throw IOException.
     */
    @Throws(IOException::class)
    fun setSocket(socket: BluetoothSocket, fscSppCentralCallbacks: FscSppCentralCallbacks) {
        mSocket = socket
        mFscSppCentralCallbacks = fscSppCentralCallbacks
        mInputStream = socket.inputStream
        mOutputStream = socket.outputStream
        internalReceive()
        mHandler.post {
            mConnectCallback.success(this)
            MsgLogger.d("SPP setSocket sppPeripheralConnected => Spp连接成功")
            fscSppCentralCallbacks.sppPeripheralConnected(mDevice, mConnectType)
        }
    }

    /**
     * A blank CUSTOM_SPP_UUID is replaced by the standard SPP UUID and written back to the shared
     * static field, so every wrapper then sees it. A malformed custom value makes UUID.fromString
     * throw. The socket is created with an insecure RFCOMM record, which does not require an
     * authenticated link key, and is returned unconnected; the streams are taken before connect().
     */
    @SuppressLint("MissingPermission")
    private fun initSocket() {
        if (FscSppCentralApiImp.CUSTOM_SPP_UUID.isNullOrBlank()) {
            FscSppCentralApiImp.CUSTOM_SPP_UUID = SPP_UUID
        }
        val uuid = UUID.fromString(FscSppCentralApiImp.CUSTOM_SPP_UUID)
        MsgLogger.e(TAG, "CUSTOM_SPP_UUID => " + FscSppCentralApiImp.CUSTOM_SPP_UUID)
        mSocket = mDevice.createInsecureRfcommSocketToServiceRecord(uuid)
        mInputStream = mSocket?.inputStream
        mOutputStream = mSocket?.outputStream
    }

    /**
     * Only installs the callbacks, without starting any connection step.
     */
    fun setCharacteristic(fscSppCentralCallbacks: FscSppCentralCallbacks) {
        mFscSppCentralCallbacks = fscSppCentralCallbacks
    }

    /**
     * 主动连接设备
     */
    fun connect(fscSppCentralCallbacks: FscSppCentralCallbacks): Boolean {
        mConnectType = ConnectType.CONNECT
        mStartTimer = System.currentTimeMillis()
        mFscSppCentralCallbacks = fscSppCentralCallbacks
        initQueue()
        mRequests.add(Request(Type.RECEIVE))
        val instance = FscEncryptApiImp.getInstance()
        if (instance != null) {
            mFscEncryptApiImp = instance
            mSendPasswordInfo = instance.encrypted
        }
        mRequests.add(Request(Type.ENCRYPT))
        enqueue()
        return true
    }


    /**
     * Same sequence as connect plus an AT step, which opens the AT engine and advances on its
     * acknowledgement within 3 seconds.
     */
    fun connectToModify(fscSppCentralCallbacks: FscSppCentralCallbacks): Boolean {
        mConnectType = ConnectType.MODIFY
        mFscSppCentralCallbacks = fscSppCentralCallbacks
        mStartTimer = System.currentTimeMillis()
        initQueue()
        mRequests.add(Request(Type.RECEIVE))
        val instance = FscEncryptApiImp.getInstance()
        if (instance != null) {
            mFscEncryptApiImp = instance
            mSendPasswordInfo = instance.encrypted
        }
        mRequests.add(Request(Type.ENCRYPT))
        mRequests.add(Request(Type.AT))
        enqueue()
        return true
    }

    /**
     * Runs CONNECT then OTA only, with no RECEIVE or ENCRYPT step, since internalOTA starts its
     * own reader.
     */
    fun connectToOTAWithFactory(fscSppCentralCallbacks: FscSppCentralCallbacks,
                                dfuFile: ByteArray,
                                reset: Boolean,
                                moduleVersion: Int): Boolean {
        MsgLogger.e("SPP connectToOTAWithFactory dfuFile => ${dfuFile.size}\r\n" +
                "reset => $reset\r\n" +
                "moduleVersion => $moduleVersion")
        mConnectType = ConnectType.OTA
        mReset = reset
        mDfuFile = dfuFile
        mFscSppCentralCallbacks = fscSppCentralCallbacks
        mModuleVersion = moduleVersion
        mStartTimer = System.currentTimeMillis()
        initQueue()
        mRequests.add(Request(Type.OTA))
        enqueue()
        return true
    }

    /**
     * Runs CONNECT, RECEIVE, then VERIFY_OTA, with no authentication step.
     */
    fun connectToVerifyOTAWithFactory(fscSppCentralCallbacks: FscSppCentralCallbacks,
                                      dfuFile: ByteArray,
                                      reset: Boolean,
                                      checkModuleVersion: Boolean,): Boolean {
        mReset = reset
        mDfuFile = dfuFile
        mFscSppCentralCallbacks = fscSppCentralCallbacks
        mCheckModuleVersion = checkModuleVersion
        mStartTimer = System.currentTimeMillis()
        initQueue()
        mRequests.add(Request(Type.RECEIVE))
        mRequests.add(Request(Type.VERIFY_OTA))
        enqueue()
        return true
    }

    fun disconnect() {
        MsgLogger.d("SPP disconnect => 调用断开连接")
        internalDisconnect()
        mFscSppCentralCallbacks.sppPeripheralDisconnected(mAddress)
    }


    /**
     * Starts sendLoop(Int) over firmware only when a connected socket and output stream exist, and
     * returns true either way.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun sendFile(size: Int): Boolean {
        if (mOutputStream != null && mSocket != null && mSocket!!.isConnected) {
            mSendFileJob = GlobalScope.launch {
                sendLoop(size)
            }
        }
        return true
    }

    fun pauseSend(): Boolean {
        mPauseSend = true
        return true
    }

    fun continueSend(): Boolean {
        mPauseSend = false
        return true
    }

    /**
     * mPendingSends and mPauseSend are reset only when a writer job has existed.
     */
    fun stopSend() {
        mSendFileJob?.cancel()
        if (mSendJob != null) {
            mSendJob!!.cancel()
            mPendingSends.clear()
            mPauseSend = false
        }
    }

    /**
     * Only one send job runs at a time: while mSendJob is active, this call starts nothing and the
     * stream passed in is queued for the running job.
     */
    fun sendFile(inputStream: InputStream): Boolean {
        if (mSendJob == null || mSendJob!!.isCompleted || mSendJob!!.isCancelled) {
            mSendJob = GlobalScope.launch(Dispatchers.IO) {
                sendLoop(inputStream)
            }
        } else {
            // The running job picks this stream up only after its current stream runs dry, because
            // it polls mPendingSends only on an empty read.
            mPendingSends.add(inputStream)
        }
        return true
    }

    fun sendFile(bytes: ByteArray): Boolean {
        if (mOutputStream != null && mSocket != null && mSocket!!.isConnected) {
            sendFile(ByteArrayInputStream(bytes))
        }
        return false
    }

    /**
     * Drops the bytes silently when the socket is missing or not connected; otherwise they join
     * the single writer's queue.
     */
    fun send(bytes: ByteArray) {
        if (mOutputStream != null && mSocket != null && mSocket!!.isConnected) {
            sendFile(ByteArrayInputStream(bytes))
        }
    }

    /**
     * Sends only the first command now; each later one goes out after the reader receives a reply,
     * in the Set's iteration order.
     */
    fun sendATCommand(command: Set<String>) {
        for (s in command) {
            mAtQueue.add(s)
        }
        internalSendATCommand()
    }

    /**
     * The do-while repeats only while mSendInterval <= 0. With a positive interval it writes at
     * most one chunk of mMaximumPacketByte bytes and ends. Otherwise, once the stream is drained,
     * it switches to the next queued stream if any and keeps polling every 50 ms, so the job stays
     * active until cancelled.
     */
    private suspend fun sendLoop(inputStream: InputStream) {
        var source = inputStream
        // 1024 byte
        var maximumPacketByte = 1024
        var temp: ByteArray
        val bufferSize = 8000

        do {
            // continue in a do-while jumps to the condition, so with a positive mSendInterval a
            // paused loop ends instead of waiting.
            if (mPauseSend) {
                delay(50)
                continue
            } else {
                maximumPacketByte = mMaximumPacketByte
            }
            var byteLength = source.available()
            if (byteLength > 0) {
                if (byteLength >= maximumPacketByte) {
                    //可以发送
                    byteLength = maximumPacketByte
                } else {
                    // A partial chunk waits maximumPacketByte * 1000 / 8000 ms (128 ms for 1024)
                    // and then sends whatever is available, even if it is less than a full chunk.
                    delay(maximumPacketByte * 1000L / bufferSize)
                }
            } else {
                // poll() returns null when nothing is queued, and the drained stream is then kept
                // and checked again.
                source = mPendingSends.poll() ?: source
                delay(50)
                continue
            }
            byteLength = source.read(ByteArray(maximumPacketByte).also { temp = it }, 0, byteLength)
            mOutputStream!!.write(temp, 0, byteLength)
        } while (mSendInterval <= 0)
    }

    /**
     * Each pass wraps firmware in a new stream and writes chunks of mMaximumPacketByte (the
     * interval argument is overwritten before use), pacing 1000 * chunk / 8000 ms each. The inner
     * loop leaves only once mPauseSend is set or firmware is null or empty; what remains in the
     * stream is then written in one write.
     */
    private suspend fun sendLoop(interval: Int) {
        // 1024 byte
        var maximumPacketByte = 1024
        if (interval != 0) {
            maximumPacketByte = interval
        }
        var temp: ByteArray
        val bufferSize = 8000
        delay(200)

        do {
            val inputStream: InputStream = ByteArrayInputStream(firmware)
            while (!mPauseSend && firmware != null && firmware!!.isNotEmpty()) {
                var byteLength = inputStream.available()
                maximumPacketByte = mMaximumPacketByte
                if (byteLength > 0) {
                    //可以发送
                    if (byteLength > maximumPacketByte) {
                        byteLength = maximumPacketByte
                    }
                    delay(1000L * maximumPacketByte / bufferSize)
                    byteLength = inputStream.read(ByteArray(maximumPacketByte).also { temp = it }, 0, byteLength)
                    mOutputStream!!.write(temp, 0, byteLength)
                } else {
                    delay(50)
                }
            }
            delay(150)
            maximumPacketByte = inputStream.available()
            delay(1000L * maximumPacketByte / bufferSize)
            inputStream.read(ByteArray(maximumPacketByte).also { temp = it }, 0, maximumPacketByte)
            mOutputStream!!.write(temp, 0, maximumPacketByte)
            inputStream.close()

        } while (mSendInterval <= 0)
    }

    /**
     * Lists only the four constructor properties, matching the data-class equality above.
     */
    override fun toString(): String {
        return "BluetoothDeviceWrapper(mAddress=$mAddress, mDevice=$mDevice, mContext=$mContext, mConnectCallback=$mConnectCallback)"
    }

    /**
     * Runs for every instance; the JVM ignores repeated loads of an already loaded library, and a
     * missing one throws UnsatisfiedLinkError at construction.
     */
    init {
        System.loadLibrary("util")
    }
}
