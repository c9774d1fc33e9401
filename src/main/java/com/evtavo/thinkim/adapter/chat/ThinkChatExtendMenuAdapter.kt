/*
 * Shows extend-menu entries as rows of item_chat_menu_layout, filling each row's image and text
 * from a ChatMenuItemModel. Each bind installs a row click handler that reports the tap twice:
 * first to the item's own listener with its id, then to the adapter-wide listener with the item's
 * position.
 */
package com.evtavo.thinkim.adapter.chat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtavo.thinkim.R
import com.evtavo.thinkim.ui.interfaces.OnItemClickListener
import com.evtavo.thinkim.ui.interfaces.ThinkChatExtendMenuItemClickListener

class ThinkChatExtendMenuAdapter :
    BaseQuickAdapter<ThinkChatExtendMenuAdapter.ChatMenuItemModel, BaseViewHolder>(R.layout.item_chat_menu_layout) {

    class ChatMenuItemModel {
        var order: Int = 0
        var image: Int = 0
        var name: String? = null
        var id: Int = 0
        var clickListener: ThinkChatExtendMenuItemClickListener? = null
    }

    /**
     * Set through setOnItemClickListener; null means taps only reach the item's own listener.
     */
    private var itemListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.itemListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ChatMenuItemModel) {
        holder.setImageResource(R.id.image, item.image)
        holder.setText(R.id.text, item.name)
        // The handler is replaced on every bind, so a recycled row always reports the item it
        // currently shows.
        holder.itemView.setOnClickListener { view->
            if (item.clickListener != null) {
                item.clickListener!!.onChatExtendMenuItemClick(
                    item.id,
                    view
                )
            }

            if (itemListener != null) {
                itemListener?.onItemClick(
                    view,
                    getItemPosition(item)
                )
            }
        }
    }
}
