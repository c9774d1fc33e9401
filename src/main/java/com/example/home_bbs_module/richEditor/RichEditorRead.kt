package com.example.home_bbs_module.richEditor

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The read-only view of an article post: a WebView that shows its HTML. */
open class RichEditorRead(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs)
