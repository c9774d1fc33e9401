/*
 * Shows a centered XPopup dialog whose text view shows the content passed at construction (empty
 * by default). Tapping the OK text view dismisses it.
 */
package com.belrelix.welderen.df51.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.belrelix.welderen.hilt.R
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class MissionAccomplishedDialog(
    context: Context,
    val content: String = ""
) : CenterPopupView(context) {

    /**
     * The layout must contain tv_ok and tv_mission_content, because onCreate looks both up.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_mission_accomplished
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_mission_content).text = content
    }
}
