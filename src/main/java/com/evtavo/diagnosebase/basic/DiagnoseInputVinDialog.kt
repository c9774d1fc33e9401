/*
 * Wraps the VIN input dialog and reports its outcome as feedback of mTempType through the
 * callback's listener. Confirm needs non-empty text, cancel and close send a status code, and
 * scanning only dismisses the dialog.
 */
package com.evtavo.diagnosebase.basic

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.evtavo.diagnosebase.view.InputVINDialog
import com.evtavo.thinkim.core.im.chat.ChatValueHelper
import com.evtavo.tt.diagnosebases.R

class DiagnoseInputVinDialog(
    title: String?, hint: String?,
    private val callBack: DiagnoseUIDataBusinessCallBack,
    private val mTempType: String,
    private val mUItype: String,
    context: Context?,
    txLengths: Int
) : InputVINDialog(context as Context, title, hint, txLengths, true) {
    override fun yesOnClick(content: String?) {
        var content:String ? = content
        // Empty or null input shows a toast and returns, leaving the dialog open and sending
        // nothing.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showLong(R.string.diag_dialog_input_no_null)
            return
        }
        dismissDiaglog()
        if (callBack.mInputAfterMask) {
            // With the mask flag set, "1" is put in front of the VIN, so ABC becomes 1ABC.
            content = ChatValueHelper.concatStrings("1", content!!)
        }
        callBack.mListener?.SendFeedbackMessage(mTempType, content, 3)
    }

    override fun noOnClick() {
        dismissDiaglog()
        // The status is "0", or "00" with the mask flag; UI type "220" gives "-1" whatever the
        // flag is.
        var status = "0"
        if (callBack.mInputAfterMask) {
            status = "00"
        }
        if (mUItype == "220") {
            status = "-1"
        }
        callBack.mListener.SendFeedbackMessage(mTempType, status, 3)
    }

    override fun onCloseClick() {
        noOnClick()
    }

    /**
     * The dialog closes here without any feedback message.
     */
    override fun scanVIN() {
        dismissDiaglog()
    }
}
