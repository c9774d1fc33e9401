/*
 * Shows a centered popup for pasting a YouTube link; OK extracts the video id and passes it to the
 * optional callback before closing, while Cancel just dismisses.
 */
package com.example.home_bbs_module.widget

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.evtavo.baisc.utils.ToastUtil
import com.evtavo.baseres.R

class YouTubeInsertDialog(context: Context,
                                   private val callback: ((String) -> Unit)? = null) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int = com.evtavo.home_bbs.R.layout.dialog_youtube_insert

    override fun onCreate() {
        super.onCreate()
        val etLink = findViewById<EditText>(com.evtavo.home_bbs.R.id.et_link)
        val tvCancel = findViewById<TextView>(com.evtavo.home_bbs.R.id.tv_cancel)
        val tvOk = findViewById<TextView>(com.evtavo.home_bbs.R.id.tv_ok)

        tvCancel.setOnClickListener { dismiss() }
        tvOk.setOnClickListener {
            val url = etLink.text.toString()
            val id = extractYouTubeId(url)
            // A link with no match shows an error toast and keeps the popup open, so the callback
            // never receives a missing id.
            if (id.isNullOrEmpty()) {
                ToastUtil.show(context, context.getString(R.string.link_error))
                return@setOnClickListener
            }
            callback?.invoke(id)
            dismiss()
        }
    }

    private fun extractYouTubeId(url: String): String? {
        val pattern = Regex("v=([\\w-]{11})")
        val shortPattern = Regex("youtu\\.be/([\\w-]{11})")
        pattern.find(url)?.let { return it.groupValues[1] }
        shortPattern.find(url)?.let { return it.groupValues[1] }
        return null
    }
}
