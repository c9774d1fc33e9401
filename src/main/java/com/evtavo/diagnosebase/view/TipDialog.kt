/*
 * Provides an abstract tip dialog with a title, a message and a checkbox with clickable tip text,
 * and it reports each button press to the subclass together with the checkbox state. Every
 * constructor overload ends in the one-argument constructor, which inflates the tip layout and
 * checks the box. The longer overloads then set the title, message, cancelability and tip text.
 * onCreate wires the tip text and applies cancelability, and the alpha, beta and gamma click hooks
 * all forward to doingFinish.
 */
package com.evtavo.diagnosebase.view

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.evtavo.tt.diagnosebases.R

/**
 * 提示弹窗类
 */
abstract class TipDialog : BaseDialog {
    private val mContentView: View
    private val mTipMessage: TextView
    private val mCheckBox: CheckBox
    /**
     * Applied in onCreate rather than at once, and it is changed only by the constructors.
     */
    private var mIsCancelable = true

    constructor(context: Context) : super(context) {
        LogUtils.dTag("TipDialog", "init")
        mContentView = LayoutInflater.from(context)
            .inflate(R.layout.diag_layout_dialog_tip, null)
        mContentView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        mTipMessage = mContentView.findViewById(R.id.tv_tip)
        mCheckBox = mContentView.findViewById(R.id.cb_tip)
        // Starts checked, so doingFinish reports true unless the user unticks the box.
        mCheckBox.setChecked(true)
    }

    /**
     * 提示弹窗构造函数
     * @param context 上下文环境
     * @param title 标题
     * @param message 信息
     * @param isCancelable 是否可取消
     * @param isHtml 是否是html形式文本
     */
    constructor(context: Context, title: Int, message: Int, isCancelable: Boolean=true, isHtml: Boolean=false) : this(context) {
        setTitle(title)
        mIsCancelable = isCancelable

        // With isHtml set, the message resource is read as a string and parsed as HTML; otherwise
        // the resource id is passed on unchanged.
        if (isHtml) {
            setMessage(Html.fromHtml(context.getResources().getString(message)))
        } else {
            setMessage(message)
        }
    }

    /**
     * 提示弹窗构造函数
     * @param context 上下文环境
     * @param title 标题/title
     * @param message 信息
     * @param isCancelable 是否可取消
     * @param isHtml 是否是html形式文本
     */
    constructor(
        context: Context,
        title: String?,
        message: String?,
        isCancelable: Boolean=true,
        isHtml: Boolean=false
    ) : this(context) {
        mIsCancelable = isCancelable
        setTitle(title)
        if (isHtml) {
            setMessage(Html.fromHtml(message))
        } else {
            // The cast selects the CharSequence? overload of setMessage instead of the String?
            // overload declared in this class.
            setMessage(message as CharSequence?)
        }
    }

    /**
     * 提示弹窗构造函数
     * @param context 上下文环境
     * @param message 信息
     * @param isCancelable 是否可取消
     * @param isHtml 是否是html形式文本
     */
    constructor(context: Context, message: String?, isCancelable: Boolean, isHtml: Boolean) : this(
        context,
        null,
        message,
        isCancelable,
        isHtml
    )

    /**
     * 提示弹窗构造函数
     * @param context 上下文环境
     * @param message 信息
     * @param isCancelable 是否可取消
     * @param isHtml 是否是html形式文本
     */
    constructor(context: Context, message: Int, isCancelable: Boolean, isHtml: Boolean) : this(
        context, null, context.getResources()
            .getString(message), isCancelable, isHtml
    )

    /**
     * Passes a null title and forwards the tip to the six-argument String constructor.
     */
    constructor(
        context: Context,
        message: String?,
        isCancelable: Boolean,
        isHtml: Boolean,
        tip: String?
    ) : this(context, null, message, isCancelable, isHtml, tip)

    constructor(
        context: Context,
        message: Int,
        isCancelable: Boolean,
        isHtml: Boolean,
        tip: Int
    ) : this(
        context,
        null,
        context.resources.getString(message),
        isCancelable,
        isHtml
    ) {
        // The Int overload of TextView.setText treats tip as a string resource id.
        mTipMessage.setText(tip)
    }


    /**
     * 提示弹窗构造函数
     * @param context 上下文环境
     * @param title 标题/title
     * @param message 信息
     * @param isCancelable 是否可取消
     * @param isHtml 是否是html形式文本
     * @param tip 可选提示
     */
    constructor(
        context: Context,
        title: String?,
        message: String?,
        isCancelable: Boolean,
        isHtml: Boolean,
        tip: String?
    ) : this(context, title, message, isCancelable, isHtml) {
        mTipMessage.setText(tip)
    }

    /**
     * 提示弹窗构造函数
     * @param context 上下文环境
     * @param title 标题
     * @param message 信息
     * @param isCancelable 是否可取消
     * @param isHtml 是否是html形式文本
     * @param tip 可选提示
     */
    constructor(context: Context, title: Int, message: Int, isCancelable: Boolean, isHtml: Boolean, tip: Int) : this(context, title, message, isCancelable, isHtml) {
        mTipMessage.setText(tip)
    }

    override fun createContentView(): View {
        return mContentView
    }

    /**
     * Each button hook calls the base handler first, then reports the button number and the
     * current checkbox state.
     */
    override fun doningAlphaClick(v: View?, num: Int) {
        super.doningAlphaClick(v, num)
        doingFinish(num, mCheckBox.isChecked)
    }

    override fun doningBetaClick(v: View?, num: Int) {
        super.doningBetaClick(v, num)
        doingFinish(num, mCheckBox.isChecked)
    }

    override fun doningGammaClick(v: View?, num: Int) {
        super.doningGammaClick(v, num)
        doingFinish(num, mCheckBox.isChecked)
    }

    /**
     * Get message.
     */
    fun getMessage(): String? {
        return message
    }

    /**
     * Subclasses implement this to act on the pressed button; the number arrives unchanged from
     * the click hooks.
     */
    abstract fun doingFinish(button: Int, isChecked: Boolean)

    override fun onClick(v: View) {
        super.onClick(v)
        val id = v.id
        // Tapping the tip text toggles the checkbox, so the text acts as part of the checkbox.
        if (id == R.id.tv_tip) {
            mCheckBox.toggle()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog itself is the listener, so taps on the tip text reach onClick above.
        mTipMessage.setOnClickListener(this)
        // Applies the cancelability chosen in the constructor, which defaults to true.
        setCancelable(mIsCancelable)
    }

    fun setMessage(message: String?) {
        // Writes straight to the binding's message view, without any HTML parsing.
        vb.message.text = message
    }

    fun setTextGravity(gravity: Int) {
        // Sets the gravity of the message view, for example to center its text.
        vb.message.gravity = gravity
    }
}
