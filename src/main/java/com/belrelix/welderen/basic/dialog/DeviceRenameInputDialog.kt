/*
 * Shows a centered popup with a text field for a new device name, and passes the typed text to the
 * callback when OK is tapped.
 */
package com.belrelix.welderen.basic.dialog

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.utils.ToastUtil
import com.evtavo.baseres.R

class DeviceRenameInputDialog(
    context: Context,
    val callback: ((name: String) -> Unit)
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return com.evtavo.baisc.R.layout.dialog_rename_input
    }

    override fun onCreate() {
        super.onCreate()

        val editText = findViewById<TextView>(com.evtavo.baisc.R.id.et_input)
        val cancel = findViewById<TextView>(com.evtavo.baisc.R.id.cancel)
        val ok = findViewById<TextView>(com.evtavo.baisc.R.id.ok)
        cancel.setOnClickListener {
            this.dismiss()
        }
        ok.setOnClickListener {
            val name = editText.text.toString()
            // Only an empty field is rejected, with a toast, and the popup stays open; the text is
            // not trimmed, so any other input, even a single space, is accepted.
            if (name.isEmpty() || name.length < 1) {//还是允许修改相同名称
                ToastUtil.show(context, R.string.device_rename_tipe)
            } else {
                this.dismiss()
                // Dismiss runs before the callback, so the callback sees the popup already
                // closing.
                callback(name)
            }
        }

        BaseScene.setDefaultNavigatorBarColor(
            this.context,
            hostWindow
        )
    }
}
