/*
 * Shows a centered popup asking for a whole-number alarm value, with a title, unit label, tip
 * message and cancel/ok buttons configured through chained setters before display. onCreate
 * applies the stored texts and visibility flags, then wires the buttons: cancel dismisses and
 * reports onCancel, ok validates the typed value against min..max and reports it to the listener.
 * When imperial is true the number is passed to Metric2ImperialUtil.reverse with metricUnit, and
 * the converted value from its callback is reported.
 */
package com.belrelix.welderen.basic.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.belrelix.welderen.basic.metric2imperial.util.Metric2ImperialUtil
import com.lxj.xpopup.core.CenterPopupView
import com.evtavo.baisc.R
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.utils.ToastUtil

class AlarmInputDialog(
    context: Context,
    private val min: Float,
    private val max: Float,
    private val unit: String,
    private val metricUnit: String,
    private val imperial: Boolean
) :
    CenterPopupView(context) {
    private var title: String? = null
    private var msg: String? = null
    private var ok: String? = null
    private var cancel: String? = null
    private var titleVisible = true
    private var msgVisible = true
    private var unitVisible = true
    private var cancelVisible = true
    private var okVisible = true
    private var onActionListener: OnAlarmInputActionListener? = null


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_alarm_input
    }

    /**
     * A visible view keeps its layout text when txt is null; a hidden one is set to GONE and its
     * text is never applied.
     */
    private fun setView(target: TextView, visible: Boolean, txt: String?) {
        when (visible) {
            true -> txt?.let { target.text = it }
            false -> target.visibility = GONE
        }
    }


    override fun onCreate() {
        super.onCreate()
        val title = findViewById<TextView>(R.id.title)
        val input = findViewById<View>(R.id.et_input)
        val unit = findViewById<TextView>(R.id.unit)
        val msg = findViewById<TextView>(R.id.tv_tips)
        val cancel = findViewById<TextView>(R.id.cancel)
        val ok = findViewById<TextView>(R.id.ok)

        // The setters only store values, so they take effect only if called before onCreate.
        setView(title, titleVisible, this.title)
        setView(unit, unitVisible, this.unit)
        setView(msg, msgVisible, this.msg)
        setView(cancel, cancelVisible, this.cancel)
        setView(ok, okVisible, this.ok)


        cancel.setOnClickListener {
            dismiss()
            onActionListener?.onCancel()
        }

        ok.setOnClickListener {
            val value = (input as TextView).text.toString().trim()

            // Accepts an optional sign followed by 0 or digits without a leading zero, so "-12"
            // and "+5" pass but "05" and "1.5" fail, then requires min <= value <= max; any
            // failure shows msg as a toast and keeps the dialog open.
            if (value.isEmpty() || !"^[-+]?(0|[1-9]\\d*)\$".toRegex().matches(value) || value.toFloat() !in min..max) {
                ToastUtil.show(context, this.msg)
                return@setOnClickListener
            }

            // Without a listener a valid value is dropped and the dialog stays open, since dismiss
            // sits inside this block.
            onActionListener?.let { listener ->
                if (imperial) {
                    // The converted value is reported with imperial set to true, the displayed
                    // unit and the raw typed text; dismiss follows right after the reverse call.
                    object : Metric2ImperialUtil() {}.reverse(
                        value = value.toFloat(),
                        unit = this.unit,
                        metricUnit = metricUnit,
                        format = "0",
                        callback = { convertValue, _ ->
                            listener.onOk(true, convertValue, this.unit, value)
                        }
                    )
                } else {
                    // With no conversion the raw text is passed both as the value and as the
                    // original input.
                    listener.onOk(false, value, this.unit, value)
                }
                dismiss()
            }
        }
        BaseScene.setDefaultNavigatorBarColor(context, hostWindow)
    }

    fun setTitle(@StringRes resId: Int): AlarmInputDialog {
        title = context.getString(resId)
        return this
    }

    fun setTitleVisible(visible: Boolean): AlarmInputDialog {
        titleVisible = visible
        return this
    }

    fun setMsg(@StringRes resId: Int): AlarmInputDialog {
        msg = context.getString(resId)
        return this
    }

    fun setMsg(str: String): AlarmInputDialog {
        msg = str
        return this
    }

    fun setMsgVisible(visible: Boolean): AlarmInputDialog {
        msgVisible = visible
        return this
    }

    fun setUnitVisible(visible: Boolean): AlarmInputDialog {
        unitVisible = visible
        return this
    }

    fun setCancel(@StringRes resId: Int): AlarmInputDialog {
        cancel = context.getString(resId)
        return this
    }

    fun setCancelVisible(visible: Boolean): AlarmInputDialog {
        cancelVisible = visible
        return this
    }

    fun setOk(@StringRes resId: Int): AlarmInputDialog {
        ok = context.getString(resId)
        return this
    }

    fun setOkVisible(visible: Boolean): AlarmInputDialog {
        okVisible = visible
        return this
    }

    fun setOnActionListener(onActionListener: OnAlarmInputActionListener): AlarmInputDialog {
        this.onActionListener = onActionListener
        return this
    }
}
