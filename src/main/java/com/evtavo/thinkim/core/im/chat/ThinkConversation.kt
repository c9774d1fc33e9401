/*
 * Wraps one stored Conversation record and works out its display values (peer name and avatar,
 * last message text, delivery status) again on every read. The values come from the database
 * helpers, the user manager, the signed-in client and a per-conversation message cache. Two cache
 * types keep messages in a timestamp map sorted newest first, plus lookups by localId. One serves
 * the normal chat view and one serves search results. Both live in chatManager maps keyed by
 * conversationId, so all instances for one id share them, and the loading and send methods push
 * messages into them.
 */
package com.evtavo.thinkim.core.im.chat

import com.elvishew.xlog.XLog
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.core.im.bean.ThinkIMUser
import com.evtavo.thinkim.core.im.db.Conversation
import com.evtavo.thinkim.core.im.helper.DBHelper
import com.evtavo.thinkim.core.im.helper.IMHelper
import com.evtavo.thinkim.core.im.manager.ThinkUserManager
import java.io.File
import java.util.Comparator
import java.util.HashMap
import java.util.LinkedList
import java.util.TreeMap

class ThinkConversation(conversation: Conversation) {

    /**
     * Replaced by the database copy whenever newestConversation is read, so later reads of this
     * record may differ from the constructor argument.
     */
    var conversation = conversation
    /**
     * conversationId and toId are captured once at construction and are not updated when
     * conversation is later replaced by a database copy.
     */
    var conversationId = conversation.conversationId
    var toId = this.conversation.toId
    var unreadCount = 0
    var lastMessage: String = ""
        get() {
            val message = cache.getLastMessage()
            // The text comes from the held record's lastMessage, else the database copy's, else
            // the newest cached message's content, else empty. The type comes from the newest
            // cached message, else from the database copy's messageType, which must then be
            // non-null. The first text option is read before newestConversation refreshes the
            // record.
            return ThinkRawMessage.getMessageContent(
                this.conversation.lastMessage ?: this.newestConversation?.lastMessage ?: message?.content ?: "", message?.messageType ?: ThinkRawMessage.createMessageType(this.newestConversation?.messageType!!)
            )
        }
    var lastTime: String? = null
    var lastStatus = 0
        get() {
            // Any failed history in the database forces FAIL whatever the cache holds. Otherwise
            // the newest cached message's status decides, and an empty cache counts as SUCCESS.
            if (DBHelper.getFailHistories(conversationId).isNotEmpty()){
                return FAIL.value
            }
            return cache.getLastMessage()?.messageStatus?.value ?: SUCCESS.value
        }
    var toName: String = ""
        get() {
            // Falls back from the profile found by ThinkUserManager to the stored toName and
            // finally to conversationId.
            return conversationUser?.name ?: this.conversation.toName ?: this.conversationId
        }
    var toAvatar: String = ""
        get() {
            // Uses the looked-up profile's avatar, then the stored one, then an empty string.
            return conversationUser?.avatar ?: this.conversation.toAvatar ?: ""
        }
    /**
     * The from* values describe the signed-in user held by ThinkClient, not the peer, and are read
     * fresh on each access.
     */
    var fromAvatar: String = ""
        get() = ThinkClient.instance.currentIMUser?.avatar.orEmpty()
    var fromName: String = ""
        get() = ThinkClient.instance.currentIMUser?.name.orEmpty()
    var fromId: String = ""
        get() {
            return ThinkClient.instance.currentUser
        }

    /**
     * Reading newestConversation here already swaps in the database copy if one exists, so
     * unreadCount and lastTime are snapshots of that copy. Later database changes do not update
     * these two fields.
     */
    init {
        this.unreadCount = newestConversation?.unreadCount ?: 0
        this.lastTime = this.newestConversation?.lastTime ?: this.conversation.lastTime
        this.lastStatus = SUCCESS.value
    }

    /**
     * Filters the shared chat cache, not the database, so only messages already loaded appear, in
     * the cache's newest-first order.
     */
    fun getAllMessageByType(messageType: MessageType):List<ThinkRawMessage>{
        val allMessages = cache.getAllMessage()
        val filter = allMessages.filter {
            it.messageType == messageType
        }
        return filter
    }

