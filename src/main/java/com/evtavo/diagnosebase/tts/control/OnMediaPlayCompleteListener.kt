package com.evtavo.diagnosebase.tts.control

/** Told when a media (MP3) playback has finished. */
interface OnMediaPlayCompleteListener {
    fun onComplete()
}
