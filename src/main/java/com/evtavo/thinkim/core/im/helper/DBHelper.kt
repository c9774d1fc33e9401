/*
 * Wraps the single DAO of IMDatabase for users, message histories, unsent messages, conversations,
 * service messages and recall messages, fetching IMDatabase.getInstance().IMDao() afresh on every
 * call rather than holding it. Most methods forward to one DAO query unchanged, but the
 * conversation methods scope their queries to the uid of ThinkClient's current user and return
 * null or 0, or pass an empty uid, when no user is logged in. Three methods (tryAddUser,
 * addHistory, tryGetConversation) look a row up and then choose insert or update, as two separate
 * DAO calls.
 */
package com.evtavo.thinkim.core.im.helper

import com.elvishew.xlog.XLog
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.core.im.bean.ThinkIMUser
import com.evtavo.thinkim.core.im.chat.FileBody
import com.evtavo.thinkim.core.im.chat.MessageType
import com.evtavo.thinkim.core.im.db.Conversation
import com.evtavo.thinkim.core.im.db.FailMessageHistory
import com.evtavo.thinkim.core.im.db.IMDatabase
import com.evtavo.thinkim.core.im.db.MessageHistory
import com.evtavo.thinkim.core.im.db.RecallMessage
import com.evtavo.thinkim.core.im.db.ServiceMessage
import com.evtavo.thinkim.core.im.utils.MMKVUtils

/**
 * 描述 : 操作数据库
 */
object DBHelper {
    /**
     * 查询用户
     * @param uid String
     * @return ThinkIMUser?
     */
    fun getUser(uid: String): ThinkIMUser? {
        // The nullable result is null when the DAO finds no user with this uid.
        return IMDatabase.getInstance().IMDao().getUser(uid)
    }

    /**
     * 添加用户
     * @param user ThinkIMUser
     */
    fun addUser(user: ThinkIMUser) {
        IMDatabase.getInstance().IMDao().insert(user)
        XLog.e("user addUser ${user.uid} - ${user.name} - ${user.avatar}")
    }

    /**
     * 修改用户
     * @param user ThinkIMUser
     */
    fun updateUser(user: ThinkIMUser) {
        IMDatabase.getInstance().IMDao().update(user)
        XLog.e("user update ${user.uid} - ${user.name} - ${user.avatar}")
    }

    /**
     * 尝试添加用户
     * @param user ThinkIMUser
     */
    fun tryAddUser(user: ThinkIMUser) {
        // Existence is decided by uid alone, and the update writes every field of the passed user,
        // so a stored name or avatar is replaced even when the new value is empty.
        val userOld = getUser(user.uid)
        if (userOld == null) {
            addUser(user)
        } else {
            updateUser(user)
        }
    }

    /**
     * 清除历史记录 & 撤回消息
     */
    fun clearHistories() {
        // Both tables are cleared together: histories and recall messages.
        IMDatabase.getInstance().IMDao().clearHistories()
        IMDatabase.getInstance().IMDao().clearRecallMessage()
    }

    /**
     * Clears two tables in one call: the service messages and the service history.
     */
    fun clearServiceMessage() {
        IMDatabase.getInstance().IMDao().clearServiceMessage()
        IMDatabase.getInstance().IMDao().clearServiceHistory()
    }

    /**
     * 添加消息
     * @param messageHistory MessageHistory
     */
    fun addHistory(messageHistory: MessageHistory) {
        // Upsert keyed on logId. When a row already exists, its localFilePath is copied onto the
        // incoming object before the update, so a re-received message does not lose a file path
        // already stored locally. For example, a stored logId 42 with path "/a" plus an incoming
        // logId 42 with no path gives an updated row that still has "/a". The argument object is
        // modified.
        val history = getHistory(messageHistory.logId)
        if (history == null) {
            IMDatabase.getInstance().IMDao().insertHistory(messageHistory)
        } else {
            messageHistory.localFilePath = history.localFilePath
            IMDatabase.getInstance().IMDao().updateHistory(messageHistory)
        }
    }

    /**
     * 清除未发送消息
     */
    fun clearFailHistory() {
        IMDatabase.getInstance().IMDao().clearFailHistory()
    }

    /**
     * 获取未发送消息
     * @return MutableList<FailMessageHistory>
     */
    fun getAllFailHistories(): MutableList<FailMessageHistory> {
        return IMDatabase.getInstance().IMDao().getAllFailHistories()
    }

