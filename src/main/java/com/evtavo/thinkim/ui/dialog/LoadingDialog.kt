/*
 * Builder for a loading popup: it sets up a BaseDialog builder with the loading layout, a
 * toast-style animation, no background dim and no cancelling, then lets callers set the message
 * text.
 */
package com.evtavo.thinkim.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.evtavo.thinkim.R

/**
 *    desc   : 等待加载对话框
 */
class LoadingDialog {
    class Builder(context: Context) :
        BaseDialog.Builder<Builder>(context) {

        private val mMessageView: TextView

        init {
            setContentView(R.layout.dialog_loading_layout)
            setAnimStyle(android.R.style.Animation_Toast)
            setBackgroundDimEnabled(false)
            setCancelable(false)
            mMessageView = findViewById(R.id.tv_wait_message)
        }

        /**
         * Resolves the string resource and defers to the CharSequence overload.
         */
        fun setMessage(@StringRes id: Int): Builder {
            return setMessage(getString(id))
        }

        /**
         * A null text hides the message view, while any other value, even an empty one, shows it.
         */
        fun setMessage(text: CharSequence?): Builder {
            mMessageView!!.text = text
            mMessageView.visibility = if (text == null) View.GONE else View.VISIBLE
            return this
        }
    }
}
