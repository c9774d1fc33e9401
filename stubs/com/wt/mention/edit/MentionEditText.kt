// Stand-in for the MentionEditText library (com.wt.mention, which no registry here serves): the text field of the
// publish screens that holds @user and #topic marks. Typing "@" or "#key" tells the EditDataListener; insert(mark)
// replaces that typed sign (and key) with the mark's text; marks follow the text as it is edited and formatResult
// lists them with their place.
package com.wt.mention.edit

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.wt.mention.bean.FormatItemResult
import com.wt.mention.bean.FormatResult
import com.wt.mention.bean.InsertData
import com.wt.mention.bean.MentionTopic
import com.wt.mention.edit.listener.EditDataListener

open class MentionEditText(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {
    private class Mark(val data: InsertData, var from: Int, var length: Int)

    private val marks = mutableListOf<Mark>()
    private var listener: EditDataListener? = null
    /** Where the "@" or "#" being typed stands, or -1. */
    private var signStart = -1

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // marks after the change move with it; a mark the change cuts into is no mark any more
                val delta = count - before
                marks.removeAll { start < it.from + it.length && start + before > it.from }
                marks.filter { it.from >= start + before }.forEach { it.from += delta }
                val cursor = start + count
                if (count == 1 && (s[start] == '@' || s[start] == '#')) {
                    signStart = start
                    if (s[start] == '@') listener?.onEditAddAt("", start, cursor) else listener?.onEditAddHashtag(start, "")
                    return
                }
                if (signStart < 0) return
                val typed = if (signStart < s.length && cursor > signStart) s.subSequence(signStart, cursor).toString() else ""
                if (typed.isEmpty() || typed.any { it.isWhitespace() } || (typed[0] != '@' && typed[0] != '#')) {
                    signStart = -1
                    listener?.onCloseEdit()
                } else if (typed[0] == '#') {
                    listener?.onEditAddHashtag(signStart, typed.substring(1))
                } else {
                    listener?.onEditAddAt(typed.substring(1), signStart, cursor)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    fun setEditDataListener(listener: EditDataListener?) {
        this.listener = listener
    }

    /** Inserts plain text at the cursor (a typed "@" or "#" tells the listener as typing does). */
    fun insert(text: CharSequence) {
        val at = selectionStart.coerceAtLeast(0)
        editableText.insert(at, text)
    }

    /** Inserts the mark at the cursor, in place of the "@"/"#" (and key) being typed, followed by a space. */
    fun insert(data: InsertData) {
        val end = selectionStart.coerceAtLeast(0)
        val sign = if (data is MentionTopic) '#' else '@'
        val start = if (signStart in 0 until end && editableText[signStart] == sign) signStart else end
        signStart = -1
        val shown = data.charSequence().toString()
        editableText.replace(start, end, "$shown ")
        marks += Mark(data, start, shown.length)
        setSelection((start + shown.length + 1).coerceAtMost(length()))
        listener?.onCloseEdit()
    }

    /** Marks text already in the field (a draft or a post being edited) as the mark. */
    fun insertConvert(data: InsertData, fromIndex: Int, length: Int) {
        if (fromIndex < 0 || fromIndex + length > this.length()) return
        marks += Mark(data, fromIndex, length)
    }

    val formatResult: FormatResult
        get() {
            fun items(topics: Boolean) = marks.filter { (it.data is MentionTopic) == topics }.sortedBy { it.from }.map {
                FormatItemResult().apply { id = it.data.id; name = it.data.name; fromIndex = it.from; length = it.length }
            }
            return FormatResult(items(true), items(false))
        }
}
