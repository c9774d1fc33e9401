/*
 * Holds app-wide signals as UnPeekLiveData fields; BaseFragment gets this ViewModel from
 * BaseApplicationForTpms's application-level provider and reacts to networkState.
 */
package com.evtavo.baseres.base.mvvm

import com.kunminx.architecture.ui.callback.UnPeekLiveData

class SharedViewModel : BaseViewModel() {
    val loginResult = UnPeekLiveData<Boolean>()    //登录结果
    val userUpdateResult = UnPeekLiveData<Boolean>()//用户信息更新结果
    val networkState = UnPeekLiveData<Boolean>()//网络状态
    val sendGetSnResult = UnPeekLiveData<String>()//获取设备sn回调
    val sendUsbDisconnect = UnPeekLiveData<Boolean>()
    val goBackground = UnPeekLiveData<Boolean>()
    val updateMessage = UnPeekLiveData<Boolean>()//消息更新
    val updateOrder = UnPeekLiveData<Boolean>()//更新订单
}