    /**
     * 获取未发送消息
     * @param conversationId String
     * @return MutableList<FailMessageHistory>
     */
    fun getFailHistories(conversationId: String): MutableList<FailMessageHistory> {
        return IMDatabase.getInstance().IMDao().getFailHistories(conversationId)
    }

    /**
     * 获取未发送消息
     * @param localId Long
     * @return FailMessageHistory?
     */
    fun getFailHistory(localId: Long): FailMessageHistory? {
        return IMDatabase.getInstance().IMDao().getFailHistory(localId)
    }

    /**
     * 删除未发送消息
     * @param localId Long
     */
    fun removeFailHistory(localId: Long) {
        // Returns whatever the DAO's remove returns; the declared return type is Unit.
        return IMDatabase.getInstance().IMDao().removeFailHistory(localId)
    }

    /**
     * 添加未发送消息
     * @param messageHistory FailMessageHistory
     */
    fun addFailHistory(messageHistory: FailMessageHistory) {
        IMDatabase.getInstance().IMDao().insertFailHistory(messageHistory)
    }

    /**
     * 获取消息
     * @param logId Long
     * @return MessageHistory?
     */
    fun getHistory(logId: Long): MessageHistory? {
        return IMDatabase.getInstance().IMDao().getHistory(logId)
    }


    /**
     * 获取历史记录【下一页】
     * @param conversationId String
     * @param pageSize Int
     * @param logId Long
     * @return MutableList<MessageHistory>
     */
    fun getHistories(
        conversationId: String,
        pageSize: Int = 10,
        logId: Long = 0
    ): MutableList<MessageHistory> {
        // Defaults are pageSize 10 and logId 0; both go to the DAO unchanged, which chooses which
        // rows count as the next page.
        XLog.e("getHistories1")
        return IMDatabase.getInstance().IMDao()
            .getHistories(conversationId, pageSize, logId)
    }

    /**
     * 获取历史记录【上一页】
     * @param conversationId String
     * @param pageSize Int
     * @param logId Long
     * @return MutableList<MessageHistory>
     */
    fun getHistoriesNewest(
        conversationId: String,
        pageSize: Int = 10,
        logId: Long = 0
    ): MutableList<MessageHistory> {
        // Same parameters and defaults as getHistories above, but sent to the DAO's
        // getHistoriesAfter query.
        XLog.e("getHistories2")
        return IMDatabase.getInstance().IMDao()
            .getHistoriesAfter(conversationId, pageSize, logId)
    }


    /**
     * 获取某会话消息
     * @param conversationId String
     * @param localId Long
     * @return MessageHistory?
     */
    fun getHistoryByLocalId(conversationId: String, localId: Long): MessageHistory? {
        return IMDatabase.getInstance().IMDao().getMessageByLocalId(conversationId, localId)
    }

    /**
     * Returns the DAO's non-null Long for the conversation's last log id.
     */
    fun getLastLogId(conversationId: String): Long {
        return IMDatabase.getInstance().IMDao().getLastLogId(conversationId)
    }

    /**
     * 获取第一条消息
     * @param conversationId String
     * @return MessageHistory?
     */
    fun getLastMessage(conversationId: String): MessageHistory? {
        return IMDatabase.getInstance().IMDao().getLastMessage(conversationId)
    }


    /**
     * 获取某时间点的前或后一条消息
     * @param conversationId String
     * @param timeStamp Long
     * @return MessageHistory?
     */
    fun getHistoryByTimeLine(conversationId: String, timeStamp: Long): MessageHistory? {
        return IMDatabase.getInstance().IMDao().getHistoryByTimeLine(conversationId, timeStamp)
    }


    /**
     * 删除在线消息
     * @param localId Long
     */
    fun removeHistory(localId: Long) {
        IMDatabase.getInstance().IMDao().removeHistory(localId)
    }

    /**
     * 删除在线消息
     * @param logId Long
     */
    fun removeHistoryById(logId: Long) {
        IMDatabase.getInstance().IMDao().removeHistoryById(logId)
    }


    /**
     * 更新已读状态
     * @param conversationId String
     */
    fun updateMessageRead(conversationId: String) {
        // Passes the fixed status value 1 for every message of the conversation.
        return IMDatabase.getInstance().IMDao().updateMessageRead(conversationId, 1)
    }


