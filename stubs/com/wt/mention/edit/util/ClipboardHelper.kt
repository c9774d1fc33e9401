// Stand-in for MentionEditText's ClipboardHelper (com.wt.mention), which no registry serves: copies text to the system clipboard.
package com.wt.mention.edit.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

class ClipboardHelper private constructor(context: Context) {
    private val clipboard = context.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    fun copyText(label: String, text: CharSequence?) {
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): ClipboardHelper = ClipboardHelper(context)
    }
}
