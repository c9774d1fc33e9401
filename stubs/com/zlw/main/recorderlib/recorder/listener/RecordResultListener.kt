// Stand-in for ZlwAudioRecorder's RecordResultListener (not served): the finished recording's file.
package com.zlw.main.recorderlib.recorder.listener

import java.io.File

fun interface RecordResultListener {
    fun onResult(result: File)
}
