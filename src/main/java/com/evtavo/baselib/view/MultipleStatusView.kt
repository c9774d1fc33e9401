package com.evtavo.baselib.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/** The container a page shows its loading, empty, error or content state in. */
class MultipleStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs)
