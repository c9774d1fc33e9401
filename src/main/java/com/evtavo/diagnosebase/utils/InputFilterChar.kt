/*
 * An Android input filter that rejects any insertion containing a given character sequence. It
 * also trims insertions that would push the text past a maximum length, showing a toast in either
 * case.
 */
package com.evtavo.diagnosebase.utils

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import com.blankj.utilcode.util.ToastUtils
import com.evtavo.tt.diagnosebases.R

/**
 * Description: <InputFilterChar> 特殊字符拦截过滤器
 * Package: com.evtavo.diagnosebase.utils
 */
class InputFilterChar(
    private val mContext: Context, private val mMaxLength : Int, private val mSpec : String
) : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        // An empty mSpec turns this check off. Otherwise an insertion containing it is dropped
        // whole, and a lone space is shown as "null" in the toast.
        if (mSpec.isNotEmpty()) {
            val s = source.toString()
            if (s.isNotEmpty() && s.indexOf(mSpec) >= 0) {
                val msg = mContext.getString(R.string.diag_input_limit_char)
                ToastUtils.showLong(msg + if (s.equals(" ", true)) " null" else " $s")
                return ""
            }
        }

        // An mMaxLength of zero or less turns the length limit off.
        if (mMaxLength > 0) {
            // keep is the room left once the replaced range is removed: with max 10, text length 8
            // and one character replaced, keep is 3, so pasting 5 characters keeps the first 3.
            val keep = mMaxLength - (dest.length - (dend - dstart))
            val sub = end - start
            if (keep < sub) {
                ToastUtils.showLong(mContext.getString(R.string.diag_input_limit_sum))
            }

            if (keep <= 0) {
                return ""
            } else if (keep < sub) {
                return source.subSequence(start, start + keep)
            }
        }

        // Returning null tells Android to accept the input unchanged.
        return null
    }
}
