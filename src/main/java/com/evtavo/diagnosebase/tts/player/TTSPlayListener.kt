package com.evtavo.diagnosebase.tts.player

/** Events of a text-to-speech player (TTSPlayerFactory.getTTSPlayer). */
interface TTSPlayListener {
    fun onInitFinish()
    fun onInitError(errorCode: Int)
    fun onPlayBegin()
    fun onPlayEnd()
    fun onPlayCancel()
    fun onPlayError()
}
