/*
 * Shows a centered dialog asking for a device name, with title, tips text, button labels and an
 * input hint collected through chained setters and applied once in onCreate. Ok checks the entered
 * text and either hands it to the listener and closes, or keeps the dialog open and shows a toast
 * with the naming rule. Cancel closes first and then notifies the listener.
 */
package com.belrelix.welderen.basic.dialog

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.evtavo.baisc.R
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.utils.ToastUtil

class DeviceNameInputDialog(context: Context) : CenterPopupView(context) {
    private var onActionListener: OnDeviceNameInputActionListener? = null
    private var title: String? = null
    private var msg: String? = null
    private var cancel: String? = null
    private var ok: String? = null
    /**
     * -1 means no hint was set, so the layout's own hint stays.
     */
    private var mHintTextId = -1
    private var titleVisible: Boolean = true
    private var msgVisible: Boolean = true
    private var cancelVisible: Boolean = true
    private var okVisible: Boolean = true

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_device_name_input
    }

    override fun onCreate() {
        super.onCreate()
        val tvTitle: TextView = findViewById<TextView>(R.id.title)
        val etInput: EditText = findViewById<EditText>(R.id.et_input)
        // The msg text is shown in this tips view.
        val tvMsg: TextView = findViewById<TextView>(R.id.tv_tips)
        val tvCancel: TextView = findViewById<TextView>(R.id.cancel)
        val tvOk: TextView = findViewById<TextView>(R.id.ok)
        setView(tvTitle, titleVisible, title)
        setView(tvMsg, msgVisible, msg)
        setView(tvCancel, cancelVisible, cancel)
        setView(tvOk, okVisible, ok)
        // setHint takes a string resource id, so mHintTextId must be a valid one.
        if (mHintTextId != -1) {
            etInput.setHint(mHintTextId)
        }
        tvCancel.setOnClickListener {
            dismiss()
            onActionListener?.onCancel()
        }
        tvOk.setOnClickListener {
            val nameStr = etInput.text.toString()
            // Accepts 1 to 11 characters as counted by String.length; e.g. an empty field or
            // "WeldStation01" (13 characters) shows the rule toast and keeps the dialog open.
            // Spaces count, so "   " passes.
            if (nameStr.isNotEmpty() && nameStr.length <= 11) {
                // With no listener a valid name is neither delivered nor closes the dialog.
                if (onActionListener != null) {
                    // The listener gets the text before dismiss runs, read again from the field,
                    // which still holds the checked text.
                    this.onActionListener!!.onOk(etInput.text.toString())
                    dismiss()
                }
            } else {
                ToastUtil.show(context, com.evtavo.baseres.R.string.bt_device_name_rule)
            }
        }
        BaseScene.setDefaultNavigatorBarColor(context, getHostWindow())
    }

    /**
     * Hidden views use GONE, and a visible one with a null string keeps its layout text.
     */
    private fun setView(view: TextView, isVisible: Boolean, string: String?) {
        when (isVisible) {
            true -> {
                if (string != null) view.text = string
            }
            false -> {
                view.visibility = View.GONE
            }
        }
    }

    fun setTitle(resId: Int): DeviceNameInputDialog {
        this.title = context.getString(resId)
        return this
    }

    fun setMsg(resId: Int): DeviceNameInputDialog {
        this.msg = context.getString(resId)
        return this
    }

    fun setCancel(resId: Int): DeviceNameInputDialog {
        this.cancel = context.getString(resId)
        return this


    }

    fun setOk(resId: Int): DeviceNameInputDialog {
        this.ok = context.getString(resId)
        return this
    }

    fun setTitleVisible(isVisible: Boolean): DeviceNameInputDialog  {
        this.titleVisible = isVisible
        return this
    }

    fun setMsgVisible(isVisible: Boolean): DeviceNameInputDialog  {
        this.msgVisible = isVisible
        return this
    }

    fun setCancelVisible(isVisible: Boolean): DeviceNameInputDialog  {
        this.cancelVisible = isVisible
        return this
    }

    fun setOkVisible(isVisible: Boolean): DeviceNameInputDialog  {
        this.okVisible = isVisible
        return this
    }

    /**
     * Stored as an id and resolved only in onCreate, unlike the text setters, which resolve at
     * once.
     */
    fun setHintText(resId: Int): DeviceNameInputDialog {
        this.mHintTextId = resId
        return this
    }


    /**
     * 设置点击监听
     */
    fun setOnActionListener(onActionListener: OnDeviceNameInputActionListener): DeviceNameInputDialog {
        this.onActionListener = onActionListener
        return this

    }

    fun setMsg(str: String): DeviceNameInputDialog {
        this.msg = str
        return this

    }
}
