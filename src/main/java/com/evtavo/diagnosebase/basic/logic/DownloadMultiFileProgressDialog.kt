/*
 * Progress dialog whose skipDownLoad override is empty, so a skip request does nothing.
 */
package com.evtavo.diagnosebase.basic.logic

import android.content.Context
import com.evtavo.diagnosebase.view.ProgressDialog

class DownloadMultiFileProgressDialog(context: Context?) : ProgressDialog(context) {
    override fun skipDownLoad(isSkip: Boolean) {

    }
}
