/*
 * Shows a centered dialog that asks for one line of text and passes it to a listener only if it
 * fits a username rule. Chained setters store the title, message, button labels, visibility flags
 * and listener in fields. onCreate later copies these onto the views, so the setters must run
 * before the dialog is created. OK shows a toast and keeps the dialog open for invalid input.
 * Cancel closes the dialog and notifies the listener.
 */
package com.belrelix.welderen.basic.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.utils.ToastUtil
import com.evtavo.baseres.R

class SingleInputDialog(context: Context) : CenterPopupView(context){
    private var title: String? = null
    private var titleVisible = true
    private var msg: String? = null
    private var cancel: String? = null
    private var ok: String? = null
    private var onActionListener: OnSingleInputActionListener? = null
    private var msgVisible = true
    private var cancelVisible = true
    private var okVisible = true
    override fun getImplLayoutId(): Int {
        return com.evtavo.baisc.R.layout.dialog_single_input
    }
    /**
     * Resolves the string right away through context and returns this, so calls can be chained.
     */
    fun setTitle(resId: Int): SingleInputDialog {
        title = context.getString(resId)
        return this
    }

    fun setTitleVisible(visible: Boolean): SingleInputDialog {
        this.titleVisible = visible
        return this
    }

    fun setMsg(resId: Int): SingleInputDialog {
        msg = context.getString(resId)
        return this
    }

    fun setMsgVisible(visible: Boolean): SingleInputDialog {
        this.msgVisible = visible
        return this
    }

    fun setMsg(str: String): SingleInputDialog {
        msg = str
        return this
    }

    fun setCancel(resId: Int): SingleInputDialog {
        cancel = context.getString(resId)
        return this
    }

    fun setCancelVisible(visible: Boolean): SingleInputDialog {
        this.cancelVisible = visible
        return this
    }

    fun setOk(resId: Int): SingleInputDialog {
        ok = context.getString(resId)
        return this
    }

    fun setOkVisible(visible: Boolean): SingleInputDialog {
        this.okVisible = visible
        return this
    }

    fun setOnActionListener(onActionListener: OnSingleInputActionListener): SingleInputDialog {
        this.onActionListener = onActionListener
        return this
    }

    /**
     * A visible view with null text keeps the text from its layout. A hidden view becomes GONE,
     * and any text passed is ignored.
     */
    private fun setView(target: TextView, visible: Boolean, txt: String?) {
        when (visible) {
            true -> {
                if(txt != null){
                    target.text = txt
                }
            }
            false -> target.visibility = View.GONE
        }
    }

    override fun onCreate() {
        super.onCreate()
        val title = findViewById<TextView>(com.evtavo.baisc.R.id.title)
        val input = findViewById<TextView>(com.evtavo.baisc.R.id.et_input)
        val msg = findViewById<TextView>(com.evtavo.baisc.R.id.tv_tips)
        val cancel = findViewById<TextView>(com.evtavo.baisc.R.id.cancel)
        val ok = findViewById<TextView>(com.evtavo.baisc.R.id.ok)
        setView(title, titleVisible, this.title)
        setView(msg, msgVisible, this.msg)
        setView(cancel, cancelVisible, this.cancel)
        setView(ok, okVisible, this.ok)
        // Dismisses first, then calls onCancel if a listener was set.
        cancel.setOnClickListener {
            dismiss()
            onActionListener?.onCancel()
        }
        ok.setOnClickListener {
            // Empty input also fails the regex, so both checks lead to the same toast and early
            // return.
            if (input.text.toString().isEmpty() || !isValidInput(input.text.toString())){
                ToastUtil.show(context, R.string.user_name_rule)
                return@setOnClickListener
            }
            // Without a listener nothing happens and the dialog stays open even for valid input.
            onActionListener?.let {
                it.onOk(input.text.toString())
                dismiss()
            }
        }
        BaseScene.setDefaultNavigatorBarColor(context,hostWindow)
    }

    /**
     * Accepts 6 to 20 characters, each an ASCII letter, a digit, an underscore or a hyphen. For
     * example, "user_01" passes, while "ab_12" (5 characters) and "user name" (contains a space)
     * fail.
     */
    fun isValidInput(input: String): Boolean {
        val regex = "^[a-zA-Z0-9_-]{6,20}$"
        return input.matches(regex.toRegex()) // Returns true if valid, false otherwise
    }
}
