/*
 * Edit text that, after a paste or plain-text paste, replaces its whole content with
 * SpannableTextView.getSpannableText applied to the current text. It then moves the cursor to the
 * end.
 */
package com.evtavo.baseres.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.evtavo.baseres.util.SpannableTextView

class PasteAwareEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    override fun onTextContextMenuItem(id: Int): Boolean {
        if (id == android.R.id.paste || id == android.R.id.pasteAsPlainText) {
            // 延迟执行以确保数据已插入
            post {
                val currentHtml = SpannableTextView.getSpannableText(text.toString())
                val formattedHtml = currentHtml
                
                setText(formattedHtml)
                // The cursor goes to the end of the replaced text, whatever its length.
                setSelection(formattedHtml.length)
            }
        }
        // The paste itself is still done by super; the posted block runs only afterwards.
        return super.onTextContextMenuItem(id)
    }
}