    val newestConversation: Conversation?
        get() {
            // Each read queries DBHelper. When a row exists it also overwrites conversation with
            // it; when none exists the held record is returned unchanged.
            val newest = DBHelper.getConversation(conversationId)
            return if (newest == null) {
                conversation
            } else {
                conversation = newest
                newest
            }
        }


    var conversationUser: ThinkIMUser? = null
        get() {
            // Every occurrence of "tc_" is stripped from toId before the lookup. The user is
            // fetched on each read rather than stored.
            return ThinkUserManager.getUser(toId.replace("tc_", ""))
        }


    /**
     * Writes the message's time, content and type plus the given status onto the held record,
     * clears the record's unread count and persists it through DBHelper. The wrapper's own
     * unreadCount field is left as it was.
     */
    fun updateMessage(message: ThinkRawMessage, status: Int = SUCCESS.value) {
        conversation?.apply {
            this.lastTime = message.timeLine
            this.lastMessage = message.content
            this.unreadCount = 0
            this.lastMessageStatus = status
            this.messageType = message.messageType.value
            DBHelper.updateConversation(this)
        } ?: return
    }




    var isService: Boolean = false
        get() {
            // Reads conversationId from the held record, which newestConversation may have
            // replaced, and compares it with a fixed id.
            return conversation.conversationId == "10086"
        }


