/*
 * Turns raw BLE bytes from the shared BleInstance into typed activation events for one listener. A
 * TpmsGunBleReadTransformFactory decodes the bytes one frame at a time on a single IO lane. Its
 * onValue callback moves to Main and switches on EnumReadTag. An activation-start frame arms a
 * 60-second timer that hides the view model's loading indicator. Activation data or a cancel frame
 * stops that timer and hides loading at once. registerListener must be called to receive events,
 * and release detaches from BleInstance.
 */
package com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.api.read

import androidx.lifecycle.viewModelScope
import cn.com.heaton.blelibrary.ble.model.BleDevice
import com.zenmeno.tpms.entity.ActivateResult
import com.zenmeno.tpms.future.utils.bluetooth.BleInstance
import com.evtavo.baseres.base.mvvm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class TpmsGunBleReadApi(private val viewModel: BaseViewModel) {
    /**
     * Stops a second BleInstance listener from being registered. release resets it.
     */
    private var hasInitInstance = false

    /** The read buffer of [readFactory] is shared: frames are put together on one lane, in order. */
    private val readDispatcher = Dispatchers.IO.limitedParallelism(1)

    /** Timeout timer of the current activation. Read and written on Main only. */
    private var activateTimeoutJob: Job? = null
    /**
     * Each call replaces the listener that receives events. The BleInstance callback, however, is
     * registered only on the first call, until release runs.
     */
    fun registerListener(listener: TpmsReadApiListener) {
        outerListener = listener
        checkAndRegisterInstanceListener()
    }

    /**
     * The registration key is this object's hash code as a string. release unregisters with the
     * same key, so both must keep using hashCode().
     */
    private fun checkAndRegisterInstanceListener() {
        if (hasInitInstance) return
        BleInstance.registerListener(
            hashCode().toString(),
            object : BleInstance.CallbackListenerOuter {
                override fun onConnect(isConnected: Boolean) {
                    super.onConnect(isConnected)
                }

                override fun onConnected(device: BleDevice?) {
                    super.onConnected(device)
                }

                override fun onData(data: ByteArray?) {
                    super.onData(data)
                    // Null payloads are dropped. Decoding runs on IO, one frame at a time in
                    // arrival order, and every callback switches to Main.
                    if (data != null) {
                        viewModel.viewModelScope.launch(readDispatcher) {
                            // The factory is built lazily on the first non-null frame. It reports
                            // decoded values through the listener passed in with each frame.
                            readFactory.updateDataReceived(data, object :
                                TpmsGunBleReadTransformFactory.CommonFactoryReadListener {
                                override fun onEnd() {
                                    viewModel.viewModelScope.launch(Dispatchers.Main)
                                    {

                                    }
                                }

                                override fun onStart() {
                                    viewModel.viewModelScope.launch(Dispatchers.Main)
                                    {

                                    }
                                }

                                override fun onValue(tag: EnumReadTag, data: Any?) {
                                    viewModel.viewModelScope.launch(Dispatchers.Main)
                                    {
                                        when (tag) {
                                            EnumReadTag.READ_START_ACTIVATE -> {
                                                // A 60 s timer is made when activation starts. It
                                                // hides loading unless it is cancelled first.
                                                activateTimeoutJob?.cancel()
                                                // The old timer is cancelled first, so repeated
                                                // start frames restart the 60 s window rather than
                                                // stacking. For example, a second start frame at 40
                                                // s moves the hide to 100 s.
                                                activateTimeoutJob = getDelayFun {
                                                    viewModel.hideLoading.invoke()
                                                }
                                                outerListener.onActivateStart()
                                            }
                                            EnumReadTag.READ_START_ACTIVATE_DATA -> {
                                                // data must be an ActivateResult here. Any other
                                                // value, null included, makes the cast throw inside
                                                // this coroutine.
                                                activateTimeoutJob?.cancel()
                                                viewModel.hideLoading.invoke()
                                                outerListener.onActivateData(data as ActivateResult)
                                            }
                                            EnumReadTag.READ_CHOOSE_TIRE -> {
                                                // A tire-choice frame carries either an
                                                // ActivateResult, passed on as activation data, or
                                                // an Int tire position. Any other value, null
                                                // included, is ignored, and loading and the timer
                                                // are left untouched.
                                                if (data is ActivateResult) {
                                                    outerListener.onActivateData(data)
                                                }
                                                if (data is Int) {
                                                    outerListener.onSwitchTire(data)
                                                }
                                            }
                                            EnumReadTag.READ_ACTIVATE_CANCEL -> {
                                                activateTimeoutJob?.cancel()
                                                viewModel.hideLoading.invoke()
                                                // As with activation data, the cast needs a non-null
                                                // Int position or it throws.
                                                outerListener.onActivateCancel(data as Int)
                                            }
                                        }
                                    }
                                }
                            })
                        }
                    }
                }

                override fun onDisconnected() {
                    super.onDisconnected()
                }

                override fun onScan(isScan: Boolean) {
                    super.onScan(isScan)
                }

                override fun onScanCallBack(device: BleDevice?) {
                    super.onScanCallBack(device)
                }

            })
        hasInitInstance = true
    }

    /**
     * Starts as a listener whose methods all do nothing, so frames decoded before registerListener
     * are dropped without error.
     */
    private var outerListener: TpmsReadApiListener = object : TpmsReadApiListener() {

    }

    private val readFactory: TpmsGunBleReadTransformFactory by lazy {
        TpmsGunBleReadTransformFactory()
    }


    companion object {
        /**
         * 60 000 ms, the time getDelayFun waits before running its callback.
         */
        private const val WAIT_TIMEOUT_LONG = 1000 * 60L
        private const val WAIT_TIMEOUT_SHORT = 1000 * 5L
    }

    /**
     * Cancelling the returned job during the delay stops it before call runs. ensureActive checks
     * again once the delay ends, so a cancel that lands just as the delay finishes also skips
     * call. The callback runs on an IO thread, not on Main.
     */
    private fun getDelayFun(call: () -> Unit): Job {
        return viewModel.viewModelScope.launch(Dispatchers.IO) {
            delay(WAIT_TIMEOUT_LONG)
            ensureActive()
            call.invoke()
        }
    }

    /**
     * The BleInstance listener is removed, so a later registerListener registers it again.
     */
    fun release() {
        BleInstance.unRegisterListener(hashCode().toString())
        hasInitInstance = false
    }

    /**
     * Each callback has an empty default, so a subclass overrides only the events it needs. All
     * calls arrive on Main.
     */
    abstract class TpmsReadApiListener {

        /**
         * 开始激活(读卡器可以认为是配对成功)
         */
        open fun onActivateStart() {

        }

        /**
         * 读取到激活结果
         */
        open fun onActivateData(activateResult: ActivateResult?) {

        }

        /**
         * 读取到切换轮位
         */
        open fun onSwitchTire(position: Int) {

        }

        /**
         * 读取到激活取消
         */
        open fun onActivateCancel(position: Int) {

        }
    }
}
