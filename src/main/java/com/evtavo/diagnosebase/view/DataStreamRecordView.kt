/*
 * Overlay shown while a data stream is being recorded: a stop button, an indeterminate progress
 * bar, an elapsed-time chronometer and a label, all built in code inside a RelativeLayout. The
 * recording work goes to a DataStreamRecordManager that the view creates. This view only forwards
 * data and toggles its own visibility and timer. Callers start with startRecord, feed rows through
 * recordData, recordSpeciaData or setData, and finish with stopRecord or
 * stopSampleDataStreamRecord, which hide the view. The stop button stops nothing itself; it
 * reports the manager's record type to the listener.
 */
package com.evtavo.diagnosebase.view

import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.util.AttributeSet
import android.widget.Button
import android.widget.Chronometer
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ConvertUtils
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.renvenix.mycar.jni.RANGE_STRING
import com.evtavo.diagnosebase.bean.RecordType
import com.evtavo.diagnosebase.utils.record.DataStreamRecordManager
import com.evtavo.tt.diagnosebases.R

import java.io.File

class DataStreamRecordView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RelativeLayout(context, attrs, defStyle) {
    /**
     * Created once per view, and every record, data and stop call goes to this one instance, so
     * its record type is what the stop button reports.
     */
    private var manager: DataStreamRecordManager =
        DataStreamRecordManager(context)
    private val btnStopRecord: Button
    private val progressBar: ProgressBar
    private val chronometerRecordTime: Chronometer
    private val tvRecordName: TextView
    /**
     * Stays null until setRecordStopListener is called, and a click before that does nothing.
     */
    private var stopRecordListener: ((recordType: RecordType?) -> Unit)? = null

    init {
        // Hidden until startRecord is called, and both stop methods hide it again.
        visibility = GONE
        setBackgroundColor(Color.parseColor("#77000000"))
        // Record stop button
        btnStopRecord = Button(context)
        // A fixed id is needed because the progress bar and label are placed END_OF this button,
        // and RelativeLayout rules refer to views by id.
        btnStopRecord.id = ID_BTN_STOP_RECORD
        btnStopRecord.setBackgroundResource(R.drawable.diag_selector_btn_record_stop)
        addView(btnStopRecord)
        // addView gave the child default RelativeLayout.LayoutParams, so the cast holds and the
        // params are edited in place.
        var params: LayoutParams = btnStopRecord.layoutParams as LayoutParams
        // Sizes are converted from dp, so the 60dp button keeps its physical size across screen
        // densities.
        params.width = ConvertUtils.dp2px(60f)
        params.height = ConvertUtils.dp2px(60f)
        params.marginStart = ConvertUtils.dp2px(5f)
        params.topMargin = ConvertUtils.dp2px(30f)
        params.addRule(ALIGN_PARENT_START)
        params.addRule(CENTER_VERTICAL)

        // Indeterminate progress bar shown while recording
        progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
        // A second fixed id that the chronometer and label use to sit BELOW the bar.
        progressBar.id =
            ID_PD_INDICATE
        progressBar.isIndeterminate =
            true // Set Loading Status
        progressBar.indeterminateDrawable = ContextCompat.getDrawable(
            context,
            R.drawable.progress_indeterminate_red
        ) // Load the custom progress bar
        addView(progressBar)
        params = progressBar.layoutParams as LayoutParams
        // Stretches from just past the stop button to the end edge, less 5dp.
        params.width = LayoutParams.MATCH_PARENT
        params.height = LayoutParams.WRAP_CONTENT
        params.marginStart = ConvertUtils.dp2px(20f)
        params.marginEnd = ConvertUtils.dp2px(5f)
        params.topMargin = ConvertUtils.dp2px(20f)
        params.addRule(ALIGN_PARENT_TOP)
        params.addRule(END_OF, btnStopRecord.id)

        // Chronometer
        chronometerRecordTime = Chronometer(context)
        // startRecord replaces this format with "%s", and until then the default string set on the
        // next line is shown.
        chronometerRecordTime.format = "HH:mm:ss"
        chronometerRecordTime.text = getContext().getString(R.string.diag_tv_record_default)
        chronometerRecordTime.setTextColor(ContextCompat.getColor(context, R.color.white))
        addView(chronometerRecordTime)
        params = chronometerRecordTime.layoutParams as LayoutParams
        params.width = LayoutParams.WRAP_CONTENT
        params.height = LayoutParams.WRAP_CONTENT
        params.marginEnd = ConvertUtils.dp2px(5f)
        // Pinned to the end edge under the bar, opposite the label.
        params.addRule(ALIGN_PARENT_END)
        params.addRule(BELOW, progressBar.id)

        // Record Name
        tvRecordName = TextView(context)
        tvRecordName.text = context.getString(R.string.diag_btn_recording_datastream)
        tvRecordName.setTextColor(ContextCompat.getColor(context, R.color.white))
        tvRecordName.textSize = 16f
        addView(tvRecordName)
        params = tvRecordName.layoutParams as LayoutParams
        params.width = LayoutParams.WRAP_CONTENT
        params.height = LayoutParams.WRAP_CONTENT
        params.marginStart = ConvertUtils.dp2px(20f)
        params.addRule(END_OF, btnStopRecord.id)
        params.addRule(BELOW, progressBar.id)
        // The click only passes the manager's current record type to the listener; hiding the view
        // and stopping the manager are left to the listener's side, for example through
        // stopRecord.
        btnStopRecord.setOnClickListener {
            stopRecordListener?.invoke(manager.recordType)
        }
    }

