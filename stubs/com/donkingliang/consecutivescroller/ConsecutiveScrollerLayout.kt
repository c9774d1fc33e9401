// Stand-in for ConsecutiveScroller (com.donkingliang.consecutivescroller), which no registry here serves: a layout that
// stacks its children vertically and scrolls them as one column (here a vertical LinearLayout inside the page's scroll).
package com.donkingliang.consecutivescroller

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class ConsecutiveScrollerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }

    open class LayoutParams(width: Int, height: Int) : LinearLayout.LayoutParams(width, height) {
        companion object {
            const val MATCH_PARENT = LinearLayout.LayoutParams.MATCH_PARENT
            const val WRAP_CONTENT = LinearLayout.LayoutParams.WRAP_CONTENT
        }
    }
}
