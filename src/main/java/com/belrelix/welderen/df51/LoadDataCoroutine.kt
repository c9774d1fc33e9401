package com.belrelix.welderen.df51

import com.belrelix.welderen.hilt.TabCustomerScene
import com.drake.net.utils.withMain
import com.evtavo.thinkim.core.im.ThinkClient

suspend fun TabCustomerScene.loadDataCoroutine() {
    // Conversations are ordered by lastTime, the most recent first; a null conversationList
    // yields an empty list.
    val list = conversationList?.sortedByDescending { conversation ->
        conversation.lastTime
    } ?: listOf()

    val mutableListResult = list.toMutableList()
    // Move the "10086" conversation to the top of the list
    val customerQueryConversation = mutableListResult.find { it.conversationId == "10086" }
    // Only the first "10086" match is moved to index 0; when none exists, the sorted order stays
    // as is.
    if (customerQueryConversation != null) {
        mutableListResult.remove(customerQueryConversation)
        mutableListResult.add(0, customerQueryConversation)
    }
    val eliteUserConversation = ThinkClient.getInstance().chatManager.getConversation("10086")

    withMain { updateConversations(ArrayList(mutableListResult)) }
}
