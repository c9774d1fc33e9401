/*
 * A centered XPopup dialog on a shared name-input layout: the field starts with the given name,
 * the title and confirm texts change only if their setters ran, and the cancel and confirm buttons
 * report to the optional listener.
 */
package com.belrelix.welderen.basic.dialog

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.evtavo.baisc.R
import com.evtavo.baisc.base.core.scene.BaseScene

/**
 * Asks for a community's new name, starting from its current one; a non-empty name goes to the listener.
 * Setters must be called before the dialog is shown.
 */
class SetCommunityNameDialog(context: Context, private val name: String) : CenterPopupView(context) {
    /**
     * Null when no listener was set; the buttons still work, but nobody is told.
     */
    private var onActionListener: OnSetCommunityNameActionListener? = null
    /**
     * title and ok stay null unless a setter ran, and null leaves the layout's own text in place.
     */
    private var title: String? = null
    private var ok: String? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_device_name_input
    }

    override fun onCreate() {
        super.onCreate()
        val etInput: EditText = findViewById(R.id.et_input)
        title?.let { findViewById<TextView>(R.id.title).text = it }
        ok?.let { findViewById<TextView>(R.id.ok).text = it }
        etInput.setText(name)
        findViewById<TextView>(R.id.cancel).setOnClickListener {
            dismiss()
            onActionListener?.onCancel()
        }
        findViewById<TextView>(R.id.ok).setOnClickListener {
            // The input is trimmed before the check. "  Home " is passed as "Home", while blank
            // input ("   " becomes "") does nothing: the dialog stays open and onOk is not called.
            val nameStr = etInput.text.toString().trim()
            if (nameStr.isNotEmpty()) {
                onActionListener?.onOk(nameStr)
                dismiss()
            }
        }
        BaseScene.setDefaultNavigatorBarColor(context, getHostWindow())
    }

    fun setTitle(resId: Int): SetCommunityNameDialog {
        title = context.getString(resId)
        return this
    }

    fun setOk(resId: Int): SetCommunityNameDialog {
        ok = context.getString(resId)
        return this
    }

    fun setOnActionListener(listener: OnSetCommunityNameActionListener): SetCommunityNameDialog {
        onActionListener = listener
        return this
    }
}
