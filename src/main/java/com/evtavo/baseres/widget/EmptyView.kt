package com.evtavo.baseres.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The empty/failed-state area of activity_root (ActivityRootBinding.emptyView). */
class EmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
