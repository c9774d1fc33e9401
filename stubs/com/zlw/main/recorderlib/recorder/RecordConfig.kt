// Stand-in for ZlwAudioRecorder's RecordConfig (not served): the recording formats and their file extensions.
package com.zlw.main.recorderlib.recorder

class RecordConfig {
    enum class RecordFormat(val extension: String) { MP3(".mp3"), WAV(".wav"), PCM(".pcm") }
}
