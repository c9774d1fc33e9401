/*
 * Client side of a bound voice service. Each request is wrapped in a TTSParameter, serialized into
 * a Message Bundle and sent to VoiceService through a Messenger. Until the service connects, or
 * when a send hits DeadObjectException, messages wait in delayedMessageList; they are flushed
 * right after the init message on connection. bindVoiceServer must run before anything is
 * delivered. On disconnect the manager unbinds and stops the service, then posts a rebind.
 */
package com.evtavo.diagnosebase.tts.control

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.DeadObjectException
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.evtavo.diagnosebase.tts.constant.CLIENT_VOICE_ACTION_HANDLE
import com.evtavo.diagnosebase.tts.constant.CLIENT_VOICE_INIT_MESSAGE
import com.evtavo.diagnosebase.tts.constant.LEAVE_DEFAULT
import com.evtavo.diagnosebase.tts.constant.RECEIVER_FILTER_CLEAR_TTS_BY_LEAVE
import com.evtavo.diagnosebase.tts.constant.RECEIVER_FILTER_TTS_PLAY
import com.evtavo.diagnosebase.tts.constant.RECEIVER_FILTER_TTS_PLAY_STOP
import com.evtavo.diagnosebase.tts.constant.RECEIVER_FILTER_TTS_TOPLAY_MEDIA
import com.evtavo.diagnosebase.tts.constant.SERVICE_VOICE_ACTION_HANDLE
import com.evtavo.diagnosebase.tts.constant.SERVICE_VOICE_ERROR_LANG_NOT_SUPPORTED
import com.evtavo.diagnosebase.tts.constant.SERVICE_VOICE_ERROR_SPEECH_SYNTHESIS_ERROR
import com.evtavo.diagnosebase.tts.constant.TTSParameter
import com.evtavo.diagnosebase.tts.constant.VOICE_MESSAGE_TTS_PARAMETER_KEY
import com.evtavo.diagnosebase.tts.player.VoiceService
import com.evtavo.tt.diagnosebases.R
import java.util.ArrayList

/**
 * Description：语音管理类
 */
@SuppressLint("StaticFieldLeak")
object VoiceManager {

    private const val TAG = "VoiceManager"

    /**
     * Null before onServiceConnected and after a disconnect; sendServerMessage queues whenever it
     * is null.
     */
    private var mVoiceServiceMessenger: Messenger? = null

    /**
     * Handler() uses the Looper of the thread that first initializes this object; the rebind runs
     * there.
     */
    internal val mHandler = Handler()

    /**
     * Messages waiting for a live connection, guarded by their own monitor and flushed in
     * insertion order.
     */
    private val delayedMessageList: MutableList<Message> = ArrayList()

