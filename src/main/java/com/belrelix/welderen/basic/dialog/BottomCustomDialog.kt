/*
 * Builds a bottom sheet with a title, a message, and cancel and OK text views. The chained setters
 * only store text, visibility and message gravity, and each returns the dialog. onCreate reads the
 * stored values once, when the layout is inflated, so setter calls made after creation do not
 * change the shown views. Cancel always dismisses and then notifies the listener. OK dismisses and
 * notifies only when a listener is set.
 */
package com.belrelix.welderen.basic.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.R
import com.evtavo.baisc.base.core.scene.BaseScene

/**
 * 统一 常用的底部对话框
 */
open class BottomCustomDialog(context: Context) : BottomPopupView(context) {

    /**
     * A null text leaves the layout's own text in place, because setView assigns only non-null
     * text.
     */
    private var msg: String? = null
    private var msgVisible: Boolean = true
    private var title: String? = null
    private var titleVisible: Boolean = true
    private var cancel: String? = null
    private var cancelVisible: Boolean = true
    private var ok: String? = null
    private var okVisible: Boolean = true

    /**
     * Applied to the message view only.
     */
    private var gravity = Gravity.LEFT

    private var onActionListener: OnActionListener? = null

    override fun getImplLayoutId(): Int = com.evtavo.baisc.R.layout.layout_bottom_custom_dialog

    override fun onCreate() {
        super.onCreate()

        val tvTitle: TextView = findViewById(R.id.title)
        val tvMsg: TextView = findViewById(R.id.msg)
        val tvCancel: TextView = findViewById(R.id.cancel)
        val tvOk: TextView = findViewById(R.id.ok)
        val vDeverV: View = findViewById(R.id.diver_v)

        setView(tvTitle, titleVisible, title)
        setView(tvMsg, msgVisible, msg)
        setView(tvCancel, cancelVisible, cancel)
        setView(tvOk, okVisible, ok)

        // The vertical divider between the buttons stays only when both buttons are visible;
        // hiding either one removes it.
        if (!(cancelVisible && okVisible)) {
            vDeverV.visibility = View.GONE
        }

        tvMsg.gravity = gravity

        // Dismisses even when no listener is set.
        tvCancel.setOnClickListener(View.OnClickListener { view ->
            dismiss()
            onActionListener?.onCancel()
        })

        // With no listener, tapping OK does nothing, not even dismiss; otherwise the dialog is
        // dismissed first and then passed to onOk.
        tvOk.setOnClickListener(View.OnClickListener { view ->
            onActionListener?.let {
                dismiss()
                it.onOk(this)
            }

        })

        BaseScene.setDefaultNavigatorBarColor(context, hostWindow)
    }

    /**
     * Stores the value only; it takes effect only if called before onCreate runs.
     */
    fun setMsg(str: String): BottomCustomDialog {
        this.msg = str
        return this
    }

    fun setMsg(@StringRes resId: Int): BottomCustomDialog {
        this.msg = context.getString(resId)
        return this
    }

    fun setMsgVisible(visible: Boolean): BottomCustomDialog {
        this.msgVisible = visible
        return this
    }

    fun setTitle(resId: String): BottomCustomDialog {
        this.title = resId
        return this
    }

    fun setTitle(@StringRes resId: Int): BottomCustomDialog {
        this.title = context.getString(resId)
        return this
    }

    fun setTitleVisible(visible: Boolean): BottomCustomDialog {
        this.titleVisible = visible
        return this
    }

    fun setCancel(@StringRes resId: Int): BottomCustomDialog {
        this.cancel = context.getString(resId)
        return this
    }

    fun setCancelVisible(visible: Boolean): BottomCustomDialog {
        this.cancelVisible = visible
        return this
    }

    fun setOk(@StringRes resId: Int): BottomCustomDialog {
        this.ok = context.getString(resId)
        return this
    }

    fun setOkVisible(visible: Boolean): BottomCustomDialog {
        this.okVisible = visible
        return this
    }

    fun setOnActionListener(onActionListener: OnActionListener): BottomCustomDialog {
        this.onActionListener = onActionListener
        return this
    }


    fun setGravity(gravity: Int): BottomCustomDialog {
        this.gravity = gravity
        return this
    }

    /**
     * When visible is true, the view's visibility is never changed, so it keeps whatever the
     * layout sets; a null text keeps the layout text. When visible is false, the view is set to
     * GONE whatever the text.
     */
    private fun setView(target: TextView, visible: Boolean, txt: String?) {
        when (visible) {
            true -> txt?.let {
                target.text = it
            }
            false -> {
                target.visibility = View.GONE
            }
        }
    }


}
