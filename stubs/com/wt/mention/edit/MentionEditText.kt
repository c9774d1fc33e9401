// Stand-in for the MentionEditText library (com.wt.mention, which no registry here serves): the text field of the
// publish screens that holds @user and #topic marks.
package com.wt.mention.edit

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

open class MentionEditText(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs)
