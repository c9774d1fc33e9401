/*
 * EditText that, when inflated from XML, re-reads its hint, textColor, textColorHint and
 * background attributes and resolves them again through LcResources, so values from the loaded
 * resource package replace the app's own. This happens only after LcResources has loaded a
 * package; otherwise the inflated values stay. The one-argument constructor has no attributes and
 * skips this step. Each lookup swallows its exceptions, so any failure leaves the value the
 * framework already applied.
 */
package com.evtavo.baisc.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class LcEditText extends AppCompatEditText {

    public LcEditText(Context context) {
        super(context);
    }

    public LcEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDefaultHint(context, attrs);

    }

    public LcEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDefaultHint(context, attrs);
    }

    private void setDefaultHint(Context context, AttributeSet attrs) {
        int inputType = getInputType();
        // When the input type equals 129, the typeface is reset to the default normal style; other
        // input types keep the inflated typeface.
        if (inputType == 129) {
            this.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        if (!LcResources.isResourceNotReady()) {
            CharSequence hint = this.getHint();
            // The whole attribute scan runs only when the view has a hint, so without a hint the
            // colour and background attributes are not remapped either.
            if (hint != null) {//处理Hint
                int attributeCount = attrs.getAttributeCount();
                for (int idx = 0; idx < attributeCount; idx++) {
                    if (attrs.getAttributeName(idx).equals("hint")) {
                        String hintStr = "";
                        try {
                            // The hint's referenced string is looked up by entry name in the
                            // package; if that throws, the inflated hint stays.
                            hintStr = LcResources.getLcResourceText(context, attrs, idx);
                            setHint(hintStr);
                        } catch (Exception e) {
                        }
                        // Each matched attribute skips the remaining name checks for that index.
                        continue;
                    }
                    if (attrs.getAttributeName(idx).equals("textColor")) {
                        // A literal colour instead of a reference gives 0 here; looking up id 0
                        // then throws and is caught in setTextViewColor, keeping the inflated
                        // colour.
                        int textColorResID = attrs.getAttributeResourceValue(idx, 0);
                        setTextViewColor(textColorResID);
                        continue;
                    }
                    if (attrs.getAttributeName(idx).equals("textColorHint")) {
                        int textColorHintResID = attrs.getAttributeResourceValue(idx, 0);
                        setTextViewHintColor(textColorHintResID);
                        continue;
                    }
                    if (attrs.getAttributeName(idx).equals("background")) {
                        int backgroundColorResID = attrs.getAttributeResourceValue(idx, 0);
                        setEditTextBackground(backgroundColorResID);
                        continue;
                    }
                }
            }
        }
    }

    /*判断当前id的资源类型，并设置背景*/
    private void setEditTextBackground(int backgroundResID) {
        // The type of the app-side id decides the path: an id from "@color/..." has type "color"
        // and goes through getColor to setBackgroundColor, any other type goes through
        // getDrawable.
        try {
            String typeName = LcResources.getLcResourceTypeName(this.getResources(), backgroundResID);
            if (typeName.equals(LcResources.ResourceType.color.name())) {
                this.setBackgroundColor(LcResources.getInstance().getColor(backgroundResID));
            } else {
                this.setBackground(LcResources.getInstance().getDrawable(backgroundResID));
            }
        } catch (Exception e) {
        }
    }

    private void setTextViewColor(int textColorResID) {
        try {
            // getColorStateList on the LcResources instance tries the package first and falls back
            // to the app; if no instance has been set the call throws and is caught below.
            ColorStateList textColorNormal = LcResources.getInstance().getColorStateList(textColorResID);
            this.setTextColor(textColorNormal);
        } catch (Exception e) {
        }
    }

    private void setTextViewHintColor(int textColorResID) {
        try {
            ColorStateList textColorHint = LcResources.getInstance().getColorStateList(textColorResID);
            this.setHintTextColor(textColorHint);
        } catch (Exception e) {
        }
    }
}
