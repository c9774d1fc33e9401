/*
 * Shows a bottom-sheet picker limited to year, month and day, bounded below by a fixed instant and
 * above by endTime or the current time. Confirm passes the picker's selected millisecond value to
 * onResultListener and then dismisses; the close icon dismisses with no result. The optional
 * dismiss listener runs from onDismiss, so it fires after either button and after any other
 * dismissal.
 */
package com.belrelix.welderen.df51.home.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.loper7.date_time_picker.DateTimePicker
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.R

/**
 * An endTime of zero or less means the upper bound is the current time when onCreate runs, not
 * when the dialog is constructed.
 */
class DateTimePickDialog constructor(
    context: Context,
    var endTime: Long = 0,
    private var onResultListener: OnResultListener? = null
) : BottomPopupView(context) {
    private var onDismissListener: OnDismissListener? = null

    fun setOnDismissListener(onDismissListener: OnDismissListener) {
        this.onDismissListener = onDismissListener
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_date_time_pick
    }

    override fun onCreate() {
        super.onCreate()

        val iv_close = findViewById<ImageView>(R.id.iv_close)
        iv_close.setOnClickListener {
            dismiss()
        }

        val datetimepicker = findViewById<DateTimePicker>(R.id.datetimepicker)
        datetimepicker.setGlobal(0)
        // year, month, day
        datetimepicker.setDisplayType(
            intArrayOf(
                0,
                1,
                2
            )
        )
        datetimepicker.setMinMillisecond(820512060000) // 1996-01-01 16:01 UTC
        // For example, endTime = 0 caps selection at now, while a positive endTime caps it at that
        // instant.
        datetimepicker.setMaxMillisecond ( if (endTime <= 0)  System.currentTimeMillis() else endTime)
        // With wrapping off, the wheels stop at the minimum and maximum instead of cycling past
        // them.
        datetimepicker.setWrapSelectorWheel(false)

        datetimepicker.setTextColor(
            ContextCompat.getColor(
                context,
                com.evtavo.baseres.R.color.text_color_e6e6e6
            )
        )
        datetimepicker.setThemeColor(
            ContextCompat.getColor(
                context,
                com.evtavo.baseres.R.color.text_color_b3b3b3
            )
        )
        val tv_confirm = findViewById<TextView>(R.id.tv_confirm)
        tv_confirm.setOnClickListener {
            // The result is delivered before dismiss, so onResult always runs before the dismiss
            // listener.
            if (onResultListener != null) {
                onResultListener?.onResult(datetimepicker.getMillisecond())
            }
            dismiss()
        }
    }

    override fun onShow() {
        super.onShow()
    }

    override fun onDismiss() {
        super.onDismiss()
        if (onDismissListener != null) {
            onDismissListener!!.onDismiss()
        }
    }


    /**
     * date is the value returned by the picker's getMillisecond at the moment confirm is tapped.
     */
    interface OnResultListener {
        fun onResult(date: Long)
    }

    interface OnDismissListener {
        fun onDismiss()
    }
}
