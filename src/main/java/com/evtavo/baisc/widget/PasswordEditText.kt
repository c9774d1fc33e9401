/*
 * A password field built from an inflated layout: an edit text, an eye icon that switches between
 * masked and plain text, and a clear icon shown only while there is text. A text watcher keeps the
 * clear icon in step with typing, and the same check runs once after inflation for any preset
 * text. When the view is attached to a window, it forces a password input type and re-reveals the
 * text if it was shown before. getText and setText go straight to the inner edit text.
 */
package com.evtavo.baisc.widget

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.evtavo.baisc.R

class PasswordEditText : LinearLayout{

    var editText: EditText? = null
    private var passwordVisibleIcon: ImageView? = null
    private var clearIcon: ImageView? = null

    constructor(context: Context ) : super(context) {
        initializeViews(context)
    }
    constructor(context: Context , attrs: AttributeSet?) : super(context, attrs) {
        initializeViews(context)
    }
    constructor(context: Context , attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initializeViews(context)
    }

    private fun initializeViews(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with this view as root adds the layout's views as children, so findViewById
        // can find them right away.
        inflater.inflate(R.layout.base_password_view, this)

        editText = findViewById(R.id.edit_password)
        passwordVisibleIcon = findViewById(R.id.iv_password_visible)
        clearIcon = findViewById(R.id.iv_clear)

        // 初始状态下，显示隐藏图标
        passwordVisibleIcon?.setImageResource(com.evtavo.baseres.R.drawable.baseres_password_invisible)

        // 设置点击事件
        passwordVisibleIcon?.setOnClickListener {
            togglePasswordVisibility()
        }
        // Clearing also refocuses the field, and the watcher then hides the icon.
        clearIcon?.setOnClickListener {
            editText?.setText("")
            editText?.requestFocus()
        }

        // 设置文本改变监听器
        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            // INVISIBLE rather than GONE keeps the icon's space while it is hidden.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if ((s?.length ?: 0) > 0) {
                    clearIcon?.visibility = View.VISIBLE
                } else {
                    clearIcon?.visibility = View.INVISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Do nothing
            }
        })

        // 初始状态下，检查是否有内容并显示清空图标
        if ((editText?.text?.length ?: 0) > 0) {
            clearIcon?.visibility = View.VISIBLE
        } else {
            clearIcon?.visibility = View.INVISIBLE
        }
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Setting a password input type resets the masking, so whether the text was revealed is
        // read first and reapplied after. The eye icon is not changed here.
        val shown = editText?.transformationMethod is HideReturnsTransformationMethod
        editText?.inputType =InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        if (shown) {
            // Keep a revealed password visible, matching the icon.
            editText?.transformationMethod = HideReturnsTransformationMethod.getInstance()
        }
    }

    private fun togglePasswordVisibility() {
        // Any method other than the masking one, including none, counts as shown, so the next tap
        // masks the text.
        if (editText!!.transformationMethod is PasswordTransformationMethod) {
            // 显示密码
            editText!!.transformationMethod = HideReturnsTransformationMethod.getInstance()
            passwordVisibleIcon?.setImageResource(com.evtavo.baseres.R.drawable.baseres_password_visible)
        } else {
            // 隐藏密码
            editText!!.transformationMethod = PasswordTransformationMethod.getInstance()
            passwordVisibleIcon?.setImageResource(com.evtavo.baseres.R.drawable.baseres_password_invisible)
        }
        // 设置光标在文本末尾
        editText!!.setSelection(editText?.text?.length ?: 0)
    }

    fun getText():String {
        // Throws if the inflated layout had no edit_password view.
        return editText!!.text.toString()
    }

    /**
     * A null argument clears the field, and the watcher then hides the clear icon.
     */
    fun setText(text:String?) {
        editText!!.setText(text)
    }

}
