/*
 * Records voice through the shared RecordManager instance while a background thread turns its
 * sound-size reports into level messages posted to the supplied Handler. startRecording installs
 * the result listener, sets the flags and starts the polling thread, which starts the recorder
 * itself. stopRecoding or discardRecording end the session. When RecordManager delivers a file,
 * handleRecordedFileInternal stores it and notifies the callback unless the session was discarded.
 * isRecording and isDiscard are volatile because the polling thread and the listener read them
 * while the caller's thread writes them.
 */
package com.evtavo.thinkim.ui.helper

import android.content.Context
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import com.elvishew.xlog.XLog
import com.evtavo.thinkim.ui.widget.ThinkVoiceRecorderView.ThinkVoiceRecorderCallback
import com.zlw.main.recorderlib.RecordManager
import java.io.File
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlin.math.ln

class ThinkVoiceRecorder1(private val handler: Handler) {

    private var recorder: RecordManager? = null

    var voiceFilePath: String? = null
        private set
    var voiceFileName: String? = null
        private set

    @Volatile
    var isRecording = false
        private set

    private var startTime = 0L
    private var file: File? = null
    @Volatile
    private var isDiscard = false

    ///////////////////////////////////////////////////////////////////////////
    // external interface
    ///////////////////////////////////////////////////////////////////////////

    fun startRecording(context: Context, voiceRecorderCall: ThinkVoiceRecorderCallback?) {
        recorder = RecordManager.getInstance()

        // 初始化
        recorder!!.setRecordResultListener { file -> handleRecordedFileInternal(this, voiceRecorderCall, file) }


        // 开始录音
        isRecording = true
        isDiscard = false
        Thread { runRecordLoopInternal(this) }.start()
        // startTime is the base for length, the seconds stopRecoding returns and arg1 of every
        // level message.
        startTime = System.currentTimeMillis()
    }

    /**
     * Returns whole elapsed seconds, or -1 when there is no recorder or the last stored file is
     * missing or empty; an empty file is also deleted.
     */
    fun stopRecoding(): Int {
        if (recorder == null){
            return -1
        }
        isRecording = false
        // Cleared so that a result delivered for this stop still reaches the callback.
        isDiscard = false
        recorder!!.stop()
        if (file == null || !file!!.exists() || !file!!.isFile) {
            return -1
        }
        if (file!!.length() == 0L) {
            file!!.delete()
            return -1
        }
        // Integer division truncates, e.g. 3,450 ms elapsed gives 3.
        val seconds =  ((System.currentTimeMillis() - startTime).toInt() / 1000)
        XLog.d("voice", "voice recording finished. seconds:" + seconds + " file length:" + file!!.length());
        return  seconds
    }


    fun discardRecording() {
        if (recorder == null){
            return
        }
        try {
            isDiscard = true // 取消录音
            // isDiscard is set before stopping so that handleRecordedFileInternal, if it runs for
            // this stop, skips the completion callback.
            recorder!!.stop()
            if (file != null && file!!.exists() && !file!!.isDirectory()) {
                file!!.delete()
            }
        } catch (e: RuntimeException) {
        }
        // Clearing the flag ends the polling loop within one 200 ms sleep.
        isRecording = false;
    }

    /**
     * Seconds since startTime, truncated; handleRecordedFileInternal reports only when this is at
     * least 1.
     */
    val length: Int
        get() = (System.currentTimeMillis() - startTime).toInt() / 1000

    fun release() {
        if (recorder == null) {
            return;
        }
        // Both listeners capture this object and the callback, so they are detached before
        // release.
        recorder!!.setRecordResultListener(null)
        recorder!!.setRecordSoundSizeListener(null)
        recorder!!.release()
        recorder = null
    }

    companion object {

        private fun setSoundSizeInternal(soundSize: Ref.DoubleRef, volume: Int) {
            soundSize.element = volume.toDouble()
        }

        private fun handleRecordedFileInternal(recorder: ThinkVoiceRecorder1, svoiceRecorderCallback: ThinkVoiceRecorderCallback?, file: File) {
            if (file.exists()) {
                var info = "录制音频文件 " + file.name + "  " + file.absolutePath + " " + recorder.isDiscard
                XLog.e(info)
                recorder.file = file
                recorder.voiceFilePath = file.absolutePath
                recorder.voiceFileName = file.name
                val length = recorder.length
                // The length is measured when the file arrives, not at stop time.
                if (length > 0 && !recorder.isDiscard && svoiceRecorderCallback != null) {
                    svoiceRecorderCallback.onVoiceRecordComplete(recorder.voiceFilePath, length)
                }
            } else {
                var info = "录制音频文件 " + file.name + "  " + file.absolutePath + " " + recorder.isDiscard
                XLog.e(info)
            }
        }

        private fun runRecordLoopInternal(recorder: ThinkVoiceRecorder1){
            try {
                // A mutable holder written by the sound-size listener and read by the loop below.
                val volume = Ref.DoubleRef()
                recorder.recorder!!.start()
                recorder.recorder!!.setRecordSoundSizeListener()
                { i: Int ->
                    setSoundSizeInternal(volume, i)
                }
                while (recorder.isRecording) {
                    val msg = Message()
                    // Volumes of 1 or less send nothing, which also keeps ln positive.
                    if (volume.element > 1) {
                        // Above 50 the level is capped at 100; otherwise it is 23·ln(volume), e.g.
                        // 10 gives 52 and 50 gives 89.
                        msg.what = if (volume.element > 50) 100 else (23 * ln(volume.element)).toInt()
                        // arg1 carries the elapsed whole seconds for the display.
                        msg.arg1 = ((Date().time - recorder.startTime) / 1000).toInt()
                        XLog.e("sunrise", "时间：" + msg.arg1 + "  " + msg.what)
                        recorder.handler.sendMessage(msg)
                    }
                    SystemClock.sleep(200)
                }
            } catch (e: Exception) {
                // Any failure clears the flag so callers see the recording as stopped.
                recorder.isRecording = false
                XLog.e("voice", e.toString())
            }
        }

    }
}