    /**
     * Holds the two cache types; their instances are kept in chatManager's maps, one per
     * conversationId.
     */
    companion object {

        /**
         * Cache
         */
        internal class SearchMessageCache() {

            /**
             * Orders keys by descending timestamp. For example, compare(100, 200) gives o2 - o1 =
             * 100 > 0, so it returns 1 and 200 sorts before 100. The map's first entry is
             * therefore the newest timestamp.
             */
            class MessageComparator : Comparator<Long> {

                override fun compare(o1: Long, o2: Long): Int {
                    val time = o2 - o1
                    return if (time > 0) {
                        1
                    } else if (time == 0L) {
                        0
                    } else {
                        -1
                    }
                }

            }

            //sort
            private val sortMessages = TreeMap<Long, Any>(MessageComparator())

            //localId to message
            private val messages = HashMap<Long, ThinkRawMessage>()

            //localId 映射 時間
            private val idTimeMap = HashMap<Long, Long>()

            /**
             * All three maps are cleared together so no localId lookup points at a message missing
             * from the sorted view.
             */
            @Synchronized
            fun clear() {
                sortMessages.clear()
                messages.clear()
                idTimeMap.clear()
            }

            /**
             * Each timestamp key holds either one message or, once a second message shares it, a
             * LinkedList in arrival order. For example, A then B at 500 leave key 500 mapped to
             * [A, B]. A localId already cached is removed first, so re-adding replaces the old
             * entry even if its timestamp changed. Unlike MessageCache, every added message is
             * marked read. Exceptions are logged and not rethrown.
             */
            @Synchronized
            fun addMessage(message: ThinkRawMessage) {
                try {
                    if (messages.containsKey(message.localId)) {
                        val time = idTimeMap[message.localId]
                        removeById(message.localId)
                        idTimeMap.remove(message.localId)
                    }
                    val timestamp = message.timestamp
                    if (sortMessages.containsKey(timestamp)) {
                        val value = sortMessages[timestamp]
                        if (value != null) {
                            if (value is ThinkRawMessage) {
                                //oldValue is ThinkRawMessage, need transform to LinkedList
                                val equalMessageList = LinkedList<Any>()
                                equalMessageList.add(value)
                                equalMessageList.add(message)
                                sortMessages[timestamp] = equalMessageList
                            } else if (value is LinkedList<*>) {
                                //oldValue is exist LinkedList
                                val messageList = value as LinkedList<Any>
                                messageList.add(message)
                            } else {
                                XLog.e("nothing any")
                            }
                        }
                    } else {
                        sortMessages[timestamp] = message
                    }
                    messages[message.localId] = message
                    idTimeMap[message.localId] = timestamp
                    //插入的消息全部映射為已讀
                    message.isRead = true
                } catch (e: Exception) {
                    XLog.e("cache addMessage $e")
                }
            }

            /**
             * Adds the messages one by one while holding the lock; addMessage takes the same lock
             * again, which JVM monitors allow.
             */
            @Synchronized
            fun addMessages(messages: List<ThinkRawMessage>) {
                messages.forEach {
                    addMessage(it)
                }
            }

            /**
             * Flattens the sorted map: newest timestamp first, with messages that share a
             * timestamp in the order they were added.
             */
            @Synchronized
            fun getAllMessage(): List<ThinkRawMessage> {
                val messageList = ArrayList<ThinkRawMessage>()
                sortMessages.values.forEach {
                    if (it is LinkedList<*>) {
                        messageList.addAll(it as LinkedList<ThinkRawMessage>)
                    } else {
                        messageList.add(it as ThinkRawMessage)
                    }
                }
                return messageList
            }


            /**
             * return first message
             */
            @Synchronized
            fun getLastMessage(): ThinkRawMessage? {
                if (sortMessages.isEmpty()) {
                    return null
                }
                // Under the descending comparator the first entry is the newest timestamp. When
                // several messages share it, the earliest added one is returned.
                val lastList = sortMessages.firstEntry()?.value
                if (lastList is LinkedList<*>) {
                    if (lastList.isNotEmpty()) {
                        return lastList.first as ThinkRawMessage
                    }
                } else if (lastList is ThinkRawMessage) {
                    return lastList
                }
                return null
            }

            @Synchronized
            fun getMessage(localId: Long): ThinkRawMessage? {
                // localId 0 is treated as no id and always misses.
                if (localId == 0L) return null
                return messages[localId]
            }

            @Synchronized
            fun getMessageByLocalId(localId: Long): ThinkRawMessage? {
                if (localId == 0L) return null
                return messages[localId]
            }

            @Synchronized
            fun isEmpty(): Boolean {
                return sortMessages.isEmpty()
            }

            /**
             * Removes the message from all three maps. If its timestamp key holds a list, only the
             * entry with the same non-zero localId is removed, and the key is dropped once the
             * list is empty. If no list entry matches, the method returns and leaves the list as
             * it was. A key holding a single message is removed outright. Unknown ids and localId
             * 0 do nothing, because getMessage returns null for them.
             */
            fun removeById(localId: Long) {
                val removeTarget = getMessage(localId)
                removeTarget?.let { message ->
                    val timestamp = idTimeMap[localId]
                    if (timestamp != null) {
                        messages.remove(localId)
                        idTimeMap.remove(localId)
                        if (sortMessages.containsKey(timestamp)) {
                            val value = sortMessages[timestamp]
                            if (value != null && value is LinkedList<*>) {
                                val messageList = value as LinkedList<ThinkRawMessage>
                                val matchingMessage =
                                    messageList.find { msg -> msg.localId != 0L && msg.localId == message.localId }
                                matchingMessage?.let {
                                    messageList.remove(matchingMessage)
                                    if (messageList.isEmpty()) sortMessages.remove(timestamp)
                                } ?: return
                            } else {
                                sortMessages.remove(timestamp)
                            }
                        } else {
                            sortMessages.remove(timestamp)
                        }
                    } else {
                        // With no recorded timestamp, only the localId entry can be removed.
                        messages.remove(localId)
                    }

                }
            }

            @Synchronized
            fun removeMessage(message: ThinkRawMessage) {
                // Removal goes by localId alone, so the passed instance need not be the cached
                // one.
                removeById(message.localId)
            }

            //更新所有session消息已讀
            fun updateCacheRead() {
                // Shared-timestamp buckets are LinkedLists and so match MutableList; the other
                // branch handles single messages.
                sortMessages.values.forEach {
                    if (it is MutableList<*>) {
                        (it as MutableList<ThinkRawMessage>).filter { item ->
                            !item.isRead
                        }.forEach { message ->
                            message.isRead = true
                        }
                    } else {
                        (it as ThinkRawMessage).takeIf { !it.isRead }?.apply {
                            isRead = true
                        }
                    }
                }

            }

            //更新當前消息已讀
            fun updateCachedRead(localId: Long) {
                // Only a message reachable by a non-zero localId is marked.
                getMessageByLocalId(localId)?.apply {
                    isRead = true
                }
            }

            //更新消息中的 status
            @Synchronized
            fun updateMessageStatus(localId: Long, status: MessageStatus) {
                // Changes the cached instance in place, so lists already returned by getAllMessage
                // hold the same object and see the new status.
                getMessageByLocalId(localId)?.apply {
                    this.status = status
                }
            }
        }



        /**
         * Cache
         */
        internal class MessageCache() {

            /**
             * Same descending order as the search cache, so the first entry is always the newest
             * timestamp.
             */
            class MessageComparator : Comparator<Long> {

                override fun compare(o1: Long, o2: Long): Int {
                    val time = o2 - o1
                    return if (time > 0) {
                        1
                    } else if (time == 0L) {
                        0
                    } else {
                        -1
                    }
                }

            }

            //sort
            private val sortMessages = TreeMap<Long, Any>(MessageComparator())

            //localId to message
            private val messages = HashMap<Long, ThinkRawMessage>()

            //localId 映射 時間
            private val idTimeMap = HashMap<Long, Long>()

            @Synchronized
            fun clear() {
                sortMessages.clear()
                messages.clear()
                idTimeMap.clear()
            }

            /**
             * Same bucketing and replace-by-localId rules as the search cache's addMessage, but
             * read flags are left as the caller set them.
             */
            @Synchronized
            fun addMessage(message: ThinkRawMessage) {
                try {
                    if (messages.containsKey(message.localId)) {
                        val time = idTimeMap[message.localId]
                        removeById(message.localId)
                        idTimeMap.remove(message.localId)
                    }
                    val timestamp = message.timestamp
                    if (sortMessages.containsKey(timestamp)) {
                        val value = sortMessages[timestamp]
                        if (value != null) {
                            if (value is ThinkRawMessage) {
                                //oldValue is ThinkRawMessage, need transform to LinkedList
                                val equalMessageList = LinkedList<Any>()
                                equalMessageList.add(value)
                                equalMessageList.add(message)
                                sortMessages[timestamp] = equalMessageList
                            } else if (value is LinkedList<*>) {
                                //oldValue is exist LinkedList
                                val messageList = value as LinkedList<Any>
                                messageList.add(message)
                            } else {
                                XLog.e("nothing any")
                            }
                        }
                    } else {
                        sortMessages[timestamp] = message
                    }
                    messages[message.localId] = message
                    idTimeMap[message.localId] = timestamp
                } catch (e: Exception) {
                    XLog.e("cache addMessage $e")
                }
            }

            @Synchronized
            fun addMessages(messages: List<ThinkRawMessage>) {
                messages.forEach {
                    addMessage(it)
                }
            }

            /**
             * Builds a new list on each call; the elements are the cached instances themselves.
             */
            @Synchronized
            fun getAllMessage(): List<ThinkRawMessage> {
                val messageList = ArrayList<ThinkRawMessage>()
                sortMessages.values.forEach {
                    if (it is LinkedList<*>) {
                        messageList.addAll(it as LinkedList<ThinkRawMessage>)
                    } else {
                        messageList.add(it as ThinkRawMessage)
                    }
                }
                return messageList
            }


            /**
             * return latest message
             */
            @Synchronized
            fun getLastMessage(): ThinkRawMessage? {
                if (sortMessages.isEmpty()) {
                    return null
                }
                // The first entry is the newest timestamp; among ties the earliest added message
                // wins.
                val lastList = sortMessages.firstEntry()?.value
                if (lastList is LinkedList<*>) {
                    if (lastList.isNotEmpty()) {
                        return lastList.first as ThinkRawMessage
                    }
                } else if (lastList is ThinkRawMessage) {
                    return lastList
                }
                return null
            }

            @Synchronized
            fun getMessage(localId: Long): ThinkRawMessage? {
                if (localId == 0L) return null
                return messages[localId]
            }

            @Synchronized
            fun getMessageByLocalId(localId: Long): ThinkRawMessage? {
                if (localId == 0L) return null
                return messages[localId]
            }

            @Synchronized
            fun isEmpty(): Boolean {
                return sortMessages.isEmpty()
            }

            /**
             * Same removal rules as the search cache. List buckets lose only the entry with the
             * matching localId and are dropped when empty, single buckets are removed whole, and
             * unknown or zero ids are ignored.
             */
            @Synchronized
            fun removeById(localId: Long) {
                val removeTarget = getMessage(localId)
                removeTarget?.let { message ->
                    val timestamp = idTimeMap[localId]
                    if (timestamp != null) {
                        messages.remove(localId)
                        idTimeMap.remove(localId)
                        if (sortMessages.containsKey(timestamp)) {
                            val value = sortMessages[timestamp]
                            if (value != null && value is LinkedList<*>) {
                                val messageList = value as LinkedList<ThinkRawMessage>
                                val matchingMessage =
                                    messageList.find { msg -> msg.localId != 0L && msg.localId == message.localId }
                                matchingMessage?.let {
                                    messageList.remove(matchingMessage)
                                    if (messageList.isEmpty()) sortMessages.remove(timestamp)
                                } ?: return
                            } else {
                                sortMessages.remove(timestamp)
                            }
                        } else {
                            sortMessages.remove(timestamp)
                        }
                    } else {
                        messages.remove(localId)
                    }

                }
            }

            @Synchronized
            fun removeMessage(message: ThinkRawMessage) {
                removeById(message.localId)
            }

            //更新所有session消息已讀
            @Synchronized
            fun updateCacheRead() {
                // Marks every cached message read, walking both LinkedList buckets and single
                // entries.
                sortMessages.values.forEach {
                    if (it is MutableList<*>) {
                        (it as MutableList<ThinkRawMessage>).filter { item ->
                            !item.isRead
                        }.forEach { message ->
                            message.isRead = true
                        }
                    } else {
                        (it as ThinkRawMessage).takeIf { !it.isRead }?.apply {
                            isRead = true
                        }
                    }
                }

            }

            //更新當前消息已讀
            @Synchronized
            fun updateCachedRead(localId: Long) {
                getMessageByLocalId(localId)?.apply {
                    isRead = true
                }
            }

            //更新消息中的 id and status
            @Synchronized
            fun updateMessage(msg: ThinkRawMessage) {
                // Copies status and id from msg onto the cached message with the same localId, so
                // anyone holding the cached instance sees them. A message not in the cache is
                // ignored.
                getMessageByLocalId(msg.localId)?.apply {
                    this.status = msg.status
                    this.id = msg.id
                }
            }
        }
    }

