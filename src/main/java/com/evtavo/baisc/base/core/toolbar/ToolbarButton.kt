/*
 * Base RelativeLayout for toolbar buttons that applies a shared toolbar background drawable when
 * constructed, so every subclass starts with it.
 */
package com.evtavo.baisc.base.core.toolbar

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.evtavo.baseres.R

open class ToolbarButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle) {

    init {
        setBackgroundResource(R.drawable.baseres_toolbar_bg_select_mucar)
    }
}
