/*
 * Holds the LiveData a video call screen observes: the token bean, integer codes for call, online
 * and action state, and two tip texts.
 */
package com.evtavo.thinkim.model.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evtavo.thinkim.bean.AgoraTokenBean
import kotlinx.coroutines.launch

class VideoChatVideoModel : ViewModel() {

    //通话状态机
    val agoraToken = MutableLiveData<AgoraTokenBean>()
    /**
     * These three fields carry plain Int codes, and no constants for their values are defined in
     * this class.
     */
    val callState = MutableLiveData<Int>()
    val onlineState = MutableLiveData<Int>()
    val callAction = MutableLiveData<Int>()
    val tips = MutableLiveData<String>()
    val netTips = MutableLiveData<String>()

    fun getAgoraToken(uid: String, channel: String) {
        viewModelScope.launch {

        }
    }

    companion object {
        const val NET_TAG_AGORA_TOKEN = 1
    }


}
