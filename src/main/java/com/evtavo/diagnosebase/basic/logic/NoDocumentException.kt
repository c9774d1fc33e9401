package com.evtavo.diagnosebase.basic.logic

import android.app.Activity
import com.blankj.utilcode.util.Utils
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.view.MessageDialog
import com.evtavo.tt.diagnosebases.R

/**
 * A help document the gateway has none of (its lookup failed): the user is told there is no help, and on OK the engine
 * that asked for it is told the help ended ("74" "ff", as the help's cancel and other failures tell it).
 */
object NoDocumentException {
    fun gotoC(activity: Activity?) {
        MessageDialog(activity ?: Utils.getApp()).show(
            Utils.getApp().getString(R.string.diag_dialog_title_help),
            Utils.getApp().getString(R.string.diag_help_null_data),
            Utils.getApp().getString(android.R.string.ok)
        ) {
            DiagnoseCreate.sendDiagnoseMessage("74", "ff", 3)
        }
    }
}
