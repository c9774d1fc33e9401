/*
 * A text view whose font comes from the integer `typeface` XML attribute. The companion's
 * getTypeface maps that number to either the platform default face or one of the faces held by
 * TypeFaceUtil.
 */
package com.evtavo.thinkim.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.evtavo.thinkim.R
import com.evtavo.thinkim.utils.TypeFaceUtil

class TypefaceTextView : AppCompatTextView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs,0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Only views inflated from XML have attrs, so a view created in code keeps the typeface it
        // inherits.
        if (attrs != null) {
            val a: TypedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.TypefaceTextView,
                0, 0
            )
            // If the attribute is missing, the value is 0, which maps to Typeface.DEFAULT.
            val index = a.getInt(R.styleable.TypefaceTextView_typeface, 0)
            val tf: Typeface? = Companion.getTypeface(index)
            setTypeface(tf)
            // The TypedArray is recycled only after the index has been read.
            a.recycle()
        }
    }

    companion object {

        /**
         * A null value or any number outside 0..5 falls to the else branch; for example, 7 gives
         * Typeface.DEFAULT.
         */
        fun getTypeface(typefaceType: Int?): Typeface? {
            return when (typefaceType) {
                0 -> Typeface.DEFAULT
                1 -> TypeFaceUtil.fzlLTypeface
                2 -> TypeFaceUtil.fzdb1Typeface
                3 -> TypeFaceUtil.futuraTypeface
                4 -> TypeFaceUtil.dinTypeface
                5 -> TypeFaceUtil.lobsterTypeface
                else -> Typeface.DEFAULT
            }
        }
    }

}
