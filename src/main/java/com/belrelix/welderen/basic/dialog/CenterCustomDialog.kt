/*
 * Builds a centered confirm dialog whose title, message and two button texts are collected through
 * chained setters before the popup is created, then applied once in onCreate. Each setter only
 * stores a value, so calls made after the popup is created do not change what is shown. Clicks go
 * to a single stored listener of the package-level OnActionListener type, and the two nested
 * interfaces are wrapped into that type by the setOnActionListener overloads.
 */
package com.belrelix.welderen.basic.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.evtavo.baisc.R
import com.evtavo.baisc.base.core.scene.BaseScene

open class CenterCustomDialog(context: Context) : CenterPopupView(context) {
    /**
     * Only one listener is held; setting another through any overload replaces it.
     */
    private var onActionListener: com.belrelix.welderen.basic.dialog.OnActionListener? = null
    private var title: String? = null
    private var msg: String? = null
    private var cancel: String? = null
    private var ok: String? = null
    private var titleVisible: Boolean = true
    private var msgVisible: Boolean = true
    private var cancelVisible: Boolean = true
    private var okVisible: Boolean = true
    /**
     * Applies only to the message text; title and buttons keep their layout gravity.
     */
    private var gravity: Int = Gravity.LEFT

    /**
     * 设置点击监听
     */
    fun setOnActionListener(onActionListener: com.belrelix.welderen.basic.dialog.OnActionListener):CenterCustomDialog {
        this.onActionListener = onActionListener
        return this
    }

    /** The same two buttons for listeners written as onConfirm/onCancel. */
    interface OnActionListener {
        fun onConfirm()
        fun onCancel()
    }

    /** And for listeners written as onOKCallBack/onCancelCallBack. */
    interface OnActionListener1 {
        fun onOKCallBack()
        fun onCancelCallBack()
    }

    /**
     * Adapts onConfirm/onCancel to the stored listener type; the popup passed to onOk is not
     * forwarded.
     */
    fun setOnActionListener(listener: OnActionListener): CenterCustomDialog =
        setOnActionListener(object : com.belrelix.welderen.basic.dialog.OnActionListener() {
            override fun onOk(v: BasePopupView) = listener.onConfirm()
            override fun onCancel() = listener.onCancel()
        })

    fun setOnActionListener(listener: OnActionListener1): CenterCustomDialog =
        setOnActionListener(object : com.belrelix.welderen.basic.dialog.OnActionListener() {
            override fun onOk(v: BasePopupView) = listener.onOKCallBack()
            override fun onCancel() = listener.onCancelCallBack()
        })

    override fun getImplLayoutId(): Int {
        return R.layout.layout_center_custom_dialog
    }

    override fun onCreate() {
        super.onCreate()
        val tvTitle: TextView = findViewById<TextView>(R.id.title)
        val tvMsg: TextView = findViewById<TextView>(R.id.msg)
        val tvCancel: TextView = findViewById<TextView>(R.id.cancel)
        val tvOk: TextView = findViewById<TextView>(R.id.ok)
        val diver: View = findViewById<View>(R.id.diver_v)
        // A visible view whose string is still null keeps the text given in the layout.
        setView(tvTitle, titleVisible, title)
        setView(tvMsg, msgVisible, msg)
        setView(tvCancel, cancelVisible, cancel)
        setView(tvOk, okVisible, ok)

        // The divider between the buttons is hidden when either button is hidden, e.g.
        // setCancelVisible(false) leaves the ok button alone with no divider.
        if (!cancelVisible || !okVisible) {
            diver.visibility = View.GONE
        }

        tvMsg.gravity = gravity

        // Cancel always closes the popup first, then notifies the listener if one is set.
        tvCancel.setOnClickListener {
            dismiss()
            onActionListener?.onCancel()
        }
        tvOk.setOnClickListener {
            // Without a listener the ok button does nothing and the popup stays open.
            if (onActionListener != null) {
                dismiss()
                onActionListener!!.onOk(this)
            }
        }
        BaseScene.setDefaultNavigatorBarColor(context, getHostWindow())
    }

    /**
     * Hiding uses GONE, so a hidden view gives up its space in the layout.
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

    /**
     * Resolved with context.getString right away, so the resource id must exist when this is
     * called.
     */
    fun setTitle(resId: Int): CenterCustomDialog {
        this.title = context.getString(resId)
        return this
    }

    fun setMsg(resId: Int): CenterCustomDialog {
        this.msg = context.getString(resId)
        return this
    }

    fun setCancel(resId: Int): CenterCustomDialog {
        this.cancel = context.getString(resId)
        return this

    }

    fun setOk(resId: Int): CenterCustomDialog {
        this.ok = context.getString(resId)
        return this

    }

    fun setTitleVisible(isVisible: Boolean): CenterCustomDialog {
        this.titleVisible = isVisible
        return this
    }

    fun setMsgVisible(isVisible: Boolean): CenterCustomDialog {
        this.msgVisible = isVisible
        return this
    }

    fun setCancelVisible(isVisible: Boolean): CenterCustomDialog {
        this.cancelVisible = isVisible
        return this
    }

    fun setOkVisible(isVisible: Boolean): CenterCustomDialog {
        this.okVisible = isVisible
        return this
    }

    fun setGravity(gravity: Int): CenterCustomDialog {
        this.gravity = gravity
        return this
    }

    /**
     * Despite the parameter name, this takes the title text itself.
     */
    fun setTitle(resId: String): CenterCustomDialog {
        this.title = resId
        return this

    }

    fun setMsg(str: String): CenterCustomDialog {
        this.msg = str
        return this

    }
}
