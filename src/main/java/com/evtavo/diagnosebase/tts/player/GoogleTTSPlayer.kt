/*
 * Wraps Android's TextToSpeech behind TTSPlayer and forwards engine events to an optional
 * TTSPlayListener. Construction starts the engine asynchronously. The init callback then sets the
 * language and a 0.8 speech rate and reports onInitFinish. If the engine starts but the language
 * data is missing or unsupported, it reports onInitError(1); if the engine fails to start, it
 * reports onInitError(0). An utterance progress listener maps start, done and error to the
 * listener's play callbacks. playWord queues text, stop clears it, and closePlayer shuts the
 * engine down for good.
 */
package com.evtavo.diagnosebase.tts.player

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import com.blankj.utilcode.util.StringUtils
import java.util.Locale

/**
 * Description: 谷歌文字转语音
 */
class GoogleTTSPlayer(
    val mContext: Context,
    private var mListener: TTSPlayListener?,
    private var mLocale: Locale?,
) :
    TTSPlayer {
    private var mTextToSpeech: TextToSpeech? = null
    /**
     * Passing this engine package to TextToSpeech asks for that specific engine rather than the
     * system default.
     */
    private val TTS_NAME = "com.google.android.tts"

    init {
        mLocale = Locale.US
        initPlayer()
    }

    /**
     * 初始化 TextToSpeech 对象
     */
    private fun initPlayer() {
        mTextToSpeech = TextToSpeech(mContext, {
            if (it == TextToSpeech.SUCCESS) {
                val result = mTextToSpeech!!.setLanguage(mLocale)
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    mListener?.onInitError(1)
                } else {
                    // Rates below 1.0 slow speech relative to the engine's normal speed.
                    mTextToSpeech!!.setSpeechRate(0.8f)
                    mListener?.onInitFinish()
                }
            } else {
                mListener?.onInitError(0)
            }
        }, TTS_NAME)
        mTextToSpeech!!.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String) {
                mListener?.onPlayBegin()
            }

            override fun onDone(utteranceId: String) {
                mListener?.onPlayEnd()
            }

            override fun onError(utteranceId: String) {
                mListener?.onPlayError()
            }
        })
    }

    /**
     * 关闭语音播报
     */
    override fun closePlayer() {
        mTextToSpeech?.stop()
        mTextToSpeech?.shutdown()
    }

    /**
     * Reads the locale of the engine's current voice, so this is null while no voice is available
     * or after construction fails.
     */
    override val language: Locale?
        get() = mTextToSpeech?.voice?.locale

    /**
     * 播放语音文字
     */
    override fun playWord(word: String?) {
        if (mTextToSpeech == null || StringUtils.isEmpty(word)) {
            return
        }
        // QUEUE_ADD appends behind pending utterances, and the text doubles as the utterance id,
        // so repeated texts share one id.
        mTextToSpeech?.speak(word, TextToSpeech.QUEUE_ADD, null, word)
    }

    /**
     * 停止播报
     */
    override fun stop() {
        mTextToSpeech?.stop()
    }
}
