package com.belrelix.welderen.df51

import com.belrelix.welderen.basic.event.TabCustomerChatRedDotsEvent
import com.belrelix.welderen.hilt.TabCustomerScene
import com.evtavo.thinkim.core.im.chat.ThinkConversation

internal fun TabCustomerScene.updateConversations(list: ArrayList<ThinkConversation>?) {
    if(!list.isNullOrEmpty()&&list.size>0) {
        var isRead = false
        for (item in list) {
            if (item.unreadCount>0){
                isRead=true
            }
        }
        TabCustomerChatRedDotsEvent(isRead).post()
        conversationAdapter.setList(list)
    }

}
