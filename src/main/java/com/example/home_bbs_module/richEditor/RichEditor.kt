package com.example.home_bbs_module.richEditor

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The article editor of the rich-text publish screens: a WebView that edits HTML. */
open class RichEditor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs)
