/*
 * Search box inflated from a layout with an edit field, a hint text and a clear icon. Every text
 * change shows the hint only when the field is empty and the clear icon only when it is not, then
 * forwards the text to the listener. The listener is lateinit, so setOnTextChangeListener must be
 * called before the first text change or the watcher throws.
 */
package com.evtavo.baseres.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtavo.tt.baseres.R

class SearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var view: View
    lateinit var editText: EditText
    lateinit var clear: ImageView
    lateinit var listener: Listener

    init {
        initView(attrs)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView(attrs: AttributeSet?) {
        view = LayoutInflater.from(context).inflate(R.layout.layout_search_view, this, true)

        clear = view.findViewById(R.id.iv_clear)
        view.findViewById<EditText>(R.id.et).apply {
            setOnFocusChangeListener { _, _ -> }
        }

        view.findViewById<EditText>(R.id.et).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The hint and clear icon always take opposite visibility, both decided by whether
                // the text is empty.
                view.findViewById<TextView>(R.id.tv).visibility =
                    if (s.toString().isEmpty()) View.VISIBLE else View.GONE
                view.findViewById<ImageView>(R.id.iv_clear).visibility =
                    if (s.toString().isEmpty()) View.GONE else View.VISIBLE
                // Called on every edit, including the empty string produced by clear().
                listener.onTextChange(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        editText = view.findViewById(R.id.et)

        clear.setOnClickListener { clear() }
    }

    fun clear() {
        val text = editText.text
        // Returns early when already empty, so the listener gets no extra empty-string call.
        if (text.isEmpty()) return
        // This setText also triggers onTextChanged above, which sets the same visibility and
        // notifies the listener with "".
        editText.setText("")
        view.findViewById<TextView>(R.id.tv).visibility = View.VISIBLE
        view.findViewById<ImageView>(R.id.iv_clear).visibility = View.GONE
    }

    interface Listener {
        fun onTextChange(text: String)
    }

    fun setOnTextChangeListener(listener: Listener) {
        this.listener = listener
    }
}
