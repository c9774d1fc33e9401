/*
 * Turns a confirm or cancel on the input dialog into a feedback message of type "76" sent through
 * the callback's listener, with "ff" before the entered value on confirm and "00" on cancel.
 */
package com.evtavo.diagnosebase.basic

import android.content.Context
import com.evtavo.diagnosebase.view.CustomInputDialog

class CustomInputWindowDialog(
                              title: String, message: String,
                              minValue: Int, maxValue: Int, digits: Int, lastValue: String,
    private val callBack: DiagnoseUIDataBusinessCallBack,
    context: Context?
) : CustomInputDialog(
    context,
    title,
    message,
    minValue,
    maxValue,
    digits,
    lastValue
) {

    /**
     * The confirmed value is sent unchanged after the "ff" prefix, so an input of "12" goes out as
     * "ff12".
     */
    override fun yesOnClick(value: String) {
        callBack.mListener.SendFeedbackMessage("76", "ff$value", 3)
    }

    override fun noOnClick(value: String?) {
        callBack.mListener.SendFeedbackMessage("76", "00", 3)
    }
}
