/*
 * Bottom popup that records data while a chronometer shows the elapsed time. setData should come
 * before the first show, since onCreateView reads recordType to pick which recording the manager
 * starts. recordData feeds rows to the manager while it records. Tapping the option image stops
 * the timer, dismisses the popup and stops recording. The manager's record type and file then go
 * to the stop listener. clear stops the timer and clears the manager.
 */
package com.evtavo.diagnosebase.view.dialog

import android.content.Context
import android.os.SystemClock
import android.widget.Chronometer
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.LogUtils
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.evtavo.diagnosebase.bean.RecordType
import com.evtavo.diagnosebase.utils.record.DataStreamRecordManager
import com.evtavo.tt.diagnosebases.R
import java.io.File

class DataStreamRecordPopup constructor(
    context: Context,
    onBack: () -> Unit)
    : BottomDialog(context, onBack) {

    private val manager = DataStreamRecordManager(context)

    /**
     * The start branch reads this once, in onCreateView; the stop branch reads its value at tap
     * time.
     */
    private var recordType = RecordType.DATA_STREAM

    var tvChronometer: Chronometer? = null

    private var stopRecordListener : ((recordType: RecordType, file: File?) -> Unit) ?= null

    override fun onCreateView() {
        super.onCreateView()
        LogUtils.dTag("Dialog-DataStreamRecordPopup", "onCreateView")
        setContentView(R.layout.diag_popup_data_stream_record)
        hasShadowBg(false)
        dismissOnTouchOutside(false)

        tvChronometer = findViewById(R.id.tv_chronometer)

        // base is set to now, so the chronometer counts from zero when the popup is first created.
        tvChronometer?.apply {
            format = "%s"
            text =  this.context.getString(R.string.diag_tv_record_default)
            base = SystemClock.elapsedRealtime()
            start()
        }

        if (recordType == RecordType.DATA_STREAM) {
            manager.startDataStreamRecord()
        } else {
            manager.startRecordSampleDataStream()
        }

        // An empty listener makes record_view clickable, so taps on it are consumed. They never
        // reach the parent's touch-outside handling.
        findViewById<LinearLayout>(R.id.record_view).setOnClickListener { }

        findViewById<AppCompatImageView>(R.id.iv_record_option).setOnClickListener {
            tvChronometer?.stop()
            dismiss()
            if (recordType == RecordType.DATA_STREAM) {
                manager.stopDataStreamRecord {
                    recordFile, _ ->
                    stopRecordListener?.invoke(manager.recordType,recordFile)
                }
            } else {
                manager.stopSampleDataStreamRecord {
                    recordFile, _ ->
                    stopRecordListener?.invoke(manager.recordType,recordFile)
                }
            }
        }
    }

    fun recordData(list: ArrayList<BasicDataStreamBean>) {
        manager.recordData(list)
    }

    fun setData(recordType: RecordType, data: ArrayList<BasicDataStreamBean>, dataStreamCount: Int) {
        this.recordType = recordType
        manager.setData(data, dataStreamCount)
    }

    /** 清理相关资源 */
    fun clear() {
        tvChronometer?.stop()
        manager.clear()
    }

    /**
     * Any state other than Stop counts as recording.
     */
    fun isRecording(): Boolean = manager.recordState != DataStreamRecordManager.RecordState.Stop

    fun setRecordStopListener(listener: (recordType: RecordType, file: File?) -> Unit) {
        this.stopRecordListener = listener
    }
}
