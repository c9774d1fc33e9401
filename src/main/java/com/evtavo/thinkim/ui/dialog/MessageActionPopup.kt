/*
 * Shows a row of icon-over-text entries attached to a message; clicking an entry runs the action
 * its id selects and then closes the popup.
 */
package com.evtavo.thinkim.ui.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.AttachPopupView
import com.evtavo.thinkim.core.im.chat.ThinkRawMessage

/**
 * The long-press menu of a chat message, shown by the bubble: one entry per action; id 0 copies
 * the message's text, id 2 recalls it (through [onRecall]). Any entry closes the menu.
 */
class MessageActionPopup(
    context: Context,
    private val message: ThinkRawMessage,
    private val actions: List<MessageAction>,
    private val onRecall: () -> Unit,
) : AttachPopupView(context) {

    class MessageAction(val icon: Int, val text: String, val id: Int)

    /**
     * The dark fill behind the row; setBubbleRadius rounds its corners.
     */
    private val background = GradientDrawable().apply { setColor(Color.parseColor("#4C4C4C")) }

    fun setBubbleRadius(radius: Int): MessageActionPopup {
        background.cornerRadius = radius.toFloat()
        return this
    }

    fun setArrowRadius(radius: Int): MessageActionPopup = this

    override fun addInnerContent() {
        val row = LinearLayout(context)
        row.background = background
        actions.forEach { action ->
            row.addView(TextView(context).apply {
                text = action.text
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
                // These padding values are pixels, so they do not scale with screen density.
                setPadding(24, 12, 24, 12)
                // The icon sits above the text; an icon of 0 shows none.
                setCompoundDrawablesWithIntrinsicBounds(0, action.icon, 0, 0)
                setOnClickListener {
                    // Ids other than 0 and 2 only close the popup.
                    when (action.id) {
                        0 -> (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                            .setPrimaryClip(ClipData.newPlainText(null, message.content))
                        2 -> onRecall()
                    }
                    dismiss()
                }
            })
        }
        // The row goes into the container that AttachPopupView positions beside the attached view.
        attachPopupContainer.addView(row)
    }
}