    private val mVoiceServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            // The init message carries replyTo so the service can answer on mClientMessenger, and
            // it goes out before the queued requests.
            mVoiceServiceMessenger = Messenger(iBinder)
            //第一次绑定时,初始化语音服务
            val msg = Message.obtain(null, CLIENT_VOICE_INIT_MESSAGE)
            msg.replyTo = mClientMessenger
            sendServerMessage(msg)
            //发送延时消息队列
            synchronized(VoiceManager) {
                // The VoiceManager monitor is taken before the list, the same order the
                // @Synchronized sendServerMessage uses.
                synchronized(delayedMessageList) {
                    if (!delayedMessageList.isEmpty()) {
                        for (delayedMessage in delayedMessageList) {
                            sendServerMessage(delayedMessage)
                        }
                    }
                    delayedMessageList.clear()
                }
            }
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            // Clearing the messenger first sends any request made before the rebind into the
            // queue.
            mVoiceServiceMessenger = null
            //解绑 service
            VoiceManager.unbindVoiceServer()
            //重绑 service
            mHandler.post(Runnable { VoiceManager.bindVoiceServer() })
        }
    }

    internal val mClientMessenger: Messenger = Messenger(object : Handler() {
        @SuppressLint("HandlerLeak")
        override fun handleMessage(msg: Message) {
            // Action and synthesis-error replies are received but ignored.
            when (msg.what) {
                SERVICE_VOICE_ACTION_HANDLE -> {
                }
                SERVICE_VOICE_ERROR_SPEECH_SYNTHESIS_ERROR  -> {

                }
                SERVICE_VOICE_ERROR_LANG_NOT_SUPPORTED      -> {
                    ToastUtils.showShort(R.string.diag_init_voice_service_failure)
                }
                else                                        -> {
                }
            }
        }
    })

    //------------------------------------------------------------------------------------------------------------
    //----------------------------------------------绑定|解绑 TTS service-----------------------------------------  |
    //------------------------------------------------------------------------------------------------------------

    /**
     * 播报内容
     * ttsObj 播报内容相关
     */
    private fun startTTS(ttsObj: TTSParameter) {
        // Every request uses this one code; what kind of request it is lives only in the
        // TTSParameter action string.
        val msg = Message.obtain(null, CLIENT_VOICE_ACTION_HANDLE)
        val bundle = Bundle()
        bundle.putSerializable(VOICE_MESSAGE_TTS_PARAMETER_KEY, ttsObj)
        msg.data = bundle
        sendServerMessage(msg)
    }

    /**
     * 绑定与TTS service
     */
    fun bindVoiceServer() {
        // BIND_AUTO_CREATE creates VoiceService if needed; false means the bind was refused, and
        // the user sees a toast.
        val serviceIntent = Intent(Utils.getApp(), VoiceService::class.java)
        val result = Utils.getApp().bindService(serviceIntent, mVoiceServiceConnection, Context.BIND_AUTO_CREATE)
        if (result) {
            //绑定成功
            LogUtils.e("bind Voice Server success")
        } else {
            LogUtils.e("bind Voice Server fail")
            ToastUtils.showShort(R.string.diag_init_voice_service_failure)
        }
    }

    /**
     * 清除某级别中的提示
     */
    fun clearTTSByLeave(leave: Int) {
        // The level becomes the priority, with fixed text "clear" and media id -1.
        startTTS(TTSParameter(RECEIVER_FILTER_CLEAR_TTS_BY_LEAVE, "clear", leave, -1))
    }

    fun getCustStringByResourcesid(resID: Int): String {
        // Any lookup failure, such as an unknown id, returns an empty string, which speak then
        // skips.
        return try {
            Utils.getApp().resources.getString(resID)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 播放媒体提示
     */
    fun playMedia(rawId: Int, isloop: Int) {
        // isloop goes into playStatus; the text is null and the priority is LEAVE_DEFAULT.
        startTTS(
            TTSParameter(
                RECEIVER_FILTER_TTS_TOPLAY_MEDIA,
                null,
                LEAVE_DEFAULT,
                rawId,
                isloop
            )
        )
    }

    //------------------------------------------------------------------------------------------------------------
    //---------------------------------------------数据定向TTS service---------------------------------------------  |
    //------------------------------------------------------------------------------------------------------------

    @Synchronized
    fun sendServerMessage(msg: Message) {
        // With no messenger, or a dead remote process, the message is queued; contains() keeps the
        // same Message object from being queued twice. Other exceptions are printed and that
        // message is not queued.
        if (mVoiceServiceMessenger != null) {
            try {
                mVoiceServiceMessenger?.send(msg)
            } catch (e: DeadObjectException) {
                synchronized(delayedMessageList) {
                    if (!delayedMessageList.contains(msg)) {
                        delayedMessageList.add(msg)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            synchronized(delayedMessageList) {
                if (!delayedMessageList.contains(msg)) {
                    delayedMessageList.add(msg)
                }
            }
        }
    }

    /**
     * 启动语音播报
     *
     * @param word text to speak
     */
    fun speak(word: String?) {
        speak(word, LEAVE_DEFAULT)
    }

    private fun speak(word: String?, leave: Int = LEAVE_DEFAULT) {
        // StringUtils.isEmpty treats null and zero-length text alike, so nothing is sent for
        // either; whitespace-only text is still sent.
        if (!StringUtils.isEmpty(word)) {
            startTTS(
                TTSParameter(
                    RECEIVER_FILTER_TTS_PLAY,
                    word,
                    leave,
                    -1
                )
            )
        }
    }

    fun stopTTS() {
        // The priority is fixed at 1 here, unlike the level argument of clearTTSByLeave.
        startTTS(
            TTSParameter(
                RECEIVER_FILTER_TTS_PLAY_STOP,
                "clear",
                1,
                -1
            )
        )
    }

    /**
     * 解绑TTS service
     */
    fun unbindVoiceServer() {
        try {
            // unbindService throws when not bound, and the catch absorbs that. Stopping the
            // service as well means the next bind creates it again.
            Utils.getApp().unbindService(mVoiceServiceConnection)
            Utils.getApp().stopService(Intent(Utils.getApp(), VoiceService::class.java))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun speak(wordId: Int) {
        // Ids of zero or less are ignored.
        if (wordId > 0) {
            speak(getCustStringByResourcesid(wordId), LEAVE_DEFAULT)
        }
    }
}
