/*
 * Connects the tire pressure gun's BLE read and write helpers to LiveData the activation screen
 * can observe. Device events reach a listener that is registered at construction: an activation
 * start sets activateStart to true and shows loading, and an activation result is posted and hides
 * loading. A cancel or a tire switch sets activateStart to false and posts the tire position.
 * sendSelectTire writes the chosen position to the device, and onCleared releases both helpers.
 */
package com.zenmeno.tpms.future.mvvm.programme.child

import androidx.lifecycle.MutableLiveData
import com.zenmeno.tpms.entity.ActivateResult
import com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.api.read.TpmsGunBleReadApi
import com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.api.write.TpmsGunBleWriteApi
import com.evtavo.baseres.base.mvvm.BaseViewModel

/**
 * 激活页面的ViewModel，负责与胎压枪的蓝牙通讯
 */
class ActivateViewModel : BaseViewModel() {
    /**
     * 激活结果
     */
    var activateResult = MutableLiveData<ActivateResult>()

    /**
     * 接受到选中的轮胎位置
     */
    var selectedTirePositionFromDevice = MutableLiveData<Int>()

    /**
     * 取消激活
     */
    var cancelActivateResult = MutableLiveData<Int>()

    /**
     * 激活开始
     */
    var activateStart = MutableLiveData<Boolean>()


    /**
     * 写入通讯工具类
     */
    private val bleWriteHelper by lazy { TpmsGunBleWriteApi(this) }

    /**
     * 读取通讯工具类
     */
    private val bleReadHelper by lazy { TpmsGunBleReadApi(this) }

    /**
     * Registering the listener here creates the lazy read helper as soon as the ViewModel is
     * built. The write helper is created on its first use.
     */
    init {
        bleReadHelper.registerListener(object :TpmsGunBleReadApi.TpmsReadApiListener(){
            override fun onActivateCancel(position: Int) {
                super.onActivateCancel(position)
                // postValue may be called from any thread and sets the value later on the main
                // thread; when several posts arrive before delivery, only the last value is seen.
                activateStart.postValue(false)
                cancelActivateResult.postValue(position)
            }

            override fun onActivateData(activateResult: ActivateResult?) {
                super.onActivateData(activateResult)
                // A null result is posted as it is, so observers must handle null.
                this@ActivateViewModel.activateResult.postValue(activateResult)
                hideLoading.invoke()
            }

            override fun onActivateStart() {
                super.onActivateStart()
                activateStart.postValue(true)
                showLoading.invoke("")
            }

            override fun onSwitchTire(position: Int) {
                super.onSwitchTire(position)
                activateStart.postValue(false)
                selectedTirePositionFromDevice.postValue(position)
            }
        })
    }

    /**
     * If sendSelectTire was never called, reading bleWriteHelper here creates it only so that it
     * can be released.
     */
    override fun onCleared() {
        super.onCleared()
        bleWriteHelper.release()
        bleReadHelper.release()
    }

    /**
     * 发送选中的位置
     */
    fun sendSelectTire(position: Int){
        // The first argument is fixed to true and the callback is empty, so nothing here reacts to
        // the write finishing.
        bleWriteHelper.sendChooseTire(true, position) {}
    }


}
