/*
 * Contract for an MP3 player that plays a raw resource id or a web URL, optionally looping, with
 * pause, stop, resume, a loop flag and completion-listener registration.
 */
package com.evtavo.diagnosebase.tts.control

interface OnPlayWebMp3 {
    fun play(resId: Int)
    fun play(resId: Int, isLoop: Boolean)
    fun play(webUrl: String?)
    fun play(webUrl: String?, isLoop: Boolean)
    fun pauseMp3()
    fun stopPlayMp3()
    fun goOnPlayMp3()
    var isLooping: Boolean
    fun isPlaying(): Boolean
    fun removeMediaPlayCompleteListener(listener: OnMediaPlayCompleteListener?)
    fun hasMediaPlayCompleteListener(listener: OnMediaPlayCompleteListener?): Boolean
    fun addMediaPlayCompleteListener(listener: OnMediaPlayCompleteListener?)
}
