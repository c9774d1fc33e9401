/*
 * Binds one message from a list to a chat row view that doubles as the item view. Binding runs in
 * two steps: setDataList gives the row a timestamp taken from the next message in the list, then
 * setData sets up the row with the click listener and this holder as its action callback. For sent
 * messages the row's status view is then refreshed from the message status. Received messages,
 * bubble clicks, resend requests and detaching have empty handlers.
 */
package com.evtavo.thinkim.ease;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.evtavo.thinkim.core.im.chat.ThinkRawMessage;
import com.evtavo.thinkim.ui.chatrow.BaseChatRow;
import com.evtavo.thinkim.ui.interfaces.MessageListItemClickListener;

import java.util.List;

public class ThinkChatRowViewHolder extends ThinkBaseRecyclerViewAdapter.ViewHolder<ThinkRawMessage> implements BaseChatRow.EaseChatRowActionCallback {
    private static final String TAG = "ThinkChatRowViewHolder";
    private BaseChatRow chatRow;
    private ThinkRawMessage message;
    private Context context;
    private MessageListItemClickListener mItemClickListener;

    public ThinkChatRowViewHolder(@NonNull View itemView,MessageListItemClickListener itemClickListener) {
        super(itemView);
        // Replaces any layout params the view had, so the row fills the list's width and its
        // height follows its content.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        context = itemView.getContext();
        mItemClickListener = itemClickListener;
    }

    @Override
    public void initView(View itemView) {
        // The cast fails with ClassCastException if the item view is not a BaseChatRow. Binding
        // needs chatRow set here first.
        chatRow = (BaseChatRow) itemView;
    }

    public BaseChatRow getChatRow() {
        return chatRow;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void setDataList(List<ThinkRawMessage> list, int position) {
        super.setDataList(list,position);
        // The row's timestamp is set from the message after this position. At the last position,
        // such as position 0 of 1 or position 2 of 3, null is passed.
        if (position == 0){
            chatRow.setTimestamp(list.size() > 1 ? list.get(position + 1) : null);
        }else {
            if (list.size() > (position + 1)){
                chatRow.setTimestamp(list.get(position + 1));
            }else {
                chatRow.setTimestamp(null);
            }
        }
    }

    @Override
    public void setData(ThinkRawMessage item, int position) {
        this.message = item;
        // Passing this as the action callback routes the row's bubble and resend events to the
        // empty handlers below.
        chatRow.setUpView(message, position, mItemClickListener, this);
        // This runs after setUpView, so the status update is applied to the row that was just set
        // up.
        handleMessage();
    }


    private void handleMessage(){
        if (message.isSender()){
            handleSendMessage(message);
        }else {
            handleReceiveMessage(message);
        }
    }

    public void handleSendMessage(ThinkRawMessage message) {
        // Status is shown only for sent messages.
        getChatRow().updateStatusView(message.getMessageStatus());
    }

    public void handleReceiveMessage(ThinkRawMessage message) {

    }

    /**
     * Called when the bubble of the chat row is clicked.
     */
    @Override
    public void onBubbleClick(ThinkRawMessage message) {

    }

    /**
     * Called when resending a failed message is requested.
     */
    @Override
    public void onResendClick(ThinkRawMessage message) {

    }

    @Override
    public void onDetachedFromWindow(){

    }


}