    /**
     * 尝试更新会话
     * @param toId String
     * @param name String
     * @param avatar String
     * @param lastMessage String?
     * @param lastTime String?
     * @param unreadCount Int
     * @return Conversation?
     */
    fun tryGetConversation(
        toId: String,
        name: String,
        avatar: String,
        lastMessage: String?,
        lastTime: String?,
        unreadCount: Int
    ): Conversation? {
        // With no current user, returns null before any database access.
        val mCurrentUser = ThinkClient.getInstance().currentIMUser ?: return null
        // The stored conversation id is derived from toId through IMHelper, and the lookup is
        // scoped to the current user's uid.
        val conversationId = IMHelper.getConversationId(toId)
        val oldConversation = IMDatabase.getInstance().IMDao()
            .getConversation(mCurrentUser.uid, conversationId)
        // No row was found, so a new Conversation is built from the arguments. Its message type
        // comes from FileBody.getMessageType, and a null lastMessage is passed as "".
        if (oldConversation == null) {
            // 没有找到会话 新建
            val newConversation = Conversation(
                mCurrentUser.uid,
                toId,
                "0",
                0,
                conversationId,
                avatar,
                name,
                unreadCount,
                lastTime,
                lastMessage,
                FileBody.getMessageType(lastMessage ?: "").value
            )
            IMDatabase.getInstance().IMDao().insert(newConversation)
            return newConversation
        } else {
            // An existing row gets only lastMessage, lastTime, unreadCount, name and avatar
            // overwritten; its other columns, including the stored message type, keep their
            // values. The same instance that was written is returned.
            oldConversation.lastMessage = lastMessage
            oldConversation.lastTime = lastTime
            oldConversation.unreadCount = unreadCount
            oldConversation.toName = name
            oldConversation.toAvatar = avatar
            IMDatabase.getInstance().IMDao().update(oldConversation)
            return oldConversation
        }
    }

    /**
     * 获取在线会话
     * @param conversationId String
     * @return Conversation?
     */
    fun getConversation(conversationId: String): Conversation? {
        // A current user is required even for the "10086" branch below.
        val mCurrentUser = ThinkClient.getInstance().currentIMUser
            ?: return null
        // The id "10086" is looked up with the one-argument DAO query, without the user's uid;
        // every other id is matched together with the current uid.
        if (conversationId == "10086") {
            return IMDatabase.getInstance().IMDao()
                .getConversation(conversationId)
        }

        return IMDatabase.getInstance().IMDao()
            .getConversation(mCurrentUser.uid, conversationId)
    }

    fun getConversationUnreadCount(conversationId: String): Int {
        // Returns 0 both when no user is logged in and when the conversation does not exist, so
        // callers cannot tell these apart from a real zero count.
        val mCurrentUser = ThinkClient.getInstance().currentIMUser ?: return 0
        val conversation = IMDatabase.getInstance().IMDao()
            .getConversation(mCurrentUser.uid, conversationId)
        if (conversation != null) {
            return conversation.unreadCount
        }

        return 0
    }

    /**
     * 获取全部会话
     * @return MutableList<Conversation>
     */
    fun getAllConversations(): MutableList<Conversation>? {
        // Unlike the other conversation methods, falls back to the temporary user stored through
        // MMKVUtils before giving up with null.
        val mCurrentUser = ThinkClient.getInstance().currentIMUser
            ?: MMKVUtils.getImTempUser() ?: return null

        return IMDatabase.getInstance().IMDao().getAllConversations(mCurrentUser.uid)
    }

    /**
     * 添加在线会话
     * @param conversation Conversation
     */
    fun addConversation(conversation: Conversation) {
        IMDatabase.getInstance().IMDao().insert(conversation)
    }

    /**
     * 删除在线会话
     * @param conversationId String
     */
    fun removeConversation(conversationId: String) {
        // Deletes by conversation id only, with no current-user scope, unlike the lookups above.
        IMDatabase.getInstance().IMDao().removeConversation(conversationId)
    }

    /**
     * 清除全部在线会话
     */
    fun clearConversation() {
        IMDatabase.getInstance().IMDao().clearConversation()
    }

    /**
     * 更新
     * @param conversation Conversation
     */
    fun updateConversation(conversation: Conversation) {
        IMDatabase.getInstance().IMDao().update(conversation)
    }

