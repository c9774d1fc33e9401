// Stand-in for ZlwAudioRecorder's RecordManager (com.github.zhaolewei:ZlwAudioRecorder is served by no registry here):
// the shared recorder set up once with the application and the output format. The microphone is a device: a
// recording here is silence as long as the time between start() and stop(), written as a WAV file into the
// application's cache folder and handed to the result listener.
package com.zlw.main.recorderlib

import android.app.Application
import com.zlw.main.recorderlib.recorder.RecordConfig
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

class RecordManager private constructor() {
    var application: Application? = null
        private set
    var format = RecordConfig.RecordFormat.WAV
        private set
    private var resultListener: RecordResultListener? = null
    private var startTime = 0L

    fun init(application: Application, showLog: Boolean) {
        this.application = application
    }

    fun changeFormat(format: RecordConfig.RecordFormat) {
        this.format = format
    }

    fun setRecordResultListener(listener: RecordResultListener?) {
        resultListener = listener
    }

    /** A silent recording has no sound level to report. */
    fun setRecordSoundSizeListener(listener: RecordSoundSizeListener?) {
    }

    fun start() {
        startTime = System.currentTimeMillis()
    }

    fun stop() {
        if (startTime == 0L) return
        val rate = 8000
        val samples = ((System.currentTimeMillis() - startTime) * rate / 1000).toInt()
        startTime = 0L
        val dir = application?.cacheDir ?: return
        val file = File(dir, "record_${System.currentTimeMillis()}.wav")
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        header.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray())
        header.putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
        header.put("data".toByteArray()).putInt(samples * 2)
        file.outputStream().use { it.write(header.array()); it.write(ByteArray(samples * 2)) }
        resultListener?.onResult(file)
    }

    fun release() {
        startTime = 0L
    }

    companion object {
        private val instance = RecordManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
