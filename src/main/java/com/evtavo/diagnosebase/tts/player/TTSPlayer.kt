package com.evtavo.diagnosebase.tts.player

import java.util.Locale

/**
 * @Description: 语音播放器
 */
interface TTSPlayer {
    /**
     * 关闭播放器
     */
    fun closePlayer()

    /**
     * 获得播报语言
     */
    val language: Locale?

    /**
     * 播放文本
     */
    fun playWord(word: String?)

    /**
     * 停止播报
     */
    fun stop()
}
