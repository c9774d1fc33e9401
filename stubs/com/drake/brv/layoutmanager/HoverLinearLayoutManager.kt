// Stand-in for drake BRV (com.drake.brv), which no registry serves: the linear layout manager of lists with hover
// (sticky) headers; here the rows lay out as in a LinearLayoutManager.
package com.drake.brv.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class HoverLinearLayoutManager @JvmOverloads constructor(
    context: Context?,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
) : LinearLayoutManager(context, orientation, reverseLayout)