    fun updateConversationLastMessage(
        conversationId: String,
        lastMessage: String,
        lastTime: String
    ) {
        // With no current user the DAO receives "" as uid, so the update is scoped to that empty
        // uid.
        val mCurrentUser = ThinkClient.getInstance().currentIMUser
        IMDatabase.getInstance().IMDao()
            .updateConversationLastMessage(
                mCurrentUser?.uid ?: "",
                conversationId,
                lastMessage,
                lastTime
            )
    }

    fun updateConversationUnreadCount(
        conversationId: String,
        count: Int
    ) {
        // Same empty-uid fallback as updateConversationLastMessage.
        val mCurrentUser = ThinkClient.getInstance().currentIMUser
        IMDatabase.getInstance().IMDao()
            .updateUnreadCount(
                mCurrentUser?.uid ?: "",
                conversationId,
                count
            )
    }

    /**
     * 获取服务消息会话
     * @return Conversation?
     */
    fun getServiceConversation(): Conversation? {
        // Reads the "10086" conversation without requiring a current user, unlike getConversation.
        return IMDatabase.getInstance().IMDao().getConversation("10086")
    }

    /**
     * 获取服务消息
     * @param conversationId String
     * @return List<ServiceMessage>
     */
    fun getServiceMessages(
        conversationId: String
    ): List<ServiceMessage> {
        return IMDatabase.getInstance().IMDao().getServiceMessages(conversationId)
    }

    /**
     * 获取本地消息
     * @param conversationId String
     * @param pageSize Int
     * @return List<MessageHistory>
     */
    fun getHistories(
        conversationId: String,
        pageSize: Int = 20
    ): List<MessageHistory> {
        // This log tag is the same one getHistoriesNewest writes.
        XLog.e("getHistories2")
        return IMDatabase.getInstance().IMDao()
            .getHistories(conversationId, pageSize)
    }

    /**
     * Converts the MessageType to its value for the DAO; pageSize (default 24) and page (default
     * 0) are forwarded unchanged.
     */
    fun getHistoriesByMessageType(
        conversationId: String,
        messageType: MessageType,
        pageSize: Int = 24,
        page: Int = 0
    ): List<MessageHistory> {
        return IMDatabase.getInstance().IMDao()
            .getHistoriesByMessageType(conversationId, messageType.value, pageSize, page)
    }

    /**
     * The content text goes to the DAO as given, with no trimming or escaping here; paging
     * defaults are 20 per page starting at page 0.
     */
    fun getHistoriesByContent(
        conversationId: String,
        content: String,
        pageSize: Int = 20,
        page: Int = 0
    ): List<MessageHistory> {
        return IMDatabase.getInstance().IMDao()
            .getHistoriesByContent(conversationId, content, pageSize, page)

    }

    /**
     * Inserts through the DAO's insert overload for ServiceMessage; whether a duplicate replaces
     * or fails is up to the DAO.
     */
    fun addServiceMessage(serviceMessage: ServiceMessage) {
        IMDatabase.getInstance().IMDao().insert(serviceMessage)
    }

    /**
     * Looks up by both conversation id and localId, so the same localId in another conversation is
     * not returned.
     */
    fun getServiceMessageById(conversationId: String, localId: Long): ServiceMessage? {
        return IMDatabase.getInstance().IMDao().getServiceMessageById(conversationId, localId)
    }

    fun addRecallMessage(recallMessage: RecallMessage) {
        IMDatabase.getInstance().IMDao().insert(recallMessage)
    }

    fun getRecallMessages(conversationId: String): List<RecallMessage> {
        return IMDatabase.getInstance().IMDao().getRecallMessages(conversationId)
    }

    /**
     * Recall lookups are keyed on conversation id plus logId, while removal below uses a localId.
     */
    fun getRecallMessageById(conversationId: String, logId: Long): RecallMessage? {
        return IMDatabase.getInstance().IMDao().getRecallMessageById(conversationId, logId)
    }

    fun removeRecallMessage(localId: Long) {
        // Deletes through the DAO's generic remove with only the localId.
        IMDatabase.getInstance().IMDao().remove(localId)
    }

    /**
     * True exactly when the DAO's getMessage returns a row for this logId; no conversation or user
     * scope is applied.
     */
    fun hasLocalMessage(logId: Long): Boolean {
        val messageItem = IMDatabase.getInstance().IMDao().getMessage(logId)

        return messageItem != null
    }
}
