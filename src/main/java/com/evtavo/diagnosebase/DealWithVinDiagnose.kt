/*
 * Shows a "Loading..." dialog after a 200 ms delay, and a click on it ends diagnosis. Ending
 * diagnosis dismisses that dialog and sends the ExitDiagnoseWithHomeBtn broadcast through
 * mContext.
 */
package com.evtavo.diagnosebase

import android.content.Intent
import android.os.RemoteException
import android.view.View
import com.renvenix.diagnosemodule.wiget.LoadDialog
import kotlinx.coroutines.delay

/**
 * VIN 诊断结束
 */
fun DiagEnterLogic.exitDiagnose(view: View?) {
    LoadDialog.dismiss(mContext)
    try {
        val intent = Intent("ExitDiagnoseWithHomeBtn")
        mContext.sendBroadcast(intent)
    } catch (e: RemoteException) {
        e.printStackTrace()
    }
}

/**
 * 显示加载框
 */
suspend fun DiagEnterLogic.showVinDiagnoseLoading(){
    delay(200)
    LoadDialog.show(
        mContext,
        "Loading...",
        View.OnClickListener { view -> exitDiagnose(view) })
}
