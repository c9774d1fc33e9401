/*
 * Turns IM client callbacks into app-wide signals, events and notifications. Login conflicts and
 * conversation or message changes post empty strings on named LiveEventBus channels, so only the
 * post itself matters. In-app push JSON is parsed with Gson and routed by type and scene to one of
 * three event classes. A received chat message goes to the chat channel while the app is in the
 * foreground and to the system notifier otherwise. The connection callbacks do nothing.
 */
package com.evtavo.thinkim.im

import com.blankj.utilcode.util.AppUtils
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.belrelix.welderen.basic.event.AppInMyMessageEvent
import com.belrelix.welderen.basic.event.AppMessageEvent
import com.belrelix.welderen.basic.event.MissionAccomplishedEvent
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evtavo.baisc.entity.InAppMessageBean
import com.evtavo.baselib.utils.MLog
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.core.im.chat.ThinkRawMessage
import com.evtavo.thinkim.core.im.listener.ThinkMessageListener
import okhttp3.Response
import okhttp3.WebSocket

class ChatListener : ThinkMessageListener {

    override fun onTryLoginSuccess() {
    }

    override fun onLoginConflict() {
        LiveEventBus.get("account_change", String::class.java).post("")
    }

    override fun onConversationUpdate() {
        XLog.e("onConversation")
        LiveEventBus.get("message_received", String::class.java).post("")
    }

    override fun onImAppNotify(json: String) {
        MLog.e("qdd", "${json}推送消息")
        val msg =  Gson().fromJson(json, InAppMessageBean::class.java)
        //任务类消息
        if (msg.type == "1"){
            // Task messages with scene "1" or "2" count as mission completion, and any other scene
            // goes to AppMessageEvent. A type other than "1" or "2" posts nothing.
            if (msg.scene=="1"||msg.scene=="2"){
                MissionAccomplishedEvent(msg).post()
            }else{
                AppMessageEvent(msg).post()
            }
        }//我的消息
        else if (msg.type == "2"){
            AppInMyMessageEvent(msg).post()
        }
    }

    override fun onMessageReceived(message: ThinkRawMessage) {
        // The generic signal is posted for every message before the foreground check, so observers
        // refresh in both cases.
        LiveEventBus.get("message_received", String::class.java).post("")
        if (AppUtils.isAppForeground()) {
            LiveEventBus.get("message_received_chat", ThinkRawMessage::class.java).post(message)
        } else {
            ThinkClient.getInstance().notifier.notify(message)
        }
        // Vibration and tone run after either branch, whether or not the app is in the foreground.
        ThinkClient.getInstance().notifier.vibrateAndPlayTone(null)
    }

    override fun onCmdReceived(message: ThinkRawMessage) {
        NetRequestHelper.logWithTag("onCmdReceived ", message.type, "qidd")
    }

    override fun onConnected(webSocket: WebSocket, response: Response) {}
    override fun onClosing(code: Int, reason: String) {}
    override fun onError(t: Throwable, response: Response?) {}
    override fun onDisconnected(code: Int, reason: String) {}
}