    fun recordData(list: ArrayList<BasicDataStreamBean>) {
        manager.recordData(list)
    }

    /**
     * Does the same forwarding for the variant that also takes ranges and type codes; all three
     * are passed on as given.
     */
    fun recordSpeciaData(
        list: ArrayList<BasicDataStreamBean>,
        dataRanges: ArrayList<RANGE_STRING>,
        datastreamType: IntArray
    ) {
        manager.recordSpeciaData(list, dataRanges, datastreamType)
    }

    fun setData(
        data: ArrayList<BasicDataStreamBean>,
        dataStreamCount: Int
    ) {
        manager.setData(data, dataStreamCount)
    }

    fun setRecordStopListener(listener: (recordType: RecordType?) -> Unit) {
        stopRecordListener = listener
    }

    fun startRecord() {
        this.visibility = VISIBLE
        chronometerRecordTime.format = "%s"
        // Basing the timer on the current elapsed-realtime clock makes the display start at zero
        // when recording begins.
        chronometerRecordTime.base = SystemClock.elapsedRealtime()
        chronometerRecordTime.start()
        tvRecordName.text = context.getString(R.string.diag_btn_recording_datastream)
        manager.startDataStreamRecord()
    }

    /**
     * Unlike startRecord, this neither shows the overlay nor starts the chronometer; it only
     * starts the manager's sample recording.
     */
    fun startRecordSampleDataStream() {
        manager.startRecordSampleDataStream()
    }

    /**
     * The callback defaults to null and is passed straight to the manager.
     */
    fun stopRecord(callback: ((File?, Boolean) -> Unit)? = null) {
        this.visibility = GONE
        chronometerRecordTime.stop()
        manager.stopDataStreamRecord(callback)
    }

    /**
     * Does the same UI teardown as stopRecord but ends the sample recording, and here the callback
     * has no default.
     */
    fun stopSampleDataStreamRecord(callback: ((File?, Boolean) -> Unit)?) {
        this.visibility = GONE
        chronometerRecordTime.stop()
        manager.stopSampleDataStreamRecord(callback)
    }

    /**
     * These ids only need to differ from each other for the RelativeLayout rules in this view.
     */
    companion object {
        private const val ID_BTN_STOP_RECORD = 1
        private const val ID_PD_INDICATE = 2
    }
}
