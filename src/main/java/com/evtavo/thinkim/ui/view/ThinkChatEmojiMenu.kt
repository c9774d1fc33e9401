/*
 * Shows the emoji list from EmojiHelper in a seven-column grid. A tapped cell's emoji name and
 * position go to the EmojiListener that was set most recently.
 */
package com.evtavo.thinkim.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView
import com.evtavo.thinkim.R
import com.evtavo.thinkim.ui.helper.emoji.EmojiGridAdapter
import com.evtavo.thinkim.ui.helper.emoji.EmojiHelper
import com.evtavo.thinkim.ui.interfaces.EmojiListener
import com.evtavo.thinkim.ui.interfaces.IChatEmojiconMenu

/** The chat's emoji panel: a grid of the emoji; a click gives the emoji's name to the listener. */
class ThinkChatEmojiMenu @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : GridView(context, attrs), IChatEmojiconMenu {

    /**
     * Null until setEmojiListener is called, so taps before then are dropped.
     */
    private var listener: EmojiListener? = null

    init {
        numColumns = 7
        adapter = EmojiGridAdapter(context, R.layout.item_chat_emoji_layout, EmojiHelper.emojis)
        // The grid position indexes the same EmojiHelper.emojis list the adapter was given, so a
        // cell and its emoji stay matched.
        setOnItemClickListener { _, _, position, _ ->
            listener?.emojiClick(EmojiHelper.emojis[position].name, position)
        }
    }

    override fun setEmojiListener(listener: EmojiListener) {
        this.listener = listener
    }
}
