package com.evtavo.baselib.view

import android.app.Dialog
import android.content.Context
import android.view.View
import com.renvenix.baselib.R

/**
 * Explains the permissions the battery tester asks for before the system prompt: Allow goes on to
 * the prompt, Cancel gives up. type 2 is the Bluetooth scan (nearby devices and location).
 */
class PermissionDialog(context: Context, private val type: Int, private val callback: PermissionCallback) :
    Dialog(context, R.style.CustomDialog) {

    interface PermissionCallback {
        fun allow()
        fun cancel()
    }

    init {
        setContentView(R.layout.permission_diag_layout)
        setCancelable(false)
        findViewById<View>(R.id.btn_allow).setOnClickListener {
            dismiss()
            callback.allow()
        }
        findViewById<View>(R.id.btn_cancel).setOnClickListener {
            dismiss()
            callback.cancel()
        }
    }
}
