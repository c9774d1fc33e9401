/*
 * Sends the edit box text as feedback each time the dialog button is pressed, then uses reflection
 * to keep the dialog open. Backslashes are doubled, and "1" is put in front when the callback's
 * mInputAfterMask is set.
 */
package com.evtavo.diagnosebase.basic

import android.content.DialogInterface
import com.evtavo.diagnosebase.view.ClearEditText

class DiagnoseInputClickListener(
    private val inputServer: ClearEditText,
    private val callBack: DiagnoseUIDataBusinessCallBack,
    private val mTempType: String
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Each backslash becomes two, so a\b is sent as a\\b, or as 1a\\b when the mask flag is
        // set.
        val c = inputServer.text.toString().replace("\\","\\\\")
        try {
            // This lookup runs before the send, so if the superclass has no mShowing field the
            // exception is caught and no feedback goes out.
            val shownField = dialog.javaClass.superclass
                .getDeclaredField("mShowing")
            var ct:String= if (callBack.mInputAfterMask) "1$c" else  c
            callBack.mListener.SendFeedbackMessage(mTempType, ct, 3)
            // 通过反射设置 mShowing，使对话框保持显示
            shownField.isAccessible = true
            shownField.set(dialog, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
