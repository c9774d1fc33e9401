/*
 * Text view that, when inflated from a layout with LcResources loaded, reapplies its text,
 * compound drawable, textColor and background attributes through LcResources so the values come
 * from the external package. The two attribute constructors run this pass after normal inflation,
 * while the context-only constructor skips it. Each replacement swallows its own exceptions, so a
 * missing entry, a literal value or a null LcResources instance leaves the inflated value in
 * place.
 */
package com.evtavo.baselib.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class LcTextView extends TextView {


    public LcTextView(Context context) {
        super(context);
    }

    public LcTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setDefaultValue(context, attrs);
    }

    public LcTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDefaultValue(context, attrs);
    }

    /**
     * 检测布局文件中设置的相关属性值，并自定义替换
     *
     * @param attrs
     */
    private void setDefaultValue(Context context, AttributeSet attrs) {
        // Without rs nothing is replaced, and the attributes super already applied stay as
        // inflated.
        if(LcResources.isResourceNotReady()){
            return;
        }
        // 获取attrs中的值
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            // 文本内容替换为资源包中的数据
            if (attrs.getAttributeName(i).equals("text")) {
                try {
                    // A literal text value has resource value 0 and makes the lookup throw, so the
                    // layout's own text stays.
                    setText(LcResources.getLcResourceText(context, attrs, i), BufferType.NORMAL);
                } catch (Exception e) {
                }
                // 左侧图片修改
            } else if (attrs.getAttributeName(i).equals("drawableLeft")) {
                // Each call replaces only the side named here; the other sides keep their current
                // drawables.
                setTextViewCompoundDrawables(attrs.getAttributeResourceValue(i, 0), 0, 0, 0);
                // 上侧图片修改
            } else if (attrs.getAttributeName(i).equals("drawableTop")) {
                setTextViewCompoundDrawables(0, attrs.getAttributeResourceValue(i, 0), 0, 0);
                // 右侧图片修改
            } else if (attrs.getAttributeName(i).equals("drawableRight")) {
                setTextViewCompoundDrawables(0, 0, attrs.getAttributeResourceValue(i, 0), 0);
                // 下侧图片修改
            } else if (attrs.getAttributeName(i).equals("drawableBottom")) {
                setTextViewCompoundDrawables(0, 0, 0, attrs.getAttributeResourceValue(i, 0));
                // 文字颜色修改
            } else if (attrs.getAttributeName(i).equals("textColor")) {
                // getColorStateList covers both plain colors and selectors; a literal color such
                // as #ffffff has value 0 and ends in the catch.
                setTextViewColor(attrs.getAttributeResourceValue(i, 0));
            } else if(attrs.getAttributeName(i).equals("background")) {
                setTextViewBackground(attrs.getAttributeResourceValue(i, 0));
            }
        }
    }

    // 设置文本颜色
    private void setTextViewColor(int Resource) {
        try {
            setTextColor(LcResources.getInstance().getColorStateList(Resource));
        } catch (Exception e) {
        }
    }

    // 设置text background
    private void setTextViewBackground(int resource) {
        try {
            // The type name comes from the app's own table: a @color reference is applied with
            // setBackgroundColor, and anything else, such as a @drawable reference, with
            // setBackground.
            if(LcResources.getLcResourceTypeName(getResources(), resource).equals("color")) {
                setBackgroundColor(LcResources.getInstance().getColor(resource));
            } else {
                setBackground(LcResources.getInstance().getDrawable(resource));
            }
        } catch (Exception e) {
        }
    }

    // 设置图片设置
    private void setTextViewCompoundDrawables(int drawableLeftId, int drawableTopId, int drawableRightId, int drawableBottomId) {
        try {
            // getCompoundDrawables returns left, top, right and bottom in the same order as the
            // arguments, so an id of 0 keeps that side's current drawable.
            Drawable[] current = getCompoundDrawables();
            // This is the Drawable overload, so the int override below is not re-entered.
            setCompoundDrawablesWithIntrinsicBounds(drawableLeftId != 0 ? LcResources.getInstance().getDrawable(drawableLeftId) : current[0], drawableTopId != 0 ? LcResources.getInstance().getDrawable(drawableTopId) : current[1], drawableRightId != 0 ? LcResources.getInstance().getDrawable(drawableRightId) : current[2], drawableBottomId != 0 ? LcResources.getInstance().getDrawable(drawableBottomId) : current[3]);
        } catch (Exception e) {

        }

    }

    /**
     * Applies the app's drawables first, then replaces them with the drawables LcResources maps
     * by entry name (rs's where rs holds that name, else the app's own), as the other setters here
     * do. Without an LcResources instance, the exception leaves super's result in place.
     */
    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        try {
            // Also the Drawable overload, so this does not recurse; an id of 0 clears that side,
            // as super's int version does.
            setCompoundDrawablesWithIntrinsicBounds(left != 0 ? LcResources.getInstance().getDrawable(left) : null,
                    top != 0 ? LcResources.getInstance().getDrawable(top) : null,
                    right != 0 ? LcResources.getInstance().getDrawable(right) : null,
                    bottom != 0 ? LcResources.getInstance().getDrawable(bottom) : null);
        } catch (Exception e) {

        }
    }
}
