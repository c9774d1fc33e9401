/*
 * Keeps a list of attachment entries, each with a name, icon, id and order. After every change the
 * list is sorted by order and a copy is pushed into a four-column grid adapter. init must be
 * called to add the four default entries, because the constructor leaves the grid empty. Each
 * entry's click listener forwards to the single menu-wide listener. setMenuOrder and clear change
 * the list and refresh the grid in the same way.
 */
package com.evtavo.thinkim.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtavo.thinkim.R
import com.evtavo.thinkim.adapter.chat.ThinkChatExtendMenuAdapter
import com.evtavo.thinkim.ui.interfaces.IChatExtendMenu
import com.evtavo.thinkim.ui.interfaces.ThinkChatExtendMenuItemClickListener

/**
 * The chat's extend panel: a grid of items (take a picture, picture, video, file) in order;
 * a click goes to the listener with the item's id.
 */
class ThinkChatExtendMenu @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs), IChatExtendMenu {

    private val menuAdapter = ThinkChatExtendMenuAdapter()
    private val items = mutableListOf<ThinkChatExtendMenuAdapter.ChatMenuItemModel>()
    private var itemListener: ThinkChatExtendMenuItemClickListener? = null

    init {
        layoutManager = GridLayoutManager(context, 4)
        adapter = menuAdapter
    }

    /**
     * registerMenuItem does not look for an existing id, so calling this a second time adds the
     * four entries again.
     */
    fun init() {
        registerMenuItem(R.string.attach_take_pic, R.drawable.im_chat_takepic_selector, R.id.extend_item_take_picture)
        registerMenuItem(R.string.attach_picture, R.drawable.im_chat_image_selector, R.id.extend_item_picture)
        registerMenuItem(R.string.attach_video, R.drawable.im_chat_video_selector, R.id.extend_item_video)
        registerMenuItem(R.string.attach_file, R.drawable.im_chat_file_selector, R.id.extend_item_file)
    }

    override fun registerMenuItem(name: String?, drawableRes: Int, itemId: Int, order: Int) {
        items.add(ThinkChatExtendMenuAdapter.ChatMenuItemModel().apply {
            this.name = name
            image = drawableRes
            id = itemId
            this.order = order
            // itemListener is read at click time, not captured here, so a listener set after
            // registration still receives clicks.
            clickListener = object : ThinkChatExtendMenuItemClickListener {
                override fun onChatExtendMenuItemClick(itemId: Int, view: android.view.View?) {
                    itemListener?.onChatExtendMenuItemClick(itemId, view)
                }
            }
        })
        // sortBy is stable, so entries with equal order keep the order in which they were
        // registered. The adapter gets a copy, so later edits to items reach it only through the
        // next setList.
        items.sortBy { it.order }
        menuAdapter.setList(items.toList())
    }

    /**
     * With no order given, the entry takes the current item count as its order. For example, the
     * third entry registered this way gets 2 and sorts after the two before it.
     */
    override fun registerMenuItem(name: String?, drawableRes: Int, itemId: Int) =
        registerMenuItem(name, drawableRes, itemId, items.size)

    override fun registerMenuItem(nameRes: Int, drawableRes: Int, itemId: Int) =
        registerMenuItem(context.getString(nameRes), drawableRes, itemId, items.size)

    override fun registerMenuItem(nameRes: Int, drawableRes: Int, itemId: Int, order: Int) =
        registerMenuItem(context.getString(nameRes), drawableRes, itemId, order)

    override fun setMenuOrder(itemId: Int, order: Int) {
        // An unknown itemId changes nothing, but the list is still re-sorted and the grid
        // refreshed.
        items.firstOrNull { it.id == itemId }?.order = order
        items.sortBy { it.order }
        menuAdapter.setList(items.toList())
    }

    override fun setThinkChatExtendMenuItemClickListener(listener: ThinkChatExtendMenuItemClickListener?) {
        itemListener = listener
    }

    override fun clear() {
        items.clear()
        menuAdapter.setList(items.toList())
    }
}
