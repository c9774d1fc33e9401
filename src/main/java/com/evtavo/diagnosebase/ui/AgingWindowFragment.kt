/*
 * Shows a string passed in the scene arguments in the aging window layout: initView looks up the
 * text view and initData copies the "ArgingContent" argument into it, defaulting to an empty
 * string.
 */
package com.evtavo.diagnosebase.ui

import android.os.Bundle
import android.widget.TextView

import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.tt.diagnosebases.R

class AgingWindowFragment : BaseScene() {
    private var textView: TextView? = null

    override fun getLayoutId(): Int {
        return R.layout.diag_fragment_aging_window
    }

    override fun getSceneClassName(): String {
        return "AgingWindowFragment"
    }

    override fun initData(arguments: Bundle?) {
        arguments?.let {
            val content = arguments.getString("ArgingContent", "")
            // The ?. skips the update if initView has not yet looked up textView.
            textView?.text = content
        }
    }

    override fun initView() {
        textView = findViewById(R.id.content_text)
    }

}
