package com.evtavo.thinkim.ease;

import android.view.View;
import android.view.ViewGroup;

import com.evtavo.thinkim.ui.chatrow.BaseChatRow;
import com.evtavo.thinkim.ui.interfaces.MessageListItemClickListener;

/**
 * One kind of chat row: which messages it shows (isForViewType), the row view for a sent or a
 * received message, and the holder that binds it.
 */
public abstract class ThinkMessageAdapterDelegate<T, VH extends ThinkChatRowViewHolder> {
    private MessageListItemClickListener listItemClickListener;

    public abstract boolean isForViewType(T item, int position);

    protected abstract BaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender);

    protected abstract VH createViewHolder(View view, MessageListItemClickListener itemClickListener);

    public void setListItemClickListener(MessageListItemClickListener listener) {
        this.listItemClickListener = listener;
    }

    public VH onCreateViewHolder(ViewGroup parent, boolean isSender) {
        return createViewHolder(getEaseChatRow(parent, isSender), listItemClickListener);
    }
}
