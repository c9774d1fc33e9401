// Stand-in for ZlwAudioRecorder's RecordSoundSizeListener (not served): the loudness while recording.
package com.zlw.main.recorderlib.recorder.listener

fun interface RecordSoundSizeListener {
    fun onSoundSize(soundSize: Int)
}
