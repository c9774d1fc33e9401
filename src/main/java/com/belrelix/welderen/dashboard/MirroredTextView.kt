/*
 * Draws a TextView's content flipped left to right while mirrorMode is true.
 */
package com.belrelix.welderen.dashboard

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MirroredTextView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defAttrStyle: Int = 0)
    : AppCompatTextView(context, attributeSet, defAttrStyle)
{
    var mirrorMode = false
        set(value)
        {
            field = value
            // Redraws only once the view has been laid out.
            if (width > 0)
                invalidate()
        }

    override fun onDraw(canvas: Canvas)
    {
        if (mirrorMode)
        {
            // Shifting by the width before scaling x by -1 maps x to width minus x, so x=0 on a
            // 200-pixel view lands at 200 and the text stays inside the view.
            canvas.translate(width.toFloat(), 0F)
            canvas.scale(-1f, 1f)
        }
        super.onDraw(canvas)
    }
}