    internal val searchCache: SearchMessageCache
        get() = synchronized(ThinkClient.instance.chatManager.searchCaches) {
            var messageCache = ThinkClient.instance.chatManager.searchCaches[conversationId]
            if (messageCache == null) {
                messageCache = SearchMessageCache()
                ThinkClient.instance.chatManager.searchCaches[conversationId] = messageCache
            }
            messageCache
        }
    internal val cache: MessageCache
        get() = synchronized(ThinkClient.instance.chatManager.caches) {
            var messageCache = ThinkClient.instance.chatManager.caches[conversationId]
            if (messageCache == null) {
                messageCache = MessageCache()
                ThinkClient.instance.chatManager.caches[conversationId] = messageCache
            }
            messageCache
        }


    fun getAllMessages(): List<ThinkRawMessage> {
        // Merges four database sources into the chat cache: the last message, failed histories,
        // recalled messages and service messages. Because addMessage replaces by localId, repeated
        // calls do not duplicate entries that have non-zero localIds. Returns the whole cache
        // newest first, including anything loaded or sent earlier.
        val lastMessage = IMHelper.getLastMessage(conversationId)
        val histories = IMHelper.getFailHistories(conversationId)
        val recallMsgList = IMHelper.getRecallMessages(conversationId)
        val serviceList = IMHelper.getServiceMessages(conversationId)// 获取服务消息
        if (lastMessage != null) {
            cache.addMessage(lastMessage)
        }
        if (histories != null) {
            cache.addMessages(histories)
        }
        if (recallMsgList != null) {
            cache.addMessages(recallMsgList)
        }
        if (serviceList != null){
            cache.addMessages(serviceList)
        }
        return cache.getAllMessage()
    }

