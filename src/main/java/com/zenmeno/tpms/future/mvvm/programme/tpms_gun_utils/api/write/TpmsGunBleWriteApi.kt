/*
 * Turns high-level requests to a tyre-pressure programming tool into hex command frames, sends
 * them over BLE through BleInstance, and routes each reply or timeout back to the caller on the
 * main thread. Each public send method picks an EnumWriteTag and a frame and hands them to
 * writeCommonFun, which builds a loading-aware callback, waits briefly, writes, and on a confirmed
 * write arms a 60-second timeout. The same command and its reply listener are then given to a
 * shared TpmsGunBleWriteTransformFactory, which also receives every incoming packet from the
 * BleInstance listener. A reply cancels the timeout, and the timeout path clears that command from
 * the factory cache instead. registerListener and release pair up around a screen's lifecycle, and
 * release lets a later call register the BLE listener again.
 */
package com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.api.write

import androidx.lifecycle.viewModelScope
import cn.com.heaton.blelibrary.ble.model.BleDevice
import com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.api.TpmsGunBleCommandApi
import com.zenmeno.tpms.future.utils.bluetooth.BleCore
import com.zenmeno.tpms.future.utils.bluetooth.BleInstance
import com.zenmeno.tpms.util.ByteHexHelper
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.log.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class TpmsGunBleWriteApi(private val viewModel: BaseViewModel) {

    /**
     * Guards registration so the BleInstance listener is added once until release, whether
     * writeCommonFun or registerListener gets there first.
     */
    private var hasInitInstance = false //是否初始化了instance中的回调

    /**
     * A no-op default, so writes made before registerListener still have a target; in this class
     * only its onWriteResult is ever called.
     */
    private var outerListener: WriteHelperCallback = object : WriteHelperCallback() {}

    /**
     * A single factory shared by every command sent through this instance and by every packet
     * received, created on first use.
     */
    private val transformFactory by lazy {
        TpmsGunBleWriteTransformFactory()
    }

    private fun checkAndRegisterInstanceListener() {
        if (hasInitInstance) return
        // The key is this object's hash code as text, and release passes the same key, so the pair
        // must be made on the same instance.
        BleInstance.registerListener(hashCode().toString(),
            object : BleInstance.CallbackListenerOuter {
                override fun onConnect(success: Boolean) {
                    super.onConnect(success)
                }

                override fun onConnected(device: BleDevice) {
                    super.onConnected(device)
                }

                // Only non-null packets reach the factory, and the other overrides here just defer
                // to the interface defaults.
                override fun onData(value: ByteArray?) {
                    super.onData(value)
                    value?.run {
                        transformFactory.updateDataReceived(value)
                    }
                }

                override fun onDisconnected() {
                    super.onDisconnected()
                }

                override fun onScan(isStart: Boolean) {
                    super.onScan(isStart)
                }

                override fun onScanCallBack(device: BleDevice) {
                    super.onScanCallBack(device)
                }
            }
        )
        hasInitInstance = true
    }

    private fun dPUVerRandom(): ByteArray {
        return ByteHexHelper.hexStringToBytes("55AAf0f800030124052B")
    }

    /**
     * 得到一个通用的DataCallBackListener
     */
    private fun getCommonCallBackListener(
        isNeedLoading: Boolean = true,
        dataListener: (Any) -> Unit
    ): WriteHelperCallback {
        // Loading is shown and hidden only when isNeedLoading is set, which the programming,
        // activate-after-programme and firmware-data sends turn off.
        val showLoadingFun: () -> Unit = {
            if (isNeedLoading)
                viewModel.showLoading("")
        }
        val hideLoadingFun: () -> Unit = {
            if (isNeedLoading)
                viewModel.hideLoading()
        }
        return object : WriteHelperCallback() {
            override fun onWriteResult(isSuccess: Boolean) {
                super.onWriteResult(isSuccess)
                // A failed write hides loading at once, because no timeout is armed then; a
                // successful write leaves it shown until data or the timeout arrives.
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    if (!isSuccess) viewModel.hideLoading()
                }
            }

            override fun onTimeout() {
                super.onTimeout()
                // The timeout path hides loading directly, without consulting isNeedLoading.
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    viewModel.hideLoading()
                }
            }

            override fun onStart() {
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    showLoadingFun.invoke()
                }
            }

            override fun onDataBack(data: Any) {
                // Loading is hidden before the caller's listener runs, so the listener can start a
                // follow-up command that shows loading again.
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    hideLoadingFun.invoke()
                    super.onDataBack(data)
                    dataListener.invoke(data)
                }
            }
        }
    }

    /**
     * 获取一个延时任务，在特定时间后执行回调
     * 可用来设置超时等
     * 可取消
     */
    private fun getDelayFun(callback: () -> Unit): Job {
        // Runs on IO and sleeps WAIT_TIMEOUT; ensureActive stops the callback if the job was
        // cancelled just as the delay ended, and the returned Job lets a reply cancel it.
        return viewModel.viewModelScope.launch(Dispatchers.IO) {
            //延时时长
            delay(WAIT_TIMEOUT)
            //检查协程状态
            ensureActive()
            callback.invoke()
        }
    }

    /**
     * 写通用的调用方法
     * @param enumWriteTag EnumWriteTag 报文的类型
     * @param sendData ByteArray 发送的报文
     * @param dataCallBackListener Function1<[@kotlin.ParameterName] Any, Unit> 数据回调
     */
    private fun writeCommonFun(
        enumWriteTag: EnumWriteTag,
        sendData: ByteArray,
        dataCallBackListener: (Any) -> Unit,
        isNeedLoading: Boolean = true,
        timeoutListener: () -> Unit = {}
    ) {
        // Runs in order: register the BLE listener if needed, build the callback, show loading,
        // pause, write, then on success arm the timeout and hand the command to the factory;
        // everything here runs on Dispatchers.IO.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            //初始化委托
            checkAndRegisterInstanceListener()
            //通用回调
            val commonListener = getCommonCallBackListener(
                isNeedLoading,
                dataCallBackListener
            )
            //发送报文之前
            commonListener.onStart()
            //开始进行写之前的延时
            //发送大报文使用
            if (BleCore.BLE_MTU < sendData.size) {
                // The comparison is strict: a frame one byte longer than BleCore.BLE_MTU waits 500
                // ms, while a frame exactly BLE_MTU bytes long waits 100 ms.
                delay(DATA_TOO_BIG_DELAY_TIME)
            } else {
                delay(DATA_DELAY_TIME)
            }
            //开始发送指令
            BleInstance.write(sendData) { isSuccess: Boolean ->
                //调用通用方法
                commonListener.onWriteResult(isSuccess)
                // The outer listener sees every write result, success or failure, but none of the
                // data or timeout events.
                outerListener.onWriteResult(isSuccess)
                //发送成功后才执行
                if (!isSuccess) return@write
                //该界面或该次请求，对于该指令的超时任务
                //在回调方法中关闭这次的超时
                val waitDataJob = getDelayFun {
                    //清理缓存的方法
                    transformFactory.removeCommandCache(enumWriteTag, sendData)
                    //通用超时回调
                    timeoutListener.invoke()
                    // Runs after the cache is cleared and the caller's timeoutListener runs; both
                    // happen on the IO thread, so a timeoutListener that touches the UI must
                    // switch to the main thread itself.
                    commonListener.onTimeout()
                }
                // The timeout is created before the factory listener, which captures waitDataJob
                // so that a reply can cancel it.
                waitDataJob.start()
                //调用通用数据和状态回调
                transformFactory.updateCommandAlreadySent(
                    enumWriteTag,
                    sendData,
                    object : TpmsGunBleWriteTransformFactory.CommonFactoryWriteListener() {
                        // Any value cancels the timeout, but only a non-null one reaches
                        // commonListener; after a null value loading stays shown and no callback
                        // runs.
                        override fun onValue(data: Any?) {
                            super.onValue(data)
                            // 如果有接收到数据
                            LogUtil.d(this::class.java.javaClass.simpleName, "取消定时器")
                            //关闭自己的超时器
                            waitDataJob.cancel()
                            if (data != null) {
                                //调用自己的通用方法
                                commonListener.onDataBack(data)
                            }
                        }
                    }
                )

            }
        }
    }

    /**************************** 最对外的方法（可以传递成功回调） *******************************/

    /** 写固定数据，传一个十六进制字符串即可 */
    fun sendFixCommand(
        command: String,
        writeCallback: (Any) -> Unit,
    ) {
        // Any hex string sent here is filed under COMMAND_VERIFY, whatever command it holds.
        writeCommonFun(
            EnumWriteTag.COMMAND_VERIFY,
            ByteHexHelper.hexStringToBytes(command),
            writeCallback,
        )
    }

    /** 校验验证码 */
    fun sendVerifyVerificationCodeCommand(
        verificationCode: String,
        writeCallback: (Any) -> Unit
    ) {
        writeCommonFun(
            EnumWriteTag.COMMAND_VERIFY_VERIFICATION_CODE,
            ByteHexHelper.hexStringToBytes(
                TpmsGunBleCommandApi.getLowerComputerVerifyCommand(
                    verificationCode
                )
            ), writeCallback
        )
    }

    /** 请求连接下位机 */
    fun sendRequestConnectCommand(writeCallback: (Any) -> Unit) {
        writeCommonFun(
            EnumWriteTag.COMMAND_LOWER_COMPUTER_CONNECT,
            ByteHexHelper.hexStringToBytes(TpmsGunBleCommandApi.getLowerComputerConnectCommand()),
            writeCallback
        )
    }

    /**重置 */
    fun sendResetCommand(
        writeCallback: (Any) -> Unit
    ) {
        // The reset frame is a fixed literal here rather than one built by TpmsGunBleCommandApi.
        writeCommonFun(
            EnumWriteTag.COMMAND_RESET,
            ByteHexHelper.hexStringToBytes("55AAf0f800030224072A"),
            writeCallback,
        )
    }

    /** 切换升级模式 */
    fun sendSwitchBootModeCommand(
        writeCallback: (Any) -> Unit
    ) {
        writeCommonFun(
            EnumWriteTag.COMMAND_SWITCH_BOOT_MODE,
            ByteHexHelper.hexStringToBytes(TpmsGunBleCommandApi.getBootModeSwitchCommand()),
            writeCallback,
        )
    }

    /** 切换编程模式 */
    fun sendSwitchProgrammeModeCommend(
        tireCount: Int,
        writeCallback: (Any) -> Unit
    ) {
        // tireCount goes only into the frame builder; the tag and callback handling match the
        // other loading commands.
        writeCommonFun(
            EnumWriteTag.COMMAND_SWITCH_PROGRAMME_MODE,
            ByteHexHelper.hexStringToBytes(
                TpmsGunBleCommandApi.getSwitchProgrammeModeCommand(tireCount)
            ),
            writeCallback,
        )
    }

    /** 切换激活模式 */
    fun sendSwitchActivateModeCommend(
        id: Int,
        tireCount: Int,
        writeCallback: (Any) -> Unit
    ) {
        // id and tireCount are both passed to the frame builder, and the frame is sent with
        // loading shown.
        writeCommonFun(
            EnumWriteTag.COMMAND_SWITCH_ACTIVATE_MODE,
            ByteHexHelper.hexStringToBytes(
                TpmsGunBleCommandApi.getSwitchActivateModeCommand(id, tireCount)
            ),
            writeCallback,
        )
    }

    /** 编程 */
    fun sendProgrammeCommend(
        step: Int,
        data: String,
        receiverListener: (Any) -> Unit,
        failListener: () -> Unit,
    ) {
        // Programming steps show no loading and report silence through failListener instead.
        writeCommonFun(
            EnumWriteTag.COMMAND_PROGRAMME,
            ByteHexHelper.hexStringToBytes(
                TpmsGunBleCommandApi.getProgrammeCommand(
                    step,
                    data
                )
            ),
            receiverListener,
            false,
            failListener,
        )
    }

    /** 88编程 */
    fun sendProgrammeCommend88(
        step: Int,
        data: String,
        id: String,
        mode: String = "",
        receiverListener: (Any) -> Unit,
        failListener: () -> Unit,
    ) {
        // Shares the COMMAND_PROGRAMME tag with sendProgrammeCommend, shows no loading, and calls
        // failListener after 60 seconds without a reply.
        writeCommonFun(
            EnumWriteTag.COMMAND_PROGRAMME,
            ByteHexHelper.hexStringToBytes(
                TpmsGunBleCommandApi.getProgrammeCommand88(
                    step,
                    data,
                    id,
                    mode
                )
            ),
            receiverListener,
            false,
            failListener,
        )
    }

    /** 获取序列号 */
    fun sendGetSnCommand(
        writeCallback: (Any) -> Unit,
    ) {
        writeCommonFun(
            EnumWriteTag.COMMAND_GET_SN,
            ByteHexHelper.hexStringToBytes(TpmsGunBleCommandApi.getSn()),
            writeCallback,
        )
    }

    /** 获取固件版本 */
    fun getDeviceVersion(
        writeCallback: (Any) -> Unit,
    ) {
        writeCommonFun(
            EnumWriteTag.COMMAND_GET_VERSION,
            ByteHexHelper.hexStringToBytes(TpmsGunBleCommandApi.getDeviceVersion()),
            writeCallback,
        )
    }

    fun sendRandomCommand(
        writeCallback: (Any) -> Unit,
    ) {
        // Sends the fixed frame from dPUVerRandom under COMMAND_RANDOM.
        writeCommonFun(
            EnumWriteTag.COMMAND_RANDOM, dPUVerRandom(), writeCallback
        )
    }

    fun sendMD5VerifyCommand(
        data: String,
        writeCallback: (Any) -> Unit,
    ) {
        writeCommonFun(
            EnumWriteTag.COMMAND_SEND_MD5_VERIFY,
            ByteHexHelper.hexStringToBytes(TpmsGunBleCommandApi.getMD5VerifyCommand(data)),
            writeCallback,
        )
    }

    /** 选择胎压单位后发送的数据 */
    fun sendChooseUnit(type: String, unit: String, writeCallback: (Any) -> Unit) {
        writeCommonFun(
            EnumWriteTag.COMMAND_SEND_CHOOSE_UNIT,
            ByteHexHelper.hexStringToBytes(
                TpmsGunBleCommandApi.getChooseProgrammeUnitCommand(
                    type, unit
                )
            ),
            writeCallback,
        )
    }

    fun sendChooseTire(isActivate: Boolean, position: Int, receiverListener: (Any) -> Unit) {
        // isActivate chooses between the activate and programme tire frames, but both go out under
        // the same COMMAND_SEND_CHOOSE_TIRE tag.
        writeCommonFun(
            EnumWriteTag.COMMAND_SEND_CHOOSE_TIRE, ByteHexHelper.hexStringToBytes(
                if (isActivate)
                    TpmsGunBleCommandApi.getChooseActivateTireCommand(
                        position
                    )
                else
                    TpmsGunBleCommandApi.getChooseProgrammeTireCommand(
                        position
                    )
            ), receiverListener,
        )
    }

    /** 发送编程后激活 */
    fun sendActivateAfterProgramme(
        id: Int,
        position: Int,
        receiverListener: (Any) -> Unit,
        errorListener: () -> Unit,
    ) {
        // Shows no loading; errorListener runs on the IO thread if no reply arrives within
        // WAIT_TIMEOUT.
        writeCommonFun(
            EnumWriteTag.COMMAND_ACTIVATE_AFTER_PROGRAMME,
            ByteHexHelper.hexStringToBytes(
                TpmsGunBleCommandApi.getActivateAfterProgramme(
                    id,
                    position
                )
            ),
            receiverListener,
            false,
            errorListener,
        )
    }

    /** 发送固件更新数据长度指令 */
    fun sendFirmwareUpdateInfoCommand(data: String, writeCallback: (Any) -> Unit) {
        writeCommonFun(
            EnumWriteTag.COMMAND_SEND_FIRMWARE_UPDATE_INFO,
            ByteHexHelper.hexStringToBytes(
                TpmsGunBleCommandApi.getFirmwareUpdateDataLength(
                    data
                )
            ),
            writeCallback
        )
    }

    /** 发送固件更新数据指令 */
    fun sendFirmwareUpdateDataCommand(data: String, writeCallback: (Any) -> Unit) {
        // Shows no loading and passes no timeout listener, so a silent device only triggers the
        // common timeout, which still hides loading.
        writeCommonFun(
            EnumWriteTag.COMMAND_SEND_FIRMWARE_UPDATE_DATA,
            ByteHexHelper.hexStringToBytes(TpmsGunBleCommandApi.getFirmwareUpdateDataCommand(data)),
            writeCallback,
            false
        )
    }

    /** 获取升级模式 */
    fun sendGetBootModeCommand(
        writeCallback: (Any) -> Unit
    ) {
        writeCommonFun(
            EnumWriteTag.COMMAND_GET_BOOT_MODE,
            ByteHexHelper.hexStringToBytes(TpmsGunBleCommandApi.getBootModeCommand()),
            writeCallback,
        )
    }

    /*************************监听生命周期 开始**************************/

    fun registerListener(listener: WriteHelperCallback) {
        // Replaces any earlier outer listener; the guarded registration adds the BLE listener only
        // if it is not already active.
        outerListener = listener
        checkAndRegisterInstanceListener()
    }

    fun release() {
        // Clearing the flag lets the next write or registerListener register again; timeout jobs
        // already running in viewModelScope are not cancelled here.
        BleInstance.unRegisterListener(hashCode().toString())
        hasInitInstance = false
    }

    /*************************监听生命周期 结束**************************/



    abstract class WriteHelperCallback {
        /** 回调数据 */
        open fun onDataBack(data: Any) {
        }

        /** 开始写入数据 */
        open fun onStart() {
        }

        /** 对于需要返回值的命令，多久没返回超时 */
        open fun onTimeout() {
        }

        /**
         * Called once per write attempt, before any timeout is armed, with false when BleInstance
         * reports the write failed.
         */
        open fun onWriteResult(isSuccess: Boolean) {
        }
    }

    companion object {
        /**
         * 60,000 ms, or 60 seconds, measured from the write confirmation, not from the call.
         */
        private const val WAIT_TIMEOUT: Long = 60000L

        //发大包的话需要延迟
        private const val DATA_TOO_BIG_DELAY_TIME: Long = 500L
        /**
         * Delay before a frame no longer than BleCore.BLE_MTU, against 500 ms for a longer one.
         */
        private const val DATA_DELAY_TIME: Long = 100L
    }


}
