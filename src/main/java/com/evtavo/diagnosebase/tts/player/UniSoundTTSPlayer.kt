/*
 * Adapts an offline ITTSControl speech engine to TTSPlayer and relays its callbacks to an optional
 * TTSPlayListener. Construction creates the control with APP_KEY, sets pitch, speed, volume and
 * the music stream, calls init, and then attaches the callback bridge. In that bridge, buffering
 * events are dropped, errors become onPlayError and cancellations become onPlayCancel. language
 * always reports Simplified Chinese without asking the engine. playWord skips empty text, stop
 * cancels the current speech, and closePlayer releases the engine.
 */
package com.evtavo.diagnosebase.tts.player

import android.content.Context
import android.media.AudioManager
import cn.gardario.tts.offline.TTSPlayerListener
import cn.gardario.tts.offline.basic.ITTSControl
import cn.gardario.tts.offline.basic.TTSFactory
import cn.gardario.tts.offline.common.USCError
import com.blankj.utilcode.util.StringUtils
import java.util.Locale

/**
 * Description: 云知声文字转语音
 */
class UniSoundTTSPlayer(val mContext: Context, val mListener: TTSPlayListener?) :
    TTSPlayer {
    /**
     * Assigned during construction, so every method can use it without a null check.
     */
    private lateinit var mTTSPlayer: ITTSControl

    companion object {
        const val APP_KEY = "YOUR_APP_KEY"
        const val SECRET = "YOUR_SECRET"
        const val TAG = "VoiceLog"
    }

    init {
        initPlayer()
    }

    /**
     * 初始化 ITTSControl 对象
     */
    private fun initPlayer() {
        mTTSPlayer = TTSFactory.createTTSControl(mContext, APP_KEY)
        mTTSPlayer.voicePitch = 1.1f //设置音调
        mTTSPlayer.voiceSpeed = 2.0f //设置语速
        mTTSPlayer.voiceVolume = 2.0f //设置音量

        // STREAM_MUSIC routes speech through the media volume rather than another audio stream.
        mTTSPlayer.setStreamType(AudioManager.STREAM_MUSIC)  //设置播发流类型，可用方法请参考 AudioManager.java

        mTTSPlayer.init() //初始化
        //设置监听
        mTTSPlayer.setTTSListener(object : TTSPlayerListener {
            override fun onInitFinish() {
                mListener?.onInitFinish()
            }

            override fun onBuffer() {
            }

            override fun onPlayBegin() {
                mListener?.onPlayBegin()
            }

            override fun onPlayEnd() {
                mListener?.onPlayEnd()
            }

            override fun onError(error: USCError?) {
                mListener?.onPlayError()
            }

            override fun onCancel() {
                mListener?.onPlayCancel()
            }
        })
    }

    /**
     * 关闭语音播报
     */
    override fun closePlayer() {
        // The control is never recreated, so the instance cannot play again after release.
        mTTSPlayer.release()
    }

    override val language: Locale?
        get() = Locale.SIMPLIFIED_CHINESE

    override fun playWord(word: String?) {
        // StringUtils.isEmpty only rejects null and "", so whitespace-only text is still passed to
        // the engine.
        if (!StringUtils.isEmpty(word)) {
            mTTSPlayer.play(word)
        }
    }

    /**
     * 停止播报
     */
    override fun stop() {
        // A cancellation reaches the listener as onPlayCancel through the bridge set up in
        // initPlayer.
        mTTSPlayer.cancel()
    }
}
