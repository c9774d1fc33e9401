/*
 * Holds the Bluetooth side of the programme screen: it mirrors link state into isDisconnected and
 * forwards mode and unit commands to a write helper. The listener is registered in init and
 * removed in onCleared under the same hashCode key, so those keys must match.
 */
package com.zenmeno.tpms.future.mvvm.programme.main

import androidx.lifecycle.MutableLiveData
import cn.com.heaton.blelibrary.ble.model.BleDevice
import com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.api.TpmsGunBleCommandApi
import com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.api.write.TpmsGunBleWriteApi
import com.zenmeno.tpms.future.utils.bluetooth.BleInstance
import com.zenmeno.tpms.util.ByteHexHelper
import com.zenmeno.tpms.util.TpmsUtil
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.log.LogUtil

/**
 * @Describe: ProgrammeMainViewModel
 *
 */
class ProgrammeMainViewModel :BaseViewModel(){

    /**
     * Created on first use; onCleared touches it, so it is built then even if no command was ever
     * sent.
     */
    private val writeApi: TpmsGunBleWriteApi by lazy { TpmsGunBleWriteApi(this) }

    /**
     * 定义蓝牙连接状态
     */
    val isDisconnected = MutableLiveData(false)


    /**
     * Sends the exit command and ignores its result, then releases the writer and drops the
     * listener.
     */
    override fun onCleared() {
        super.onCleared()
        //清理状态标记，退出programme 模式
        BleInstance.write(ByteHexHelper.hexStringToBytes(TpmsGunBleCommandApi.getExitModelCommand())) { _: Boolean ->
            //退出回调
        }
        writeApi.release()
        //取消蓝牙状态监听
        BleInstance.unRegisterListener(hashCode().toString())
    }

    init {
        //蓝牙状态断开监听
        BleInstance.registerListener(hashCode().toString(), object : BleInstance.CallbackListenerOuter {
            // postValue lets these callbacks update the value from any thread.
            override fun onConnected(device: BleDevice) {
                super.onConnected(device)
                //设置蓝牙状态 未断开
                isDisconnected.postValue(false)
            }

            override fun onDisconnected() {
                super.onDisconnected()
                //设置蓝牙连接 断开状态
                isDisconnected.postValue(true)
            }
        })

    }

    /**
     * 激活模式切换
     */
    fun sendActivateModeCommand(id: Int,tireCount:Int) {
        (TpmsUtil.instance.getActivateMap()[id])?.let {
            // Sends only when the activate map has an entry for id; the entry itself is not passed
            // on, and an unknown id only logs an error.
            writeApi.sendSwitchActivateModeCommend(id, tireCount) {}
        }?:let {
            LogUtil.e(TAG,"寻找激活文件异常，id为 ： $id")
        }
    }

    /**
     * 切换到编程模式
     */
    fun sendProgrammeModeCommand(tireCount: Int) {
        writeApi.sendSwitchProgrammeModeCommend(tireCount) {}
    }

    fun sendSelectUnit(type:String,unit: String) {
        writeApi.sendChooseUnit(type,unit) {}
    }
}