    fun getAllSearchMessages(): List<ThinkRawMessage> {
        // Returns only what the loadSearch methods have already put into the search cache.
        return searchCache.getAllMessage()
    }

    internal fun loadMoreToCacheFromDB(logId : Long): MutableList<ThinkRawMessage> {
        // Returns the query result itself, not the cache contents; an empty result leaves the
        // cache untouched. logId is passed straight to IMHelper, which picks which messages come
        // back.
        val histories = IMHelper.getHistoriesFromLocal(conversationId, logId)
        XLog.e("loadMoreToCacheFromDB ${histories.size}")
        if (histories.isNotEmpty()) {
            cache.addMessages(histories)
        }
        return histories
    }

    internal fun loadNewestToCacheFromDB(logId : Long): MutableList<ThinkRawMessage> {
        // Same flow as loadMoreToCacheFromDB but with IMHelper's newest-side query.
        val histories = IMHelper.getHistoriesNewestFromLocal(conversationId, logId)
        XLog.e("loadNewestToCacheFromDB ${histories.size} $logId")
        if (histories.isNotEmpty()) {
            cache.addMessages(histories)
        }
        return histories
    }

    internal fun loadSearchMoreToCacheFromDB(logId : Long): MutableList<ThinkRawMessage> {
        // Same query as loadMoreToCacheFromDB but stored in the search cache, whose addMessage
        // marks each message read.
        val histories = IMHelper.getHistoriesFromLocal(conversationId, logId)
        XLog.e("loadMoreToCacheFromDB ${histories.size}")
        if (histories.isNotEmpty()) {
            searchCache.addMessages(histories)
        }
        return histories
    }

