// Stand-in for ZlwAudioRecorder's RecordManager (com.github.zhaolewei:ZlwAudioRecorder is served by no registry here):
// the shared recorder set up once with the application and the output format.
package com.zlw.main.recorderlib

import android.app.Application
import com.zlw.main.recorderlib.recorder.RecordConfig

class RecordManager private constructor() {
    var application: Application? = null
        private set
    var format = RecordConfig.RecordFormat.WAV
        private set

    fun init(application: Application, showLog: Boolean) {
        this.application = application
    }

    fun changeFormat(format: RecordConfig.RecordFormat) {
        this.format = format
    }

    companion object {
        private val instance = RecordManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
