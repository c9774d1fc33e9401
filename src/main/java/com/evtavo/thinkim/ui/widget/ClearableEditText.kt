/*
 * Text field whose end drawable either clears the text or toggles a selected flag, chosen by XML
 * attributes read once in init. If the field is clearable, a TextWatcher shows the icon only while
 * there is text, and tapping it empties the field. If it is not clearable, the icon is always
 * shown, and each tap flips mIsSelected and passes the new value to the listener. Attributes must
 * be read before the init branch runs, because that branch depends on mIsClearable and
 * mDrawableVisible.
 */
package com.evtavo.thinkim.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.evtavo.thinkim.R

class ClearableEditText
/**
 * 构造函数
 */
@SuppressLint("UseCompatLoadingForDrawables")
constructor(context: Context, attributeSet: AttributeSet) : AppCompatEditText(context, attributeSet) {
    // The end icon, loaded only when drawableVisible is true; otherwise it stays null.
    private var mRightDrawable: Drawable? = null
    private val mAttributeSet: AttributeSet = attributeSet
    //是否可清空
    private var mIsClearable = true
    //是否显示图片
    private var mDrawableVisible = true
    //是否被选中
    private var mIsSelected = true
     //外部图片点击接口
    private var mClickListener: ((Boolean) -> Unit)? = null


    init {
        //获取相关属性
        getAttrs()
        getVisibility()
        //设置右侧图片：可清空时随输入内容显示或隐藏删除图标
        if (mDrawableVisible && mIsClearable) {
            // Only afterTextChanged does any work, re-evaluating the icon after every edit made
            // after construction.
            addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // All four compound drawables are set together, so hiding the icon also
                    // removes any start, top or bottom drawable.
                    if (TextUtils.isEmpty(s)) {
                        //隐藏
                        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    } else {
                        //显示
                        setCompoundDrawablesWithIntrinsicBounds(null, null, mRightDrawable, null)
                    }
                }
            })
        } else {
            // In the non-clearable mode the icon is attached once and stays regardless of the
            // text.
            if (mDrawableVisible)
                setCompoundDrawablesWithIntrinsicBounds(null, null, mRightDrawable, null)
        }
    }

    /**
     * 获取相关属性
     */
    @SuppressLint("CustomViewStyleable")
    private fun getAttrs() {
        val typeArray = resources.obtainAttributes(mAttributeSet, R.styleable.ClearableEditText)
        //获取是否可以被清空(Default)
        mIsClearable = typeArray.getBoolean(com.evtavo.thinkim.R.styleable.ClearableEditText_isClearable, true)
        //获取是否显示右方图片
        mDrawableVisible = typeArray.getBoolean(com.evtavo.thinkim.R.styleable.ClearableEditText_drawableVisible, true)
        //获取右则图片
        if (mDrawableVisible)
            // Falls back to R.mipmap.ic_edit_text_delete when drawableEnd is not given.
            mRightDrawable = ContextCompat.getDrawable(context, typeArray.getResourceId(com.evtavo.thinkim.R.styleable.ClearableEditText_drawableEnd, R.mipmap.ic_edit_text_delete))
        typeArray.recycle()
    }

    /**
     * 改变ImageEnd
     */
    fun changeDrawableEnd(@DrawableRes id: Int) {
        // Does nothing when drawableVisible is false, so an icon cannot be turned on later.
        if (mDrawableVisible) {
            mRightDrawable = ContextCompat.getDrawable(context, id)
            setCompoundDrawablesWithIntrinsicBounds(null, null, mRightDrawable, null)
        }
    }

    /**
     * 触摸事件：点击右侧图片时清空或回调
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {

        // Index 2 is the right slot, so taps are ignored whenever no icon is showing, such as an
        // empty clearable field.
        if (compoundDrawables[2] != null) {
            if (event.action == MotionEvent.ACTION_UP) {
                // For example, with width 600, paddingRight 16 and a 48 px icon, any up event with
                // x greater than 516 counts: the icon plus 20 px of slack to its left.
                if (event.x > width - paddingRight - mRightDrawable!!.intrinsicWidth - 20 && event.x < width) {
                    if (mIsClearable) {
                        this.setText("")
                    } else {
                        //切换选中状态并回调
                        mIsSelected = !mIsSelected
                        // mIsSelected starts true, so the first tap reports false.
                        mClickListener?.invoke(mIsSelected)
                    }
                }
            }
        }
        // The superclass still gets every event, so normal cursor and focus handling continues
        // even after a clear.
        return super.onTouchEvent(event)
    }

    /**
     * 设置右侧图片的点击事件
     */
    fun setRightClickListener(clickListener: (Boolean) -> Unit) {
        // Only used when the field is not clearable.
        mClickListener = clickListener
    }
}