    internal fun loadSearchNewestToCacheFromDB(logId : Long): List<ThinkRawMessage> {
        // Same newest-side query as loadNewestToCacheFromDB, stored in the search cache.
        val histories = IMHelper.getHistoriesNewestFromLocal(conversationId, logId)
        XLog.e("loadNewestToCacheFromDB ${histories.size} $logId")
        if (histories.isNotEmpty()) {
            searchCache.addMessages(histories)
        }
        return histories
    }

    fun makeAllMessageAsRead() {
        // Asks chatManager to mark this conversation's messages read, passing 0 as the second
        // argument, then sends a read notice to toId.
        ThinkClient.instance.chatManager.apply {
            makeAllMessageRead(conversation.conversationId,0)
            sendMessageRead(conversation.toId)
        }
    }

    fun sendVoiceMessage(file: File,length : Int): ThinkRawMessage {
        // Each send method has chatManager build and send the message to toId, then adds the
        // returned message to the chat cache at once. It therefore shows in getAllMessages and
        // lastMessage before any reload.
        return ThinkClient.instance.chatManager.sendVoiceMessage(file, conversation.toId,length).apply { cache.addMessage(this) }
    }

    fun sendFileMessage(file: File): ThinkRawMessage {
        return ThinkClient.instance.chatManager.sendFileMessage(file, conversation.toId).apply { cache.addMessage(this) }
    }

    fun sendImgMessage(file: File): ThinkRawMessage {
        return ThinkClient.instance.chatManager.sendImageMessage(file, conversation.toId).apply { cache.addMessage(this) }
    }

    fun sendVideoMessage(file: File): ThinkRawMessage {
        return ThinkClient.instance.chatManager.sendVideoMessage(file, conversation.toId).apply { cache.addMessage(this) }
    }

    fun sendVoiceCallMessage(content : String, body: Map<String,Any>): ThinkRawMessage {
        // toMutableMap copies the caller's body into a new map before it reaches chatManager.
        return ThinkClient.instance.chatManager.sendVoiceCallMessage(body.toMutableMap(),content, conversation.toId).apply { cache.addMessage(this) }
    }

    fun sendVideoCallMessage(content : String, body: Map<String,Any>): ThinkRawMessage {
        return ThinkClient.instance.chatManager.sendVideoCallMessage(body.toMutableMap(),content, conversation.toId).apply { cache.addMessage(this) }
    }

    fun sendTextMessage(text: String): ThinkRawMessage {
        return ThinkClient.instance.chatManager.sendTextMessage(text, conversation.toId).apply { cache.addMessage(this) }
    }

    fun sendCustomMessage(content : String, body: Map<String,Any>): ThinkRawMessage {
        return ThinkClient.instance.chatManager.sendCustomMessage(body.toMutableMap(),content, conversation.toId).apply { cache.addMessage(this) }
    }

    internal fun updateMessageRead() {
        // Updates the database first, then flags every cached chat message read; the search cache
        // is not touched.
        DBHelper.updateMessageRead(conversationId)
        cache.updateCacheRead()
    }

}
