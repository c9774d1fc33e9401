/*
 * Callback that receives a word and an integer play state.
 */
package com.evtavo.diagnosebase.tts.control

interface VoicePlayListener {
    fun playState(word: String?, state: Int)
}
