// Stand-in for drake BRV (com.drake.brv), which no registry serves: the grid layout manager of lists with hover
// (sticky) headers; here the rows lay out as in a GridLayoutManager.
package com.drake.brv.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class HoverGridLayoutManager @JvmOverloads constructor(
    context: Context?,
    spanCount: Int,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
) : GridLayoutManager(context, spanCount, orientation, reverseLayout)
